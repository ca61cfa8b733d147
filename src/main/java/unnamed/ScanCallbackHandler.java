/*
 * Forwards BLE scan results to the controller held by BleServiceConnection, one result per call.
 * The controller is read at each call, so results go to whichever controller the connection holds
 * at that moment.
 */
package unnamed;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/** Hands every scan result to AEDController, which picks and connects the device. */
public final class ScanCallbackHandler extends ScanCallback {
    public final BleServiceConnection connection;

    public ScanCallbackHandler(BleServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        connection.controller.tryConnectScanResult(result);
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        // Batched results are passed one by one in list order, along the same path as single
        // results.
        for (ScanResult result : results) {
            connection.controller.tryConnectScanResult(result);
        }
    }
}
