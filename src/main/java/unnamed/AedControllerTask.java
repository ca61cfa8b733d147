/*
 * Completes an AED disconnect when the request ends. Both outcome codes cancel the disconnect
 * timeout, close the manager and finish the disconnect on the controller.
 */
package unnamed;

import com.norvefen.aedmanage.util.ble.AEDController;

/** Runs after the disconnect request ends: 2 done, 3 failed. Either way the manager is closed. */
public final class AedControllerTask implements Runnable {
    public final AEDController controller;
    public final int kind;

    public AedControllerTask(AEDController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
            case 3:
                // The timeout is removed first so it cannot run a second disconnect finish.
                controller.mainHandler.removeCallbacks(controller.disconnectTimeoutRunnable);
                controller.closeManager();
                controller.finishDisconnect();
                break;
            // Other codes do nothing.
            default:
                break;
        }
    }
}
