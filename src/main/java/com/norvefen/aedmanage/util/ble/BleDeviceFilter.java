/*
 * Classifies BLE scan results and decodes their manufacturer-specific advertisement into a text
 * payload of the form "prefix+number". resolveDeviceName and isSupportedDeviceName screen devices
 * by name. parseManufacturerPayload finds the payload, and the other helpers read parts of it.
 * extractDeviceNumber, matchesVerifyCode and parseSosDeviceType each return an empty or false
 * result unless isValidManufacturerPayload accepts the payload. All methods are static and keep no
 * state.
 */
package com.norvefen.aedmanage.util.ble;

import android.text.TextUtils;
import android.util.SparseArray;

import com.norvefen.base.util.ByteUtil;
import com.norvefen.bluetooth.le.device.aed.AedManager;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

public final class BleDeviceFilter {

    public static boolean isSupportedDeviceName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Uppercasing with Locale.ROOT makes the match case-insensitive on any device locale. The
        // short tokens match anywhere in the name, so "mysos1" passes through "SOS". The last
        // check receives the name in its original case.
        String upper = name.toUpperCase(Locale.ROOT);
        return upper.contains("M650DEVICE")
                || upper.contains("HEARTSAVE")
                || upper.contains("MYPAD")
                || upper.contains("SOS")
                || upper.contains("HP")
                || AedManager.isSpecifiedDevice(name);
    }

    /**
     * 优先使用 {@code BluetoothDevice#getName()}，为空时取扫描记录中的设备名。
     */
    public static String resolveDeviceName(ScanResult result) {
        if (result == null || result.getDevice() == null) {
            // An empty string rather than null lets callers run string checks on the result
            // without a null test.
            return "";
        }
        String name = result.getDevice().getName();
        if (TextUtils.isEmpty(name) && result.getScanRecord() != null) {
            name = result.getScanRecord().getDeviceName();
        }
        return name == null ? "" : name;
    }

    public static String parseManufacturerPayload(ScanRecord record) {
        if (record == null) {
            return "";
        }
        SparseArray<byte[]> manufacturerData = record.getManufacturerSpecificData();
        if (manufacturerData == null || manufacturerData.size() == 0) {
            return "";
        }
        // Entries are tried in SparseArray order, and the first candidate that validates is
        // returned.
        for (int i = 0; i < manufacturerData.size(); i++) {
            byte[] rawData = manufacturerData.valueAt(i);
            String candidate = "";
            // Entries shorter than 5 bytes leave the candidate as "", which fails validation, so
            // the loop moves on.
            if (rawData != null && rawData.length >= 5) {
                candidate = new String(rawData, StandardCharsets.UTF_8).trim();
                if (!isValidManufacturerPayload(candidate)) {
                    // When the direct UTF-8 decode does not validate, the bytes are written as
                    // uppercase hex and passed through ByteUtil.hexToString as a second attempt.
                    // That result is trimmed and checked again below.
                    candidate = ByteUtil.hexToString(toHexString(rawData).toUpperCase(Locale.ROOT)).trim();
                }
            }
            if (isValidManufacturerPayload(candidate)) {
                return candidate;
            }
        }
        return "";
    }

    /**
     * Example: "AB+1234" passes (it has a '+' and 7 characters), while "AB+123" (6 characters) and
     * "AB12345" (no '+') fail.
     */
    public static boolean isValidManufacturerPayload(String payload) {
        return !TextUtils.isEmpty(payload)
                && payload.contains("+")
                && payload.length() >= 7;
    }

    public static String extractDeviceNumber(String payload) {
        if (!isValidManufacturerPayload(payload)) {
            return "";
        }
        // The limit of 2 keeps later '+' signs inside the number, so "X+12+3" yields "12+3".
        String[] parts = payload.split("\\+", 2);
        return parts.length >= 2 ? parts[1] : "";
    }

    public static boolean matchesVerifyCode(String payload, String verifyCode) {
        if (!isValidManufacturerPayload(payload) || TextUtils.isEmpty(verifyCode)) {
            return false;
        }
        if (payload.length() < 6) {
            return false;
        }
        // Only the last six characters are compared, ignoring case. For example, "S1+ABC123def"
        // matches the code "123DEF".
        String last6 = payload.substring(payload.length() - 6);
        return last6.equalsIgnoreCase(verifyCode);
    }

    private static String toHexString(byte[] array) {
        StringBuilder sb = new StringBuilder();
        for (byte b : array) {
            // Masking with 0xFF maps a negative byte into 0..255 so it is not sign-extended.
            // Single digits are padded, so 0x0A becomes "0a".
            String s = Integer.toHexString(b & 0xFF);
            if (s.length() == 1) {
                s = "0" + s;
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * 从设备广播载荷前缀解析 SOS 型号展示名：不区分大小写以 CONNECT / ASSIST / PRO（及 S1/S2/S3）结尾时
     * 统一为标准大小写（Connect、Assist、Pro）；未知则原样返回。
     */
    public static String parseSosDeviceType(String payload) {
        if (!isValidManufacturerPayload(payload)) {
            return "";
        }
        // The prefix is the trimmed text before the first '+'. For "SOS-S2+123" it is "SOS-S2",
        // which ends with "S2" and maps to "Assist".
        String prefix = payload.split("\\+", 2)[0].trim();
        if (TextUtils.isEmpty(prefix)) {
            return "";
        }
        String u = prefix.toUpperCase(Locale.ROOT);
        if (u.endsWith("CONNECT") || u.endsWith("S1")) {
            return "Connect";
        }
        if (u.endsWith("ASSIST") || u.endsWith("S2")) {
            return "Assist";
        }
        if (u.endsWith("PRO") || u.endsWith("S3")) {
            return "Pro";
        }
        if ("CONNECT".equalsIgnoreCase(prefix) || "ASSIST".equalsIgnoreCase(prefix) || "PRO".equalsIgnoreCase(prefix)) {
            return prefix.substring(0, 1).toUpperCase(Locale.ROOT) + prefix.substring(1).toLowerCase(Locale.ROOT);
        }
        // Prefixes with no recognised ending come back trimmed but otherwise unchanged, so "M2X+9"
        // gives "M2X".
        return prefix;
    }
}
