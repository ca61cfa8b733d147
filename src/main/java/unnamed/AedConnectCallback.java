/*
 * Hands the outcome of a BLE request back to its AEDController: success and failure each post an
 * AedControllerTask to the controller's mainHandler, with code 2 on completion and 3 on failure,
 * so the follow-up runs on that handler's thread rather than inside the BLE callback.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.ble.AEDController;

import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;

public final class AedConnectCallback implements SuccessCallback, FailCallback {

    public final AEDController controller;

    public AedConnectCallback(AEDController controller) {
        this.controller = controller;
    }

    @Override
    public void onRequestFailed(BluetoothDevice device, int status) {
        // The device argument is ignored; only the status code is logged.
        Logger.w("AEDController", "disconnect fail status=" + status);
        AEDController controller = this.controller;
        controller.mainHandler.post(new AedControllerTask(controller, 3));
    }

    @Override
    public void onRequestCompleted(BluetoothDevice device) {
        AEDController controller = this.controller;
        controller.mainHandler.post(new AedControllerTask(controller, 2));
    }
}
