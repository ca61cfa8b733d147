/*
 * Routes clicks on the feedback form to FeedBackAddActivity, with kind choosing the action. The
 * number and model dialogs open pre-filled with the text shown now, so an edit starts from the
 * current value.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.databinding.ActivityEditFeedbackBinding;
import com.norvefen.aedmanage.util.Utils;
import com.norvefen.aedmanage.view.dialog.InputDeviceModelDialog;
import com.norvefen.aedmanage.view.dialog.InputNumberDialog;
import com.norvefen.aedmanage.view.feedback.FeedBackAddActivity;

/**
 * Clicks of the feedback form: 0 opens the app settings (camera permission denied for good), 1 the
 * device number input, 2 goes back, 3 and 4 open the model input, 5 picks photos or videos.
 */
public final class ClickListener implements View.OnClickListener {
    public final FeedBackAddActivity activity;
    public final int kind;

    public ClickListener(FeedBackAddActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        FeedBackAddActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.toPermissionSetting();
                break;
            case 1:
                activity.showDialog(new InputNumberDialog(activity.getTvNumber().getText().toString(), activity));
                break;
            case 2:
                activity.finish();
                break;
            case 3:
            case 4:
                // Kinds 3 and 4 both pre-fill from tvModelTypeCn21, so the two views open the same
                // model value.
                activity.showDialog(new InputDeviceModelDialog(activity.getBinding().tvModelTypeCn21.getText().toString(), activity));
                break;
            // Kind 5 and any larger value land here. The picker intent is built from
            // getSelectCount(), and its result returns through onActivityResult under
            // REQUEST_CODE_SYSTEM_MEDIA_PICKER.
            default:
                activity.startActivityForResult(Utils.createSystemMediaPickerIntent(activity.getSelectCount()), Utils.REQUEST_CODE_SYSTEM_MEDIA_PICKER);
        }
    }
}
