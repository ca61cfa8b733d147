/*
 * A step that runs after a BLE link is closed: the session helper drops its connected state, and
 * only then is the follow-up Runnable passed to its runSafely wrapper.
 */
package unnamed;

import com.norvefen.aedmanage.util.ble.BleSessionHelper;

public final class DisconnectRunnable implements Runnable {
    public final int kind;
    public final Runnable next;

    public DisconnectRunnable(int kind, Runnable next) {
        this.kind = kind;
        this.next = next;
    }

    @Override
    public void run() {
        // kind 1: after disconnectBeforeSwitch, forget the stored target, then continue.
        BleSessionHelper.clearConnected();
        BleSessionHelper.runSafely(next);
    }
}
