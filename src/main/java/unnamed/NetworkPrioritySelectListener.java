/*
 * Records the connect type picked in the dialog on the new network screen and updates its label;
 * nothing is saved until the screen saves.
 */
package unnamed;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivitySettingNetNewBinding;
import com.norvefen.aedmanage.view.setting.NetSettingActivityNew;

import java.util.function.Consumer;

/** NetSettingActivityNew: takes the connect type picked in NetworkPriorityDialog (0 mobile, 1 Wi-Fi). */
public final class NetworkPrioritySelectListener implements Consumer {
    public final NetSettingActivityNew activity;

    public NetworkPrioritySelectListener(NetSettingActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // The value must be an Integer, or the unboxing cast throws.
        activity.connectType = (Integer) o;
        // Any value other than 1 shows mobile first.
        activity.getBinding().tvConnectType.setText(activity.connectType == 1 ? R.string.wifi_first : R.string.mobile_first);
    }
}
