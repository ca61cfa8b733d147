/*
 * Serves as the success, failure and after callback for requests made through an AedManager, and
 * index chooses what a success does. When a request finishes, it enqueues a request to enable
 * notifications on the manager's notifyCharacteristic. That request's success callback is a new
 * instance with index 4, and since 4 falls to the default branch, its success logs and calls
 * sendShark.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import com.norvefen.bluetooth.le.device.aed.AedManager;

import no.nordicsemi.android.ble.callback.AfterCallback;
import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;

final public class AedBleCallback implements SuccessCallback, FailCallback, AfterCallback {

    /**
     * index picks the onRequestCompleted branch; owner supplies the AedManager that every callback
     * logs to and sends through.
     */
    public AedBleCallback(AedGattCallback owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    public final int index;
    public final AedGattCallback owner;

    @Override
    public void onRequestCompleted(BluetoothDevice bluetoothDevice) {
        // Index 0 and any index other than 1 both log and call sendShark; index 1 only logs the
        // manager's current MTU.
        switch (index){
            case 0:
                AedManager manager = this.owner.manager;
                manager.log(3, "AedManager = mShakeHandsNotifyCharacteristic enable ");
                manager.sendShark();
                break;
            case 1:
                int command = AedManager.COMMAND_WIFI_SSID;
                AedManager manager1 = this.owner.manager;
                manager1.log(3, "AedManager request Mtu success, current Mtu:" + manager1.getMtu());
                break;
            default:
                AedManager manager2 = this.owner.manager;
                manager2.log(3, "AedManager = mShakeHandsNotifyCharacteristic enable ");
                manager2.sendShark();
                break;
        }
    }

    @Override
    public void onRequestFailed(BluetoothDevice bluetoothDevice, int i) {
        int command = AedManager.COMMAND_WIFI_SSID;
        AedManager manager = this.owner.manager;
        manager.log(3, "AedManager request Mtu fail, current Mtu:" + manager.getMtu());
    }

    @Override
    public void onRequestFinished(BluetoothDevice bluetoothDevice) {
        AedGattCallback owner = this.owner;
        AedManager manager = owner.manager;
        manager.log(3, "AedManager = mDataNotifyCharacteristic enable ");
        AedManager manager2 = owner.manager;
        // Each finished request queues one more notification-enable request, and the built request
        // is only sent once enqueue is called.
        manager.enableNotifications(manager2.notifyCharacteristic).done(new AedBleCallback(owner, 4)).enqueue();
    }
}
