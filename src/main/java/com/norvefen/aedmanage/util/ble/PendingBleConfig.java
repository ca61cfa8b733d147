/*
 * Process-wide static holding area for the parameters, language option and hardware data that wait
 * to be applied to a device. appendParams adds to the list, getParams returns a copy, and
 * isReadyToApply needs hardware data plus at least one parameter. clear resets all three fields.
 */
package com.norvefen.aedmanage.util.ble;

import com.norvefen.bluetooth.le.device.aed.AedHardwareParamData;
import com.norvefen.bluetooth.le.device.aed.AedParamData;

import java.util.ArrayList;
import java.util.List;

public final class PendingBleConfig {

    public static final ArrayList<AedParamData> pendingParams = new ArrayList<>();

    public static String languageOption;

    public static AedHardwareParamData hardwareData;

    public static List<AedParamData> getParams() {
        // A copy is returned so a caller's iteration is not disturbed by later appends or clears.
        return new ArrayList<>(pendingParams);
    }

    public static void appendParams(List<AedParamData> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        // Duplicate keys are not merged, and every appended item is kept in order.
        pendingParams.addAll(params);
    }

    public static String getLanguageOption() {
        return languageOption;
    }

    public static void setLanguageOption(String language) {
        languageOption = language;
    }

    public static AedHardwareParamData getHardwareData() {
        return hardwareData;
    }

    public static void setHardwareData(AedHardwareParamData data) {
        hardwareData = data;
    }

    public static boolean hasParams() {
        return !pendingParams.isEmpty();
    }

    public static boolean hasHardware() {
        return hardwareData != null;
    }

    public static boolean isReadyToApply() {
        // The language option is not required for readiness.
        return hardwareData != null && !pendingParams.isEmpty();
    }

    public static void clear() {
        pendingParams.clear();
        languageOption = null;
        hardwareData = null;
    }
}
