/*
 * Integer codes, 1001 to 1009, placed in event-bus messages so receivers can tell which event
 * arrived.
 */
package com.norvefen.aedmanage.constant;

/**
 * 推送事件常量
 */

public class EventBusConstant {

    /**
     * Values must stay unique, since receivers select on them.
     */
    public static final int  EVENT_REFRESH_CONFIG= 1001;
    public static final int  EVENT_BLE_CONNECTED= 1002;
    public static final int  EVENT_BLE_SERVICE_SUCCESS= 1003;
    public static final int  EVENT_BLE_DISCONNECTED= 1004;

    public static final int  EVENT_GET_AED_CONFIG= 1005;
    public static final int  EVENT_SET_AED_CONFIG= 1006;

    public static final int EVENT_SET_AED_HARDWARE_CONFIG = 1007;

    public static final int EVENT_SET_AED_LANGUAGE_CONFIG = 1008;
    public static final int EVENT_SOS_CALL_HISTORY = 1009;
}
