/*
 * Opens the add-feedback screen, using the clicked view's context to launch it.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.view.feedback.FeedBackAddActivity;

public final class CommitClickListener implements View.OnClickListener {
    public final int kind;

    public CommitClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        FeedBackAddActivity.launch(v.getContext());
    }
}
