/*
 * Reads bytes as unsigned numbers: byte -1 gives 255, and low byte 0x34 with high byte 0x12 gives
 * 0x1234, which is 4660.
 */
package com.norvefen.bluetooth.utils;

public final class Utils {

    public static int unsignedByteToInt(byte b) {
        return b & 0xFF;
    }

    /** Little-endian: low byte first. */
    public static int unsignedBytesToInt(byte lo, byte hi) {
        return (lo & 0xFF) | ((hi & 0xFF) << 8);
    }
}
