package com.norvefen.base.util;

import java.nio.charset.StandardCharsets;

public final class ByteUtil {
    /**
     * "0A1B" gives {0x0A, 0x1B}; an odd trailing digit is ignored.
     */
    public static byte[] hexStringToByte(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Hex digits to the text they encode, e.g. "4142" gives "AB".
     */
    public static String hexToString(String hex) {
        return new String(hexStringToByte(hex), StandardCharsets.UTF_8);
    }
}
