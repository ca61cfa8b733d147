/*
 * Check listener for VideoRecordSettingActivity that acts through the activity's recordMode and
 * its refresh method; every kind runs the same code.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.norvefen.aedmanage.view.setting.VideoRecordSettingActivity;

/** Kind 1: VideoRecordSettingActivity recording switch; on shows the mode tiles (sound by default), off hides them. */
public final class RecordSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoRecordSettingActivity activity;
    public final int kind;

    public RecordSwitchListener(VideoRecordSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        VideoRecordSettingActivity a = activity;
        switch (kind) {
            default:
                if (checked) {
                    // A recordMode that is already set is kept, so turning the switch off and on
                    // again restores the previous choice.
                    if (a.recordMode == 0) a.recordMode = 1;
                    a.refreshRecordModeUi();
                } else {
                    // Turning the switch off only hides the tiles; recordMode is left unchanged.
                    a.getBinding().llHandAdjust.setVisibility(View.GONE);
                }
        }
    }
}
