package com.norvefen.bluetooth.le.device.aed;

public final class R {
    public static final class string {
        public static int app_name = 0x7f11002e;
        public static int ble_not_enabled = 0x7f110035;
        public static int ble_state_0 = 0x7f110038;
        public static int ble_state_1 = 0x7f110039;
        public static int ble_state_2 = 0x7f11003a;
        public static int location_service_not_enabled = 0x7f1100fb;
    }
}
