/*
 * Connects an AedManager to its GATT service. isRequiredServiceSupported looks up the service and
 * stores its write and notify characteristics on the manager. initialize registers the
 * notification handler and then either raises the MTU to 103 or enables notifications directly,
 * and onServicesInvalidated clears both characteristics. initialize reads notifyCharacteristic, so
 * it relies on the lookup having run first.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import com.norvefen.bluetooth.le.device.aed.AedManager;

import no.nordicsemi.android.ble.BleManager;

public final class AedGattCallback extends AedManager.GattCallback {
    public final AedManager manager;

    public AedGattCallback(AedManager aedManager) {
        this.manager = aedManager;
    }

    @Override // no.nordicsemi.android.ble.BleManager.BleManagerGattCallback
    public final void initialize() {
        super.initialize();
        AedManager aedManager = this.manager;
        aedManager.setNotificationCallback(aedManager.notifyCharacteristic).with(new AedNotifyCallback(this, 2));
        // If the MTU is already at least 103, notifications are enabled right away. Otherwise the
        // MTU request is queued with done, fail and then handlers, and this method returns without
        // making the enable call here.
        if (aedManager.getMtu() < 103) {
            aedManager.requestMtu(103).done(new AedBleCallback(this, 1)).fail(new AedBleCallback(this, 2)).then(new AedBleCallback(this, 3)).enqueue();
            return;
        }
        aedManager.log(3, "AedManager = mDataNotifyCharacteristic enable ");
        aedManager.enableNotifications(aedManager.notifyCharacteristic).done(new AedBleCallback(this, 0)).enqueue();
    }

    @Override // no.nordicsemi.android.ble.BleManager.BleManagerGattCallback
    public final boolean isRequiredServiceSupported(BluetoothGatt bluetoothGatt) {
        BluetoothGattService service = bluetoothGatt.getService(AedManager.SERVICE_UUID);
        AedManager aedManager = this.manager;
        if (service != null) {
            aedManager.writeCharacteristic = service.getCharacteristic(AedManager.WRITE_UUID);
            aedManager.notifyCharacteristic = service.getCharacteristic(AedManager.NOTIFY_UUID);
        }
        // Support depends only on the service being present; the characteristics are stored even
        // if either lookup returns null.
        boolean supported = service != null;
        aedManager.log(3, "AedManager = isRequiredServiceSupported " + supported);
        return supported;
    }

    @Override // no.nordicsemi.android.ble.BleManager.BleManagerGattCallback
    public final void onServicesInvalidated() {
        AedManager aedManager = this.manager;
        aedManager.writeCharacteristic = null;
        aedManager.notifyCharacteristic = null;
    }
}
