/*
 * Intent extra keys and device-type codes shared by the connect screens; each screen falls back to
 * TYPE_H8 when no type extra is given.
 */
package com.norvefen.aedmanage.view.connect;

public final class ConnectFlowConstants {

    public static final String EXTRA_DEVICE_TYPE = "connect_device_type";
    public static final String EXTRA_FORCE_BLE_RECONNECT = "force_ble_reconnect";
    public static final int TYPE_H8 = 1;
    public static final int TYPE_HP = 2;
    public static final int TYPE_SOS = 3;
}
