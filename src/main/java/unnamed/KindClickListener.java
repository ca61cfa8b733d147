/*
 * A click listener that opens the feedback screen, DeviceFeedbackActivity, with an explicit intent
 * built from the clicked view's own context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norvefen.aedmanage.view.feedback.DeviceFeedbackActivity;

/** kind 2: the feedback row of ConnectHomeActivity. */
public final class KindClickListener implements View.OnClickListener {
    public final int kind;

    public KindClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), DeviceFeedbackActivity.class));
    }
}
