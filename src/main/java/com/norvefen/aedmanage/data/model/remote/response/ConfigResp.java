/*
 * Turns a device-settings JSON string into a local AedConfig. getConfig parses the text with Gson
 * into a NetConfig, then copies each field into a new AedConfig. String fields that hold numbers
 * go through parseIntOrZero, so blank or non-numeric text becomes 0 instead of throwing. getConfig
 * is static and takes the JSON as an argument, so it does not read machineSettingsJson itself.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.local.NetConfig;

public class ConfigResp {

    public String machineSettingsJson;

    /**
     * Returns 0 for null or empty text and for anything Integer.parseInt rejects after trimming.
     * For example, " 42 " gives 42, while "4.2", "abc" and "99999999999" (beyond int range) all
     * give 0. A real 0 therefore cannot be told apart from bad input.
     */
    public static int parseIntOrZero(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim()); // 去除空格
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns null for null or empty JSON, or when Gson yields null, as for the text "null".
     * Malformed JSON is not caught here, so Gson's parse exception reaches the caller.
     */
    public static AedConfig getConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // A new Gson instance is made on each call; fields missing from the JSON keep whatever
        // NetConfig starts them with, and that value is copied as is.
        NetConfig config = new Gson().fromJson(json, NetConfig.class);
        if (config == null) {
            return null;
        }
        AedConfig config1 = new AedConfig();
        config1.deviceNo = config.aedNum;
        config1.aedModel = config.aedModel;
        config1.tzName = config.timezoneName;
        config1.tzDetail = config.timezoneDetail;
        config1.net_wifi_name = config.wifiName;
        config1.net_wifi_password = config.wifiPassword;
        // Only the fields passed through parseIntOrZero are converted; the rest are assigned
        // directly, so their types must already match between NetConfig and AedConfig.
        config1.net = parseIntOrZero(config.netIsOpen);
        config1.mobile_state = parseIntOrZero(config.lteState);
        config1.wlan_state = parseIntOrZero(config.wlanSata);
        config1.apn_data = config.apnData;
        config1.ac_version = config.acVersion;
        config1.func = config.funcConfigStr;

        // Each of the six language slots is parsed on its own, so one bad value sets only that
        // slot to 0.
        config1.language1 = parseIntOrZero(config.language1);
        config1.language2 = parseIntOrZero(config.language2);
        config1.language3 = parseIntOrZero(config.language3);
        config1.language4 = parseIntOrZero(config.language4);
        config1.language5 = parseIntOrZero(config.language5);
        config1.language6 = parseIntOrZero(config.language6);
        config1.language_count = config.languageShowNum;
        config1.language_option = config.languageConfigStr;
        config1.sound_level = config.voiceVolumn;
        config1.sound_auto = config.voiceVolumnAutoAjust;
        config1.video_recording = parseIntOrZero(config.videoRecordIsOpen);
        config1.screen_light = parseIntOrZero(config.screenLight);
        config1.minor_check_cycle = config.smallCheckCircle;
        config1.minor_check_date = config.smallCheckWeekDay;
        config1.minor_check_hour = config.smallCheckTimeHour;
        config1.minor_check_minute = config.smallCheckTimeMin;
        config1.month_check = config.smallCheckMonthDay;
        config1.year_check = config.smallCheckHalfYearMonth;
        config1.share_aed = parseIntOrZero(config.aedShared);
        config1.aed_address = config.aedSharedAddress;
        config1.boardAModel = config.boardAModel;
        config1.boardBModel = config.boardBModel;
        config1.cameraModel = config.cameraModel;
        config1.lcdModel = config.lcdModel;
        config1.screenModel = config.screenModel;
        config1.lteModel = config.lteModel;
        config1.wifiModel = config.wifiModel;
        config1.bleModel = config.bleModel;
        config1.boModel = config.boModel;
        config1.lanButtonPos = config.lanButtonPos;
        config1.adultChildButtonPos = config.adultChildButtonPos;
        config1.hasOkScreen = config.hasOkScreen;
        config1.hasRedGreenLight = config.hasRedGreenLight;
        config1.hasSosLight = config.hasSosLight;
        config1.isFullAutoType = config.isFullAutoType;
        config1.networkPriority = config.networkPriority;
        config1.aedDeviceModel = config.aedDeviceModel;
        config1.otaSwitch = config.otaState;
        config1.vital_signs_sync = config.vitalSignsState;
        return config1;
    }
}
