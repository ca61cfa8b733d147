/*
 * Fills the older network settings screen from the stored config or shows a save result. The Wi-Fi
 * name is always refreshed, while a set needReload flag skips the rest once.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.databinding.ActivitySettingNetBinding;
import com.norvefen.aedmanage.view.setting.NetSettingActivity;


/**
 * NetSettingActivity: kind 0 shows the stored config (after a Wi-Fi change only the Wi-Fi name, so
 * unsaved switches stay), kind 1 the save result.
 */
public final class NetSettingObserver implements Observer {
    public final NetSettingActivity activity;
    public final int kind;

    public NetSettingObserver(NetSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        NetSettingActivity a = activity;
        ActivitySettingNetBinding b = a.getBinding();
        switch (kind) {
            case 0: {
                AedConfig c = o == null ? new AedConfig() : (AedConfig) o;
                // Runs before the needReload check, so the Wi-Fi name updates even when the rest
                // is skipped.
                b.tvWifiStatus.setText(c.net_wifi_name == null ? "" : c.net_wifi_name);
                // The flag is consumed by one update; the next update fills every field again.
                if (a.needReload) {
                    a.needReload = false;
                    return;
                }
                // Only net == 1 counts as on, and the option rows follow the same test.
                b.scNet.setChecked(c.net == 1);
                b.llNetOpenView.setVisibility(c.net == 1 ? View.VISIBLE : View.GONE);
                // The stored priority is kept on the activity so a later save uses it.
                a.networkPriority = c.networkPriority;
                b.tvConnectType.setText(c.networkPriority == 1 ? R.string.wifi_first : R.string.mobile_first);
                break;
            }
            // Any kind other than 0 shows the save result.
            default:
                ConfigSaveEmitter.showSaveResult(a, o);
        }
    }
}
