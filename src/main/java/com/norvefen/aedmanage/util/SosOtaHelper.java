package com.norvefen.aedmanage.util;

import android.text.TextUtils;

import java.util.Locale;

public final class SosOtaHelper {

    /** Strip V/v prefix, split by "." — if fewer than 4 parts, return null. The first 4 parts must be integers. */
    public static int[] parseVersionParts(String version) {
        String normalized = normalizeVersion(version);
        if (TextUtils.isEmpty(normalized)) {
            return null;
        }
        // The dot is escaped because split takes a regex, and a bare "." would match every
        // character.
        String[] parts = normalized.split("\\.");
        // Parts after the fourth are ignored, so "1.2.3.4.5" parses to [1, 2, 3, 4].
        if (parts.length < 4) {
            return null;
        }
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            try {
                result[i] = Integer.parseInt(parts[i].trim());
            } catch (Exception e) {
                return null;
            }
        }
        return result;
    }

    /** Remove "V" or "v" prefix from version string. */
    public static String normalizeVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return "";
        }
        String trimmed = version.trim();
        if (trimmed.startsWith("V") || trimmed.startsWith("v")) {
            return trimmed.substring(1);
        }
        return trimmed;
    }

    /**
     * Compare two version strings by their first 4 numeric parts.
     * @return 1 if ver1 > ver2 or ver2 is invalid, -1 if ver1 < ver2, 0 if equal or ver1 is invalid
     */
    public static int compareVersion(String ver1, String ver2) {
        int[] parts1 = parseVersionParts(ver1);
        int[] parts2 = parseVersionParts(ver2);
        // An unparseable ver1 returns 0 even when ver2 is valid, so it never counts as newer.
        if (parts1 == null) {
            return 0;
        }
        if (parts2 == null) {
            return 1;
        }
        for (int i = 0; i < 4; i++) {
            int v1 = parts1[i];
            int v2 = parts2[i];
            if (v1 > v2) {
                return 1;
            }
            if (v1 < v2) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Determine if OTA update is available.
     * Returns true only when the offered version and its version code are both non-empty,
     * and (the device reports no version OR offered > device).
     */
    public static boolean hasUpdate(String offeredVersion, String offeredVersionCode, String deviceVersion) {
        if (TextUtils.isEmpty(offeredVersion) || TextUtils.isEmpty(offeredVersionCode)) {
            return false;
        }
        if (TextUtils.isEmpty(deviceVersion)) {
            return true;
        }
        // With a device version set, the result is true only when the offered version parses and
        // is strictly newer than the device's.
        return compareVersion(offeredVersion, deviceVersion) > 0;
    }

    /** Format version for display: prepend "V" if not already starting with V/v. Return "-" for empty/null. */
    public static String displayVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return "-";
        }
        String trimmed = version.trim();
        // Locale.US keeps the case check independent of the device locale.
        if (trimmed.toUpperCase(Locale.US).startsWith("V")) {
            return trimmed;
        }
        return "V" + trimmed;
    }
}
