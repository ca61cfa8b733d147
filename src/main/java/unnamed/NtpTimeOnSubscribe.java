/*
 * Sends one SNTP client request over UDP and turns the server's reply into a corrected current
 * time. subscribe parses the server string, sends a 48-byte packet carrying the local send time,
 * checks the reply and emits the local receive time plus the measured offset. readTimestamp and
 * writeTimestamp convert between epoch milliseconds and 64-bit NTP timestamps. Any failure in the
 * exchange goes to the emitter as an error.
 */
package unnamed;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

/**
 * One SNTP (RFC 4330) client query over UDP to server ("host" or "host:port", port 123 by default).
 * Emits the current time in epoch milliseconds, corrected by the measured clock offset.
 */
public final class NtpTimeOnSubscribe implements SingleOnSubscribe<Long> {
    /** Seconds from 1900-01-01 (NTP era 0) to 1970-01-01. */
    public static final long NTP_EPOCH_OFFSET = 2208988800L;
    /**
     * Receive timeout in milliseconds; when it expires, a SocketTimeoutException becomes the
     * error.
     */
    public final int timeout;
    public final String server;

    public NtpTimeOnSubscribe(int timeout, String server) {
        this.timeout = timeout;
        this.server = server;
    }

    @Override
    public void subscribe(SingleEmitter<Long> emitter) {
        String host = server;
        int port = 123;
        int colon = server.lastIndexOf(':');
        // A port is split off only when there is exactly one colon after the first character:
        // "pool:1230" gives port 1230, while an IPv6 literal keeps port 123 and the whole string
        // as host.
        if (colon > 0 && colon == server.indexOf(':')) {
            host = server.substring(0, colon);
            port = Integer.parseInt(server.substring(colon + 1));
        }
        // Try-with-resources closes the socket on every path.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeout);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // LI 0, version 3, mode 3 (client)
            long sent = System.currentTimeMillis();
            writeTimestamp(buffer, 40, sent);
            // The reply must echo these bytes in its originate field, which is how it is matched
            // to this request.
            byte[] originate = Arrays.copyOfRange(buffer, 40, 48);
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), port));
            DatagramPacket response = new DatagramPacket(new byte[48], 48);
            socket.receive(response);
            long received = System.currentTimeMillis();
            byte[] r = response.getData();
            int mode = r[0] & 0x7;
            int stratum = r[1] & 0xFF;
            long transmit = readTimestamp(r, 40);
            // Rejects short packets, modes other than server or broadcast, stratum 0 or above 15,
            // a zero transmit time, and a reply whose originate field is not this request.
            if (response.getLength() < 48 || (mode != 4 && mode != 5) || stratum == 0 || stratum > 15 || transmit == 0
                    || !Arrays.equals(originate, Arrays.copyOfRange(r, 24, 32))) {
                throw new IOException("invalid SNTP response from " + server);
            }
            // Example: sent 1000, server receive 1600, server transmit 1610, received 1210 gives
            // ((600) + (400)) / 2 = 500, and the emitted time is 1710.
            long offset = ((readTimestamp(r, 32) - sent) + (transmit - received)) / 2;
            emitter.onSuccess(received + offset);
        } catch (Exception e) {
            // tryOnError does not throw when the subscriber has already gone.
            emitter.tryOnError(e);
        }
    }

    /**
     * Reads big-endian 32-bit seconds and 32-bit fraction starting at the given offset. An
     * all-zero timestamp returns 0, which subscribe treats as invalid.
     */
    public static long readTimestamp(byte[] b, int at) {
        long seconds = 0, fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = (seconds << 8) | (b[at + i] & 0xFF);
            fraction = (fraction << 8) | (b[at + 4 + i] & 0xFF);
        }
        if (seconds == 0 && fraction == 0) return 0;
        // With the top bit clear, the seconds are taken to be in the next NTP era.
        if ((seconds & 0x80000000L) == 0) seconds += 0x100000000L; // era 1, from 2036
        // The fraction is in units of 2^-32 s, so 0x80000000 becomes 500 ms.
        return (seconds - NTP_EPOCH_OFFSET) * 1000 + fraction * 1000 / 0x100000000L;
    }

    /**
     * Inverse of readTimestamp: epoch milliseconds become NTP seconds and a 2^-32 fraction,
     * written big-endian.
     */
    public static void writeTimestamp(byte[] b, int at, long millis) {
        long seconds = millis / 1000 + NTP_EPOCH_OFFSET;
        // 500 ms gives 0x80000000.
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        // Fills from the last byte back, taking the low byte each pass, so the most significant
        // byte lands first.
        for (int i = 3; i >= 0; i--) {
            b[at + i] = (byte) seconds;
            b[at + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
