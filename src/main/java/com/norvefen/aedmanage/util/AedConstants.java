/*
 * Integer command codes for the AED, each a single byte value from 0x07 to 0x89. They cover
 * software and firmware versions, UTC time, APN data, the OTA switch, Wi-Fi and mobile state,
 * vital signs and language.
 */
package com.norvefen.aedmanage.util;

public class AedConstants {

    /**
     * 软件版本号
     */
    public static final int COMMAND_SOFT_VERSION = 0x08;

    /**
     * 设置UTC时间
     */
    public static final int COMMAND_UTC_TIME = 0x07;

    /**
     * 设置APN数据
     */
    public static final int COMMAND_APN_DATA = 0x09;

    /**
     * 设置OTA开关
     */
    public static final int COMMAND_OTA_SWITCH = 0x1F;

    /**
     * Wi-Fi状态
     */
    public static final int COMMAND_WLAN_STATE = 0x20;

    /**
     * 手机信号
     */
    public static final int COMMAND_MOBILE_STATE = 0x21;

    /**
     * 生命体征总开关
     */
    public static final int COMMAND_VITAL_SIGNS = 0x22;

    /**
     * 固件版本号
     */
    public static final int COMMAND_AC_VERSION = 0x80;

    /**
     * 0x89 语言配置
     */
    public static final int COMMAND_LANGUAGE_OPTION = 0x89;
}
