package unnamed;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.request.RequestListener;
import com.norvefen.aedmanage.view.feedback.FeedBackEditActivity;

public final class FeedbackEditCallback implements RequestListener {
    public final FeedBackEditActivity activity;

    public FeedbackEditCallback(FeedBackEditActivity activity) {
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
