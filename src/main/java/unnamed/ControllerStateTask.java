/*
 * Timed steps for AEDController's Bluetooth link, each run as a Runnable. kind picks the step. The
 * handshake step reads and updates the controller's handshakeDone and handshakeAttempts fields.
 */
package unnamed;

import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.bluetooth.le.device.aed.AedManager;

/**
 * 0: handshake watchdog, resends the handshake every 3 s and after 3 tries drops the link and scans
 * again; 1: disconnect timeout, closes the manager; 2: rescan after that drop.
 */
public final class ControllerStateTask implements Runnable {
    public final AEDController controller;
    public final int kind;

    public ControllerStateTask(AEDController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        AEDController c = controller;
        switch (kind) {
            case 0: {
                AedManager manager = c.getAedManager();
                // Once the handshake is done or the link is gone, the watchdog returns without
                // rescheduling itself, which ends the retries.
                if (c.handshakeDone || manager == null || !manager.isConnected()) {
                    return;
                }
                // Each run adds one to the counter: runs 1 to 3 resend and repost after 3000 ms.
                // Run 4 makes the counter 4, which exceeds 3, so it resets and reconnects, about 9
                // s after the first retry.
                if (++c.handshakeAttempts <= 3) {
                    Logger.i("AEDController", "handshake retry " + c.handshakeAttempts);
                    manager.sendShark();
                    c.mainHandler.postDelayed(this, 3000);
                } else {
                    Logger.w("AEDController", "handshake failed, reconnect");
                    c.handshakeAttempts = 0;
                    // The counter is reset first, so the next connection counts from zero. The
                    // rescan is a new kind 2 task handed to disconnectThen.
                    c.disconnectThen(new ControllerStateTask(c, 2));
                }
                break;
            }
            case 1:
                Logger.w("AEDController", "disconnect timeout");
                c.closeManager();
                c.finishDisconnect();
                break;
            default:
                c.scanBleDevice();
                break;
        }
    }
}
