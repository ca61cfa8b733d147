package unnamed;

import android.widget.CompoundButton;

import com.norvefen.aedmanage.databinding.ActivitySettingNetNewBinding;
import com.norvefen.aedmanage.view.setting.NetSettingActivityNew;

/**
 * NetSettingActivityNew switches: kind 0 the 4G switch (its state, key 33, goes with the APN, so it
 * marks the APN group changed), kind 1 the WLAN switch.
 */
public final class NetSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NetSettingActivityNew activity;
    public final ActivitySettingNetNewBinding binding;
    public final int kind;

    public NetSwitchListener(NetSettingActivityNew activity, ActivitySettingNetNewBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0:
                activity.apnChanged = true;
                break;
            default:
                activity.wlanChanged = true;
        }
        activity.updateWlanVisibility();
    }
}
