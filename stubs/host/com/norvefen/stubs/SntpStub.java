/*
 * Stand-in for the NTP server: a tiny SNTP (RFC 4330) responder on a local UDP port that answers
 * every request with this machine's clock. Started by BackendStub.start().
 */
package com.norvefen.stubs;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;

public final class SntpStub {
    static final long NTP_OFFSET_S = 2208988800L;

    /** Starts the responder on 127.0.0.1; returns its port. */
    public static int start() throws Exception {
        DatagramSocket socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            byte[] in = new byte[48];
            while (true) {
                try {
                    DatagramPacket req = new DatagramPacket(in, in.length);
                    socket.receive(req);
                    long received = System.currentTimeMillis();
                    ByteBuffer out = ByteBuffer.allocate(48);
                    // Stratum 1, zero root delay and dispersion and the LOCL reference id are
                    // fixed here, where a real server reports those of its actual clock source.
                    out.put((byte) ((in[0] & 0x38) | 4)).put((byte) 1).put(in[2]).put((byte) -20);
                    out.putInt(0).putInt(0).put("LOCL".getBytes());
                    putTime(out, received);
                    out.put(in, 40, 8);
                    putTime(out, received);
                    putTime(out, System.currentTimeMillis());
                    socket.send(new DatagramPacket(out.array(), 48, req.getSocketAddress()));
                } catch (Exception e) {
                    if (socket.isClosed()) return;
                }
            }
        }, "SntpStub");
        t.setDaemon(true);
        t.start();
        return socket.getLocalPort();
    }

    static void putTime(ByteBuffer out, long ms) {
        out.putInt((int) (ms / 1000 + NTP_OFFSET_S)).putInt((int) ((ms % 1000) * 0x100000000L / 1000));
    }
}
