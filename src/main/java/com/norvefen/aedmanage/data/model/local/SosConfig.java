/*
 * Holds a device's settings and status as parsed from JSON with Gson, and turns the raw strings
 * into display values. Model strings go through normalizeModel to an S1/S2/S3 label, from which
 * the display name and the API type are picked. Battery, signal and language strings are parsed to
 * numbers with fallback values instead of exceptions, and fromJson never returns null.
 */
package com.norvefen.aedmanage.data.model.local;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/** 设备配网/状态 JSON（兼容多种 connectAed / locationDetail 字段名）。 */
public class SosConfig {

    public boolean hasUpgrade;
    public String softwareVersion;
    public String voiceVersion;
    public String deviceSn;
    public String deviceType;
    public String iccid;
    public String apn;
    public String battery;
    /**
     * Gson reads this value from any of the listed keys but always writes it back under
     * connectAed, so toJson output can use a different key than the input did.
     */
    @SerializedName(value = "connectAed", alternate = {"aedSN", "ConnectAed"})
    public String connectAed;
    public String aedNum;
    /**
     * Same rule as connectAed: read from any alias, written back as locationDetail.
     */
    @SerializedName(value = "locationDetail", alternate = {"LocationDetail", "addressDetail", "detail"})
    public String locationDetail;
    public String emergencyPhone1;
    public String emergencyPhone2;
    public String emergencyPhone3;
    public String emergencyPhone4;
    public String emergencyPhone5;
    public String signalQuality;
    public String iotConnect;
    public String firstAid;
    /** 蓝牙 SOS 语言编号（数字串） */
    public String language;
    /** 显示用语言名 */
    public String languageConfigStr;
    public String lat;
    public String lng;
    public String address;

    /** 规范为型号标签：S1 / S2 / S3（兼容 Connect / Assist / Pro） */
    public static String normalizeModel(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return "S1";
        }
        String u = raw.trim().toUpperCase();
        // Checks run in this order, so a string that matches several labels gets the highest one;
        // e.g. "mySOS Pro" uppercases to "MYSOS PRO" and gives S3. A string that matches none
        // comes back trimmed but not uppercased, and the switch callers treat it as the default
        // Connect model.
        if (u.contains("S3") || u.contains("PRO")) {
            return "S3";
        }
        if (u.contains("S2") || u.contains("ASSIST")) {
            return "S2";
        }
        if (u.contains("S1") || u.contains("CONNECT")) {
            return "S1";
        }
        return raw.trim();
    }

    /** 规范化后的型号：S1 / S2 / S3 */
    public String displayModel() {
        return normalizeModel(deviceType);
    }

    /** 展示用名称 */
    public static String displayModelNameForType(String rawType) {
        switch (normalizeModel(rawType)) {
            case "S3":
                return "mySOS Pro";
            case "S2":
                return "mySOS Assist";
            default:
                return "mySOS Connect";
        }
    }

    public String displayModelName() {
        return displayModelNameForType(deviceType);
    }

    /**
     * 型号对应的 {@code deviceType} 字符串：{@code Connect} / {@code Assist} / {@code Pro}
     * （非 S1/S2/S3，与 {@link #normalizeModel} 不同）。
     */
    public static String apiDisplayType(String rawType) {
        switch (normalizeModel(rawType)) {
            case "S3":
                return "Pro";
            case "S2":
                return "Assist";
            default:
                return "Connect";
        }
    }

    public int batteryPercent() {
        if (TextUtils.isEmpty(battery)) {
            return -1;
        }
        try {
            // A percent sign is stripped before parsing, so "85%" and " 85 " both give 85; empty
            // or unparsable text gives -1.
            return Integer.parseInt(battery.replace("%", "").trim());
        } catch (Exception e) {
            return -1;
        }
    }

    public int signalBars() {
        if (TextUtils.isEmpty(signalQuality)) {
            return 0;
        }
        try {
            int csq = Integer.parseInt(signalQuality.trim());
            if (csq <= 0) {
                return 0;
            }
            // Values 1 to 4 are taken as bar counts already; larger values are scaled in steps of
            // 25 and clamped to 1..4, e.g. 31 gives (31+24)/25 = 2 and 99 gives 4.
            if (csq <= 4) {
                return csq;
            }
            return Math.max(1, Math.min(4, (csq + 24) / 25));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * {@link #language} 数字串转为编号；为空或无法解析时为 0。
     */
    public int languageBluetoothId() {
        if (TextUtils.isEmpty(language)) {
            return 0;
        }
        try {
            return Integer.parseInt(language.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public static SosConfig fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return new SosConfig();
        }
        try {
            // Gson returns null for input such as "null", so that case, empty input and parse
            // errors all yield an empty config.
            SosConfig c = new Gson().fromJson(json, SosConfig.class);
            return c == null ? new SosConfig() : c;
        } catch (Exception e) {
            return new SosConfig();
        }
    }
}
