/*
 * Observes the settings view model for VitalSignsSettingActivity. Kind 0 sets the sync switch and
 * its status line from the stored config. Any other kind passes the value to
 * ConfigSaveEmitter.showSaveResult.
 */
package unnamed;


import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.databinding.ActivitySettingVitalSignsBinding;
import com.norvefen.aedmanage.view.setting.VitalSignsSettingActivity;


/** VitalSignsSettingActivity: kind 0 shows the stored sync switch, kind 1 the save result. */
public final class VitalSignsConfigObserver implements Observer {
    public final VitalSignsSettingActivity activity;
    public final int kind;

    public VitalSignsConfigObserver(VitalSignsSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        VitalSignsSettingActivity a = activity;
        switch (kind) {
            case 0: {
                // Only vital_signs_sync equal to 1 counts as on. A null config, or any other value
                // such as 0 or 2, shows off.
                boolean on = o != null && ((AedConfig) o).vital_signs_sync == 1;
                ActivitySettingVitalSignsBinding b = a.getBinding();
                b.scVitalSigns.setChecked(on);
                // The tip text follows the same flag as the switch, so the two always agree.
                b.tvVitalSignsStatus.setText(on ? R.string.vital_signs_tip_on : R.string.vital_signs_tip_off);
                break;
            }
            default:
                ConfigSaveEmitter.showSaveResult(a, o);
        }
    }
}
