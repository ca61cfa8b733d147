/*
 * Flat holder for one device's settings: identity and model names, time zone, network switches and
 * Wi-Fi credentials, six language slots, sound, screen and video options, the self-check schedule
 * and sharing details. It also carries hardware model and feature codes as ints, plus raw
 * function, language and AC version strings. The empty constructor leaves every value null or 0,
 * and fields are then filled one by one.
 */
package com.norvefen.aedmanage.data.model.local;

public class NetConfig {
    public String aedNum;
    public String aedModel;
    public String timezoneName;
    public String timezoneDetail;
    public String wifiName;
    public String wifiPassword;
    public String netIsOpen;
    /**
     * lteState, wlanSata and apnData are not printed by toString.
     */
    public String lteState; //移动数据开关
    public String wlanSata; //无线局域网开关
    public String apnData; //APN 数据
    public String language1;
    public String language2;
    public String language3;
    public String language4;
    public String language5;
    public String language6;
    /**
     * languageShowNum is an int, unlike the six String language slots, and toString does not print
     * it.
     */
    public int languageShowNum;
    public String voiceVolumn;
    public String voiceVolumnAutoAjust;
    public String videoRecordIsOpen;
    public String screenLight;
    public String smallCheckCircle;
    public String smallCheckWeekDay;
    public String smallCheckTimeHour;
    public String smallCheckTimeMin;
    public String smallCheckMonthDay;
    public String smallCheckHalfYearMonth;
    public String aedShared;
    public String aedSharedAddress;
    /**
     * toString prints every int field from boardAModel through networkPriority.
     */
    public int boardAModel;
    public int boardBModel;
    public int cameraModel;
    public int lcdModel;
    public int screenModel;
    public int lteModel;
    public int wifiModel;
    public int bleModel;
    public int boModel;
    public int lanButtonPos;
    public int adultChildButtonPos;
    public int hasOkScreen;
    public int hasRedGreenLight;
    public int hasSosLight;
    public int isFullAutoType;
    public int networkPriority;
    /**
     * otaState, funcConfigStr, languageConfigStr, acVersion and vitalSignsState are left out of
     * toString, while aedDeviceModel is printed.
     */
    public int otaState; //菜单是否启用 （0/1）
    public String aedDeviceModel; //设备型号
    public String funcConfigStr; //功能配置字符串
    public String languageConfigStr; //语言字符串
    public String acVersion; //AC版本
    public int vitalSignsState; //菜单是否启用 （0/1）

    public NetConfig() {
    }

    @Override
    public String toString() {
        // Builds a readable text from most fields. wifiPassword prints as '****' whenever it is
        // set, even if empty, and as 'null' when it is null, so the password itself never appears.
        // aedDeviceModel is printed without quotes, unlike the other String fields.
        return "NetConfig{" +
                "aedNum='" + aedNum + '\'' +
                ", aedModel='" + aedModel + '\'' +
                ", timezoneName='" + timezoneName + '\'' +
                ", timezoneDetail='" + timezoneDetail + '\'' +
                ", wifiName='" + wifiName + '\'' +
                ", wifiPassword='" + (wifiPassword == null ? null : "****") + '\'' +
                ", netIsOpen='" + netIsOpen + '\'' +
                ", language1='" + language1 + '\'' +
                ", language2='" + language2 + '\'' +
                ", language3='" + language3 + '\'' +
                ", language4='" + language4 + '\'' +
                ", language5='" + language5 + '\'' +
                ", language6='" + language6 + '\'' +
                ", voiceVolumn='" + voiceVolumn + '\'' +
                ", voiceVolumnAutoAjust='" + voiceVolumnAutoAjust + '\'' +
                ", videoRecordIsOpen='" + videoRecordIsOpen + '\'' +
                ", screenLight='" + screenLight + '\'' +
                ", smallCheckCircle='" + smallCheckCircle + '\'' +
                ", smallCheckWeekDay='" + smallCheckWeekDay + '\'' +
                ", smallCheckTimeHour='" + smallCheckTimeHour + '\'' +
                ", smallCheckTimeMin='" + smallCheckTimeMin + '\'' +
                ", smallCheckMonthDay='" + smallCheckMonthDay + '\'' +
                ", smallCheckHalfYearMonth='" + smallCheckHalfYearMonth + '\'' +
                ", aedShared='" + aedShared + '\'' +
                ", aedSharedAddress='" + aedSharedAddress + '\'' +
                ", boardAModel=" + boardAModel +
                ", boardBModel=" + boardBModel +
                ", cameraModel=" + cameraModel +
                ", lcdModel=" + lcdModel +
                ", screenModel=" + screenModel +
                ", lteModel=" + lteModel +
                ", wifiModel=" + wifiModel +
                ", bleModel=" + bleModel +
                ", boModel=" + boModel +
                ", lanButtonPos=" + lanButtonPos +
                ", adultChildButtonPos=" + adultChildButtonPos +
                ", hasOkScreen=" + hasOkScreen +
                ", hasRedGreenLight=" + hasRedGreenLight +
                ", hasSosLight=" + hasSosLight +
                ", isFullAutoType=" + isFullAutoType +
                ", networkPriority=" + networkPriority +
                ", aedDeviceModel=" + aedDeviceModel +
                '}';
    }
}
