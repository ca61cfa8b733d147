/*
 * Listens for Bluetooth adapter state broadcasts and passes on only the fully-off and fully-on
 * states to the screen it was built for. kind picks the screen, and activity is cast to that
 * screen's type, so the two must match.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.view.connect.ConnectDeviceActivity;
import com.norvefen.aedmanage.view.home.HomeActivity;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;

/** Bluetooth switched off or on: 1 ConnectDeviceActivity, 2 HomeActivity, 4 SosHomeActivity. */
public final class BleStateReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object activity;

    public BleStateReceiver(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as ERROR. The check below ignores that value, as it ignores the
        // turning-on and turning-off states.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state != BluetoothAdapter.STATE_OFF && state != BluetoothAdapter.STATE_ON) {
            return;
        }
        boolean on = state == BluetoothAdapter.STATE_ON;
        // Any kind other than 1 or 2 falls to the SOS branch, so kind 4 and any unexpected value
        // cast activity to SosHomeActivity.
        switch (kind) {
            case 1: {
                ConnectDeviceActivity a = (ConnectDeviceActivity) activity;
                // On this screen, Bluetooth switching on does nothing.
                if (!on) {
                    a.showConnectFailed();
                    a.mToast.showToast(a.getString(R.string.toast_open_phone_bluetooth));
                }
                break;
            }
            case 2: {
                HomeActivity a = (HomeActivity) activity;
                if (on) {
                    // Both flags are reset before startBleConnect, so that call runs with the
                    // earlier off state cleared.
                    a.disconnected = false;
                    a.noBle = false;
                    a.startBleConnect();
                } else {
                    a.showDisconnected();
                }
                break;
            }
            default: {
                SosHomeActivity a = (SosHomeActivity) activity;
                if (on) {
                    // The failure flags are reset and the failure view is hidden before scanning
                    // starts again.
                    a.connectFailed = false;
                    a.connectFailFlag = false;
                    a.showConnectFailed(false);
                    a.startBleScan();
                } else {
                    a.onConnectFailed();
                }
                break;
            }
        }
    }
}
