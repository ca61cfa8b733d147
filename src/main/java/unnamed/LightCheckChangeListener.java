/*
 * Turns the two light switches of LightSettingActivity into a lightMode value. Checking the
 * automatic switch stores 0; any other value is a manually chosen mode.
 */
package unnamed;

import android.widget.CompoundButton;

import com.norvefen.aedmanage.view.setting.LightSettingActivity;

/** LightSettingActivity: kind 0 the automatic switch, kind 1 the manual switch. */
public final class LightCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LightSettingActivity activity;
    public final int kind;

    public LightCheckChangeListener(LightSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        LightSettingActivity a = activity;
        // While updatingChecks is set, the switch changes are ignored, so changes the activity
        // makes itself do not feed back into lightMode.
        if (a.updatingChecks) return;
        switch (kind) {
            case 0:
                // Unchecking automatic falls back to the remembered selectedLightMode. Checking
                // manual does the same, and unchecking manual returns lightMode to 0.
                a.lightMode = checked ? 0 : a.selectedLightMode;
                break;
            default:
                a.lightMode = checked ? a.selectedLightMode : 0;
        }
        a.refreshAdjustMode();
    }
}
