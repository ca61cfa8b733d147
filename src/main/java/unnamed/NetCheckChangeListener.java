/*
 * Reacts to a settings switch by updating the screen it belongs to. The kind chooses both how
 * target is cast and which view changes.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivitySettingNetBinding;
import com.norvefen.aedmanage.databinding.ActivitySetOtaBinding;
import com.norvefen.aedmanage.databinding.ActivitySettingVitalSignsBinding;
import com.norvefen.aedmanage.view.setting.OtaSettingActivity;
import com.norvefen.aedmanage.view.setting.VitalSignsSettingActivity;

/**
 * Switch listener: kind 0 network switch (ActivitySettingNetBinding) shows the network rows, kind 1
 * OTA switch (OtaSettingActivity) and kind 2 vital-signs switch (VitalSignsSettingActivity) set their tip.
 */
public final class NetCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * A network binding for kind 0 and an activity for the other kinds; a mismatched pair fails
     * with ClassCastException on the first toggle.
     */
    public final Object target;

    public NetCheckChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0:
                ((ActivitySettingNetBinding) target).llNetOpenView.setVisibility(checked ? View.VISIBLE : View.GONE);
                break;
            case 1:
                ((ActivitySetOtaBinding) ((OtaSettingActivity) target).getBinding()).oatTip.setText(checked ? R.string.ota_tip_on : R.string.ota_tip_off);
                break;
            // Any kind other than 0 or 1 is treated as the vital-signs switch.
            default:
                ((ActivitySettingVitalSignsBinding) ((VitalSignsSettingActivity) target).getBinding()).tvVitalSignsStatus.setText(checked ? R.string.vital_signs_tip_on : R.string.vital_signs_tip_off);
        }
    }
}
