/*
 * Serves several screens as both a click listener and a posted task. A click simply runs the task.
 * kind selects the action and the type target is cast to, so each kind must come with its matching
 * target; kinds not listed do nothing.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.view.connect.ConnectSelectDeviceActivity;
import com.norvefen.aedmanage.view.dialog.UserPrivacyDialog;
import com.norvefen.aedmanage.view.feedback.FeedBackAddActivity;
import com.norvefen.aedmanage.view.home.ProblemReportActivity;
import com.norvefen.aedmanage.view.login.LoginActivity;

/**
 * Clicks and posted tasks: 1 DeviceListActivity add device, 6 FeedBackAddActivity submit,
 * 10 LoginActivity first-use privacy dialog, 17 ProblemReportActivity hide the camera note,
 * 18 ImageUploadListener refresh the report pictures.
 */
public final class CloseClickListener implements View.OnClickListener, Runnable {
    public final int kind;
    public final Object target;

    public CloseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Clicks take the same path as posted runs, so both behave the same way.
        run();
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // target is used only as a Context here, so any activity works.
                ConnectSelectDeviceActivity.start((android.content.Context) target);
                break;
            case 6:
                ((FeedBackAddActivity) target).submitFeedBack();
                break;
            case 10:
                // Posted on every resume of the first use; one dialog at a time.
                LoginActivity login = (LoginActivity) target;
                // No dialog is shown while the login activity is finishing.
                if (!login.isFinishing() && login.getSupportFragmentManager().findFragmentByTag("UserPrivacyDialog") == null) {
                    UserPrivacyDialog.showUserPrivacyDialog(new TaggedWrapper(kind, login));
                }
                break;
            case 17:
                ((ProblemReportActivity) target).getBinding().llCameraDes.setVisibility(View.GONE);
                break;
            case 18:
                ((ImageUploadListener) target).activity.pictureAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
