/*
 * Stores the priority picked in the dialog on the older network screen and updates its label; the
 * saved config does not change until the screen saves.
 */
package unnamed;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivitySettingNetBinding;
import com.norvefen.aedmanage.view.setting.NetSettingActivity;

import java.util.function.Consumer;

/** NetSettingActivity: takes the priority picked in NetworkPriorityDialog (0 mobile, 1 Wi-Fi). */
public final class NetworkPriorityListener implements Consumer {
    public final NetSettingActivity activity;

    public NetworkPriorityListener(NetSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // The value must be an Integer, or the unboxing cast throws.
        activity.networkPriority = (Integer) o;
        // Any value other than 1 shows mobile first.
        activity.getBinding().tvConnectType.setText(activity.networkPriority == 1 ? R.string.wifi_first : R.string.mobile_first);
    }
}
