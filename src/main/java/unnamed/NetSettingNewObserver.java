/*
 * Fills the new network settings screen from the stored config or shows a save result, depending
 * on kind. Filling also resets the activity's change flags, so only later edits count as changes.
 */
package unnamed;


import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.databinding.ActivitySettingNetNewBinding;
import com.norvefen.aedmanage.view.setting.NetSettingActivityNew;


/** NetSettingActivityNew: kind 0 shows the stored config and clears the change flags, kind 1 the save result. */
public final class NetSettingNewObserver implements Observer {
    public final NetSettingActivityNew activity;
    public final int kind;

    public NetSettingNewObserver(NetSettingActivityNew activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        NetSettingActivityNew a = activity;
        switch (kind) {
            case 0: {
                // Null means no stored config, and defaults are shown instead.
                AedConfig c = o == null ? new AedConfig() : (AedConfig) o;
                ActivitySettingNetNewBinding b = a.getBinding();
                // Only state 1 turns a switch on; every other value shows it off.
                b.sc4g.setChecked(c.mobile_state == 1);
                b.scWlan.setChecked(c.wlan_state == 1);
                b.etApn.setText(c.apn_data == null ? "" : c.apn_data);
                b.tvWifiStatus.setText(c.net_wifi_name == null ? "" : c.net_wifi_name);
                // 1 shows Wi-Fi first; any other value shows mobile first.
                a.connectType = c.networkPriority;
                b.tvConnectType.setText(a.connectType == 1 ? R.string.wifi_first : R.string.mobile_first);
                // Runs after the switches are set, so visibility matches the loaded state.
                a.updateWlanVisibility();
                // The flags are cleared after the fields are filled, so changes raised while
                // filling them are dropped.
                a.wlanChanged = false;
                a.apnChanged = false;
                break;
            }
            // Any kind other than 0 shows the save result.
            default:
                ConfigSaveEmitter.showSaveResult(a, o);
        }
    }
}
