/*
 * Static helpers that classify the current AED from values saved in PreferenceSource, rewrite
 * time-zone labels and turn ints into little-endian bytes. The device checks read preferences on
 * every call, so they follow whatever device number or model was stored last.
 */
package com.norvefen.aedmanage.util;

import android.text.TextUtils;

import com.norvefen.aedmanage.data.source.local.PreferenceSource;

import java.nio.ByteBuffer;

public class AedUtils {
    /**
     * H7/H8设备连接类型
     */
    public static final int AED_CONNECT_TYPE_H7_H8 = 0;

    /**
     * HP设备连接类型
     */
    public static final int AED_CONNECT_TYPE_HP = 1;

    public static final int AED_DEVICE_TYPE_H7 = 0;

    public static final int AED_DEVICE_TYPE_H8 = 1;

    /**
     * Swaps GMT for UTC and flips only one sign kind, '+' taking priority: "GMT+08:00" becomes
     * "UTC-08:00" and "GMT-05:00" becomes "UTC+05:00"; null or empty input gives "--".
     */
    public static String formatZone(String zone){
        if(!TextUtils.isEmpty(zone)){
            zone = zone.replace("GMT", "UTC");
            if(zone.contains("+")){
                zone = zone.replace('+', '-');
            }else if(zone.contains("-")){
                zone = zone.replace('-', '+');
            }
            return zone;
        }
        return "--";
    }
    public static int getDeviceType(){
        int deviceType = AED_DEVICE_TYPE_H7;
        String deviceNo = PreferenceSource.getAEDDeviceNo();
        // The prefix match is case-sensitive, so a number starting "h8" still counts as H7; an
        // empty number also defaults to H7.
        if(!TextUtils.isEmpty(deviceNo) && deviceNo.startsWith("H8")){
            deviceType = AED_DEVICE_TYPE_H8;
        }
        return deviceType;
    }
    public static boolean isH8Device(){
        return getDeviceType()==AED_DEVICE_TYPE_H8;
    }

    /**
     * A device number starting with "HP" in any case decides at once; otherwise the device model,
     * or the AED model when that is empty, must contain "HP" anywhere, ignoring case.
     */
    public static boolean isHpDevice() {
        String deviceNo = PreferenceSource.getAEDDeviceNo();
        boolean isHp = !TextUtils.isEmpty(deviceNo)
                && deviceNo.toUpperCase().startsWith("HP");
        if (!isHp) {
            String deviceModel = PreferenceSource.getDeviceModel();
            if (TextUtils.isEmpty(deviceModel)) {
                deviceModel = PreferenceSource.getAEDModel();
            }
            isHp = !TextUtils.isEmpty(deviceModel)
                    && deviceModel.toUpperCase().contains("HP");
        }
        return isHp;
    }

    /**
     * Returns four bytes, least significant first: 0x01020304 gives {0x04, 0x03, 0x02, 0x01};
     * negative values keep their two's-complement bytes.
     */
    public static byte[] toLittleEndianHex(int value) {
        byte[] bigEndianBytes = ByteBuffer.allocate(Integer.BYTES).putInt(value).array();

        // 创建一个新的数组来存储小端字节序的结果
        byte[] littleEndianBytes = new byte[bigEndianBytes.length];

        // 反转字节序
        for (int i = 0; i < bigEndianBytes.length; i++) {
            littleEndianBytes[i] = bigEndianBytes[bigEndianBytes.length - 1 - i];
        }
        return littleEndianBytes;
    }
}
