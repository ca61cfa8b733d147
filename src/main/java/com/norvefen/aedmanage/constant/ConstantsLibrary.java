/*
 * Shared constants: page addresses for the licence, privacy and sharing articles; request codes
 * for permission and settings screens; permission groups to request together; and one mutable role
 * value.
 */
package com.norvefen.aedmanage.constant;

import android.Manifest;

public class ConstantsLibrary {
    //软件使用许可与协议
    public static final String URL_SOFTWARE_LICENCE =
            "https://wx.company.example/cmsfront/?from=groupmessage#/article?UID=3c78a8c33d7a4e529387aa28665e264c";
    //隐私政策
    public static final String URL_PRIVACY =
            "https://wx.company.example/cmsfront/?from=groupmessage#/article?UID=7fe9fe6453654c3a9ad4114f482df1fa";
    //分享一下
    public static final String URL_SHARE_KNOW =
            "https://wx.company.example/cmsfront/?from=groupmessage#/article?UID=6adf0bb359b244a1abd1e1a8f6f8cde7";

    /**
     * The request codes are 16, 17, 18 and 20. They must stay distinct so result callbacks can
     * tell which request returned.
     */
    public static final int PERMISSION_REQUEST_CODE = 0x00000010;
    public static final int OPEN_BLE_CODE = 0x00000011;
    public static final int OPEN_GPS_CODE = 0x00000012;
    public static final int PERMISSION_REQUEST_SCREENSHOT_CODE = 20;
    /**
     * LOCATION_PERMISSION, FOREGROUND_LOCATION_PERMISSION and FORGROUND_LOCATION_PERMISSION hold
     * the same two permissions.
     */
    public static final String[] LOCATION_PERMISSION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    public static final String[] FOREGROUND_LOCATION_PERMISSION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION

    };
    /**
     * The BLUETOOTH_SCAN, BLUETOOTH_ADVERTISE and BLUETOOTH_CONNECT runtime permissions exist from
     * API 31.
     */
    public static final String[] BLE_PERMISSION = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT

    };
    public static final String[] CAMERA_PERMISSION = new String[]{
            Manifest.permission.CAMERA
    };
    /**
     * Empty, so requesting this group asks for nothing.
     */
    @Deprecated
    public static final String[] PHOTO_PERMISSION = new String[]{
    };

    public static final String[] FORGROUND_LOCATION_PERMISSION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * INTERNET is a normal permission granted at install, so no runtime prompt appears for it.
     */
    public static final String[] NET_PERMISSION = new String[]{
            Manifest.permission.INTERNET
    };

    public static final String[] ONE_KEY_LOGIN_PERMISSION = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };


    /**
     * Mutable static shared by all callers. It returns to 0 whenever the process restarts.
     */
    public static int roleType = 0;
}
