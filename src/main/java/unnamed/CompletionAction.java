/*
 * Completion hook for RxJava request streams that writes one info log line; module only decides
 * the tag.
 */
package unnamed;

import com.norvefen.aedmanage.util.Logger;

import io.reactivex.functions.Action;

/**
 * Logs that a request stream completed; module names the view model or screen that ran it.
 */
public final class CompletionAction implements Action {
    public final int module;

    public CompletionAction(int module) {
        this.module = module;
    }

    @Override
    public void run() {
        String tag;
        // Values 0 to 3 map to fixed tags. 4 and any other value, negatives included, log as
        // SettingAedViewModel.
        switch (module) {
            case 0:
                tag = "FeedbackEditVM";
                break;
            case 1:
                tag = "IssueListFragment";
                break;
            case 2:
                tag = "LoginViewModel";
                break;
            case 3:
                tag = "ProblemReportViewModel";
                break;
            default:
                tag = "SettingAedViewModel";
                break;
        }
        // Only the tag differs, so the lines can be filtered by module.
        Logger.i(tag, "onComplete");
    }
}
