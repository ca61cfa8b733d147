/*
 * Turns either of SoundSettingActivity's two switches into the single autoAdjustMode string, then
 * redraws. For the same checked state, the two switches write opposite values.
 */
package unnamed;

import android.widget.CompoundButton;

import com.norvefen.aedmanage.view.setting.SoundSettingActivity;

/** SoundSettingActivity: kind 0 the auto-adjust switch, kind 1 the manual-volume switch. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SoundSettingActivity activity;
    public final int kind;

    public CheckedChangeListener(SoundSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // This flag lets the activity set the switches in code without the change being written
        // back to the mode.
        if (activity.suppressSwitchListener) return;
        switch (kind) {
            case 0:
                activity.autoAdjustMode = checked ? "1" : "0";
                break;
            // Checking the manual switch means auto mode is off: checked gives "0", unchecked
            // gives "1".
            default:
                activity.autoAdjustMode = checked ? "0" : "1";
        }
        activity.refreshAdjustUi();
    }
}
