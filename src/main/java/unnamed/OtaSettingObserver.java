/*
 * Reflects OtaSettingActivity's LiveData in its views: kind 0 maps the stored config onto the OTA
 * switch and its tip text, and every other kind hands the value to
 * ConfigSaveEmitter.showSaveResult.
 */
package unnamed;


import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.databinding.ActivitySetOtaBinding;
import com.norvefen.aedmanage.view.setting.OtaSettingActivity;


/** OtaSettingActivity: kind 0 shows the stored OTA switch, kind 1 the save result. */
public final class OtaSettingObserver implements Observer {
    public final OtaSettingActivity activity;
    public final int kind;

    public OtaSettingObserver(OtaSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        OtaSettingActivity a = activity;
        switch (kind) {
            case 0: {
                // A null config counts as off, and only otaSwitch 1 turns the switch on; for
                // example, 0 or 2 both show off.
                boolean on = o != null && ((AedConfig) o).otaSwitch == 1;
                ActivitySetOtaBinding b = a.getBinding();
                b.scOta.setChecked(on);
                b.oatTip.setText(on ? R.string.ota_tip_on : R.string.ota_tip_off);
                break;
            }
            default:
                ConfigSaveEmitter.showSaveResult(a, o);
        }
    }
}
