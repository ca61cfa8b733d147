/*
 * Ties a request's lifecycle to FeedBackEditActivity: a progress dialog is shown when the request
 * starts and dismissed on completion, and a success shows a toast and closes the screen.
 */
package unnamed;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.request.RequestListener;
import com.norvefen.aedmanage.view.feedback.FeedBackEditActivity;

public final class ProblemSolveCallback implements RequestListener {
    public final FeedBackEditActivity activity;

    public ProblemSolveCallback(FeedBackEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequestStart() {
        activity.showProgressDialog();
    }

    @Override
    public final void onSuccess() {
        activity.mToast.showToast(R.string.close_success);
        activity.finish();
    }

    @Override
    public final void onCompleted() {
        activity.dismissProgressDialog();
    }
}
