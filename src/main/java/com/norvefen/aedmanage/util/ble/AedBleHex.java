/*
 * Converts bytes to dash-separated uppercase hex, and pulls a byte array out of a log line that
 * contains a run of hex pairs.
 */
package com.norvefen.aedmanage.util.ble;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AedBleHex {

    /**
     * Case-insensitive. An optional "(0x)" prefix is followed by at least five two-digit pairs,
     * each joined by one space, dash, colon or comma. Group 1 captures the run, as in "(0x)
     * 0A-1B-2C-3D-4E".
     */
    public static final Pattern NORDIC_LOG_PATTERN = Pattern.compile(
            "(?i)(?:\\(0x\\)\\s*)?((?:[0-9A-F]{2}[\\s\\-:,]){4,}[0-9A-F]{2})");

    public static String toHex(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append('-');
            }
            // Masking with 0xFF stops negative bytes from sign-extending, so {0x0A, (byte) 0xFF}
            // becomes "0A-FF". Null or empty input gives "".
            sb.append(String.format(Locale.US, "%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    public static byte[] parseNordicLog(String message) {
        if (message == null || message.isEmpty()) {
            return null;
        }
        Matcher matcher = NORDIC_LOG_PATTERN.matcher(message);
        if (!matcher.find()) {
            return null;
        }
        // Separators are stripped, leaving at least 10 digits under the pattern. The length check
        // still rejects odd or short results.
        String hex = matcher.group(1).replaceAll("[^0-9A-Fa-f]", "");
        if (hex.length() < 4 || (hex.length() & 1) != 0) {
            return null;
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // Each digit pair is parsed as one byte. Values from 0x80 to 0xFF become negative
            // after the cast.
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }
}
