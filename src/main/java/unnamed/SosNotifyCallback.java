/*
 * BLE notification handler that rebuilds frames with AedNotifyCallback.assemble. It decrypts each
 * full frame and passes it to SosController together with AedManager's handleData method.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.ble.SosController;
import com.norvefen.bluetooth.le.device.aed.AedManager;

import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;

/** FE62 notifications of an SOS device: SOS replies go to SosController, the rest to AedManager. */
public final class SosNotifyCallback implements DataReceivedCallback {
    public final SosController controller;
    public final AedManager manager;

    public SosNotifyCallback(SosController controller, AedManager manager) {
        this.controller = controller;
        this.manager = manager;
    }

    @Override
    public void onDataReceived(BluetoothDevice device, Data data) {
        byte[] frame = AedNotifyCallback.assemble(manager, data.getValue());
        // Null means the frame is not yet complete, so nothing is handled until later packets
        // arrive.
        if (frame == null) {
            return;
        }
        try {
            // The method is looked up by reflection on every frame. If no public handleData taking
            // an AedManager and a byte array exists, the error is logged and the frame dropped.
            controller.handleCompletePacket(manager, AedNotifyCallback.decrypt(frame),
                    AedManager.class.getMethod("handleData", AedManager.class, byte[].class));
        } catch (NoSuchMethodException e) {
            Logger.e("SosController", "handleData", e);
        }
    }
}
