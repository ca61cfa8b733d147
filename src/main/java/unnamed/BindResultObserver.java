/*
 * Handles the bind result posted to ConnectDeviceActivity. On success it stores which device
 * category is current, opens the matching home screen and finishes the connect screen. On failure
 * it shows any server message, drops the Bluetooth link and shows the failed state.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.view.connect.ConnectDeviceActivity;
import com.norvefen.aedmanage.view.home.HomeActivity;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;
import com.norvefen.base.remote.Ret;

/** kind 3: the bind result of ConnectDeviceActivity opens the device's home page or shows the failure. */
public final class BindResultObserver implements Observer {
    public final int kind;
    public final ConnectDeviceActivity activity;

    public BindResultObserver(int kind, ConnectDeviceActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ConnectDeviceActivity a = activity;
        Ret ret = (Ret) value;
        // A null result takes the failure path, the same as an unsuccessful one.
        if (ret != null && ret.success) {
            // In SOS mode the bound device number is also saved as the help number, and category 2
            // is stored before SosHomeActivity opens.
            if (a.sosMode) {
                PreferenceSource.setHelpNum(PreferenceSource.getAEDDeviceNo());
                PreferenceSource.setCurrentDeviceCategory(2);
                SosHomeActivity.startAfterBind(a, 2);
            } else {
                PreferenceSource.setCurrentDeviceCategory(1);
                HomeActivity.startAfterBind(a, 1);
            }
            a.finish();
        } else {
            if (ret != null && ret.msg != null) {
                a.mToast.showToast(ret.msg);
            }
            // The link is dropped before the failed page shows, so a new attempt has to connect
            // from scratch.
            AEDController.getInstance().disConnect();
            a.showConnectFailed();
        }
    }
}
