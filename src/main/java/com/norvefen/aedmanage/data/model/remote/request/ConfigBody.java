/*
 * Flattens a local AedConfig into a NetConfig, serializes that with Gson into machineSettingsJson
 * and pairs it with the device number. The constructor does all the work; with a null AedConfig it
 * sends an empty settings string and reads the device number from PreferenceSource instead. The
 * two models name their fields differently, so the copy is a hand-written mapping: for example
 * minor_check_cycle becomes smallCheckCircle and sound_level becomes voiceVolumn.
 */
package com.norvefen.aedmanage.data.model.remote.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.local.NetConfig;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;

public class ConfigBody {


    public String machineSettingsJson;//机器配置json
    public String aedNum;//设备编号

    /**
     * The settings travel as a JSON string nested inside the outer body, so the receiver sees a
     * string field rather than an object.
     */
    public ConfigBody(AedConfig aedSettings) {
        if(aedSettings != null) {
            NetConfig config = new NetConfig();
            config.aedNum = aedSettings.deviceNo;
            // TextUtils.isEmpty treats null and an empty string alike; either one falls back to
            // the model stored in preferences, so the sent model is empty only if both are.
            if(TextUtils.isEmpty(aedSettings.aedModel)) {
                config.aedModel = PreferenceSource.getAEDModel();
            } else {
                config.aedModel = aedSettings.aedModel;
            }

            config.timezoneName = aedSettings.tzName;
            config.timezoneDetail = aedSettings.tzDetail;
            config.wifiName = aedSettings.net_wifi_name;
            config.wifiPassword = aedSettings.net_wifi_password;

            // String.valueOf turns each of these source values into text for NetConfig; an int 1,
            // for instance, would be sent as "1".
            config.netIsOpen = String.valueOf(aedSettings.net);
            config.lteState = String.valueOf(aedSettings.mobile_state);
            config.wlanSata = String.valueOf(aedSettings.wlan_state);
            config.apnData = aedSettings.apn_data;
            config.acVersion = aedSettings.ac_version;

            config.funcConfigStr = aedSettings.func;

            config.language1 = String.valueOf(aedSettings.language1);
            config.language2 = String.valueOf(aedSettings.language2);
            config.language3 = String.valueOf(aedSettings.language3);
            config.language4 = String.valueOf(aedSettings.language4);
            config.language5 = String.valueOf(aedSettings.language5);
            config.language6 = String.valueOf(aedSettings.language6);
            config.languageShowNum = aedSettings.language_count;
            config.languageConfigStr = aedSettings.language_option;

            config.voiceVolumn = aedSettings.sound_level;
            config.voiceVolumnAutoAjust = aedSettings.sound_auto;
            config.videoRecordIsOpen = String.valueOf(aedSettings.video_recording);
            config.screenLight = String.valueOf(aedSettings.screen_light);

            // The schedule fields are copied unchanged; month_check and year_check map to the
            // month-day and half-year-month fields.
            config.smallCheckCircle = aedSettings.minor_check_cycle;
            config.smallCheckWeekDay = aedSettings.minor_check_date;
            config.smallCheckTimeHour = aedSettings.minor_check_hour;
            config.smallCheckTimeMin = aedSettings.minor_check_minute;
            config.smallCheckMonthDay = aedSettings.month_check;
            config.smallCheckHalfYearMonth = aedSettings.year_check;

            config.aedShared = String.valueOf(aedSettings.share_aed);
            config.aedSharedAddress = aedSettings.aed_address;
            config.boardAModel = aedSettings.boardAModel;
            config.boardBModel = aedSettings.boardBModel;
            config.cameraModel = aedSettings.cameraModel;
            config.lcdModel = aedSettings.lcdModel;
            config.screenModel = aedSettings.screenModel;
            config.lteModel = aedSettings.lteModel;
            config.wifiModel = aedSettings.wifiModel;
            config.bleModel = aedSettings.bleModel;
            config.boModel = aedSettings.boModel;
            config.lanButtonPos = aedSettings.lanButtonPos;
            config.adultChildButtonPos = aedSettings.adultChildButtonPos;
            config.hasOkScreen = aedSettings.hasOkScreen;
            config.hasRedGreenLight = aedSettings.hasRedGreenLight;
            config.hasSosLight = aedSettings.hasSosLight;
            config.isFullAutoType = aedSettings.isFullAutoType;
            config.networkPriority = aedSettings.networkPriority;
            config.aedDeviceModel = aedSettings.aedDeviceModel;
            config.otaState = aedSettings.otaSwitch;

            config.vitalSignsState = aedSettings.vital_signs_sync;

            // Gson, not fastjson, builds this string, so any @JSONField names do not apply to it;
            // the aedNum copied above also appears inside it.
            this.machineSettingsJson = new Gson().toJson(config);
            // The top-level aedNum repeats deviceNo, which is already inside the JSON, so both
            // places carry the same value.
            this.aedNum = aedSettings.deviceNo;
        } else {
            // An empty string rather than null, so the settings field still holds a string when no
            // config exists.
            machineSettingsJson = "";
            aedNum = PreferenceSource.getAEDDeviceNo();
        }
    }

    /**
     * The printed settings JSON includes the wifiPassword copied into NetConfig.
     */
    @Override
    public String toString() {
        return "ConfigBody{" +
                "machineSettingsJson='" + machineSettingsJson + '\'' +
                ", aedNum='" + aedNum + '\'' +
                '}';
    }
}
