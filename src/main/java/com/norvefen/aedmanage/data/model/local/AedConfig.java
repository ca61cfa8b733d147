/*
 * Holds one AED device's configuration as public fields. These cover identity, sharing and
 * address, network and Wi-Fi settings, voice language switches, sound, screen, the self-check
 * schedule, time zone and hardware module flags. AedConfigCursor writes it to ObjectBox, using the
 * property ids in AedConfig_. That includes fields inherited through BaseModel such as id, objId,
 * deviceId, deleteFlag and operateTime. The constructor stamps deviceNo from stored preferences,
 * and toString gives a log form with the Wi-Fi password masked. Fields are read and written
 * directly with no checks, so values outside the ranges named in the field comments are kept and
 * stored as given.
 */
package com.norvefen.aedmanage.data.model.local;

import com.norvefen.aedmanage.data.source.local.PreferenceSource;

/**
 * @Desc AED的配置
 */
public class AedConfig extends BaseModel {

    /** 设备编号 */
    public String deviceNo;
    /** AED机型 */
    public String aedModel;
    /** AED图片 */
    public String aedPicture;
    /** 是否共享AED * 0-关，1-开 */
    public int share_aed;
    /** AED地址 */
    public String aed_address;
    /** 4G状态 * 0-关，1-开 */
    public int net;
    /**移动数据连接状态 未连接 连接中 已连接*/
    public int mobile_state = -1;
    /**wlan连接状态 未连接 连接中 已连接*/
    public int wlan_state = -1;
    /** APN数据 */
    public String apn_data;
    /** wifi名称 */
    public String net_wifi_name;
    /** wifi密码 */
    public String net_wifi_password;
    /** 功能选择 */
    public String func;
    /** AED固件版本号 */
    public String ac_version;
    /** 语言设置 * 1-2-4-8分别对应中-英-法-德 */
    public int language_count;
    /** 声音选择(HS) */
    public String language_option;
    /** 中文 * 0-关，1-开 */
    public int language1;
    /** 英文 * 0-关，1-开 */
    public int language2;
    /** 法文 * 0-关，1-开 */
    public int language3;
    /** 德文 * 0-关，1-开 */
    public int language4;
    /** 俄文 * 0-关，1-开 */
    public int language5;
    /** 其他 * 0-关，1-开 */
    public int language6;
    /** 声音自动 * 0-关，1-开 */
    public String sound_auto;
    /** 声音音量 */
    public String sound_level;
    /** 视频录制 * 0-关，1-开 */
    public int video_recording;
    /** 屏幕亮度 */
    public int screen_light;
    /** 小检测周期 * 0-7天、1-14天、2-月检（如设置为月检，其他2项检测时间将不可设置） */
    public String minor_check_cycle;
    /** 小检测日期 */
    public String minor_check_date;
    /** 小检测时钟 */
    public String minor_check_hour;
    /** 小检测分钟 */
    public String minor_check_minute;
    /** 月检日期 */
    public String month_check;
    /** 年检日期 */
    public String year_check;
    /** 时区 */
    public String tzName;
    /** 时区详情 */
    public String tzDetail;
    /**
     * 设备当前的板A的版本 自增（叠加）
     * 1 代表 无彩屏 8M
     * 2 代表 彩屏
     * 4 代表 有移动数据
     * 8 代表 16M
     **/
    public int boardAModel;
    /*
     *  0 无  - 1- 无线版本 - 2 -有线版本
     */
    public int boardBModel;
    /**
     * 根据此值进来判断是否有摄像头
     * 0 无  - 1- 有摄像头  - 2 -没有摄像头
     */
    public int cameraModel;
    //屏幕数据反转设置
    public int lcdModel;
    //彩屏界面样式选择
    public int screenModel;
    //LTE模块信息
    public int lteModel;
    //wifi模块信息
    public int wifiModel;
    //蓝牙模块信息
    public int bleModel;
    //血氧模块信息
    public int boModel;

    /** 儿成人按键位置ui是否需要兼容 */
    public int lanButtonPos;

    /** 等待提示界面上的按键名称 */
    public int adultChildButtonPos;

    /** 是否有OK响应屏 */
    public int hasOkScreen;

    /** 相比有ok屏，是否有红绿灯 */
    public int hasRedGreenLight;

    /** 屏和按键都没有情况(SOS最简陋的例子) */
    public int hasSosLight;

    /** 全自动二合一 0 不是二合一， 1 是二合一 */
    public int isFullAutoType;

    /** 网络优先级 */
    public int networkPriority;
    /** aed 设备模块 **/
    public String aedDeviceModel;
    /** OTA功能开关 */
    public int otaSwitch;
    /** 体征同步 1：同步 0：不同步*/
    public int vital_signs_sync;

    /**
     * Every new instance reads the device number from PreferenceSource, so a freshly built config
     * is already tagged with this device; to use another number, deviceNo has to be set after
     * construction. Apart from mobile_state and wlan_state, which start at -1, numeric fields
     * start at 0 and strings at null. AedConfigCursor.put leaves null strings out of the stored
     * record.
     */
    public AedConfig(){
        deviceNo = PreferenceSource.getAEDDeviceNo();
    }

    /**
     * Builds a one-line dump for logs. A set Wi-Fi password is replaced by six asterisks and an
     * unset one prints as null, so the text shows only whether a password exists, not its value or
     * length. Not every field is printed: mobile_state, wlan_state, apn_data, ac_version,
     * otaSwitch, vital_signs_sync and the inherited fields are left out. A new field shows here
     * only if appended by hand.
     */
    @Override
    public String toString() {
        return "AedConfig{" +
                "deviceNo='" + deviceNo + '\'' +
                ", aedModel='" + aedModel + '\'' +
                ", aedPicture='" + aedPicture + '\'' +
                ", share_aed=" + share_aed +
                ", aed_address='" + aed_address + '\'' +
                ", net=" + net +
                ", net_wifi_name='" + net_wifi_name + '\'' +
                ", net_wifi_password='" + (net_wifi_password == null ? null : "******") + '\'' +
                ", func='" + func + '\'' +
                ", language_count='" + language_count + '\'' +
                ", language1=" + language1 +
                ", language2=" + language2 +
                ", language3=" + language3 +
                ", language4=" + language4 +
                ", language5=" + language5 +
                ", language6=" + language6 +
                ", language_option=" + language_option +
                ", sound_auto='" + sound_auto + '\'' +
                ", sound_level='" + sound_level + '\'' +
                ", video_recording=" + video_recording +
                ", screen_light=" + screen_light +
                ", minor_check_cycle='" + minor_check_cycle + '\'' +
                ", minor_check_date='" + minor_check_date + '\'' +
                ", minor_check_hour='" + minor_check_hour + '\'' +
                ", minor_check_minute='" + minor_check_minute + '\'' +
                ", month_check='" + month_check + '\'' +
                ", year_check='" + year_check + '\'' +
                ", tzName='" + tzName + '\'' +
                ", tzDetail='" + tzDetail + '\'' +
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
