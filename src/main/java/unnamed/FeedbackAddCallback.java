/*
 * Ties a feedback submission request to FeedBackAddActivity's UI. A progress dialog shows when the
 * request starts and is dismissed on completion, and a submit-success dialog shows on success.
 */
package unnamed;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.request.RequestListener;
import com.norvefen.aedmanage.view.feedback.FeedBackAddActivity;

public final class FeedbackAddCallback implements RequestListener {
    public final FeedBackAddActivity activity;

    public FeedbackAddCallback(FeedBackAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequestStart() {
        activity.showProgressDialog();
    }

    @Override
    public final void onSuccess() {
        activity.showStateDialog(R.string.submit_success, R.string.submit_success_tip);
    }

    @Override
    public final void onCompleted() {
        activity.dismissProgressDialog();
    }
}
