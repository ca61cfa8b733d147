/*
 * Handles notifications whose frames can span several packets. The frame in progress and its fill
 * count are kept on the AedManager. A packet that is a valid frame start allocates a buffer of the
 * header's length, and later packets are copied in until it is full. The finished frame is
 * decrypted where needed and passed to the manager's parser.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import com.norvefen.bluetooth.le.device.aed.AESUtil;
import com.norvefen.bluetooth.le.device.aed.AedManager;

import java.util.Arrays;

import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;

/** FE62 notifications: joins the chunks of one frame by its length header, decrypts, parses. */
public final class AedNotifyCallback implements DataReceivedCallback {
    public final AedGattCallback owner;
    public final int kind;

    public AedNotifyCallback(AedGattCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDataReceived(BluetoothDevice device, Data data) {
        AedManager manager = owner.manager;
        byte[] frame = assemble(manager, data.getValue());
        // Called only once a whole frame has arrived; earlier packets only fill the buffer.
        if (frame != null) {
            AedManager.handleData(manager, decrypt(frame));
        }
    }

    /** Returns the frame once all of it has arrived, else null. */
    public static byte[] assemble(AedManager manager, byte[] value) {
        if (value == null) {
            return null;
        }
        if (AedManager.isValidFrame(manager, value)) {
            int length = AedManager.getFrameLength(manager, value);
            // A frame under 6 bytes cannot hold the command byte at index 4 plus a final byte, so
            // it is dropped.
            if (length < 6) {
                return null;
            }
            // A new start drops any partly filled frame and begins counting from zero.
            AedManager.setLastResponse(manager, new byte[length]);
            AedManager.setCounter(manager, 0);
        }
        byte[] frame = AedManager.getLastResponse(manager);
        // A packet that arrives with no frame started is dropped.
        if (frame == null) {
            return null;
        }
        int offset = AedManager.getCounter(manager);
        // Copies at most the space left. For a 30-byte frame sent as two 20-byte packets, the
        // first fills 20, and the second copies only 10 and drops its last 10.
        int count = Math.min(value.length, frame.length - offset);
        System.arraycopy(value, 0, frame, offset, count);
        if (AedManager.addToCounter(manager, count) < frame.length) {
            return null;
        }
        // Cleared so the next packet must be a new frame start.
        AedManager.setLastResponse(manager, null);
        return frame;
    }

    /** The parameter replies (0x84 strings, 0x85 integers) carry an AES body; it is decrypted in place. */
    public static byte[] decrypt(byte[] frame) {
        // The command code is the byte at index 4.
        int command = frame[4] & 0xFF;
        if (command == AedManager.COMMAND_RECEIVE_STRING_NOTIFY || command == AedManager.COMMAND_RECEIVE_INTEGER_NOTIFY) {
            // The body runs from index 5 up to but not including the last byte.
            byte[] plain = AESUtil.decryptAES(Arrays.copyOfRange(frame, 5, frame.length - 1));
            if (plain != null) {
                // Plaintext overwrites the ciphertext starting at index 5. If decryption returns
                // null, the frame is passed on as received.
                System.arraycopy(plain, 0, frame, 5, plain.length);
            }
        }
        return frame;
    }
}
