/*
 * Collects string constants that name stored values: login tokens, device and Wi-Fi identity,
 * first-use and privacy flags, build and update versions, the selected and connected device
 * details, an SOS number, and user and device images.
 */
package com.norvefen.aedmanage.constant;

/**
 * Each value is the literal key text, not the field name, and the casing is mixed (for example
 * "WIFI_NAME" against "device_id"). Changing a value means code that writes or reads under the old
 * text no longer reaches the same entry.
 */
public class SharedKey {

        public static final String ACCESS_TOKEN = "access_token";
        public static final String REFRESH_TOKEN = "refresh_token";
        public static final String WIFI_NAME = "WIFI_NAME";
        public static final String DEVICE_ID = "device_id";
        public static final String LOG_UPLOAD_TIME = "log_upload_time";
        public static final String PRIVACY_AGREEMENT = "privacy_agreement";
        public static final String FIRST_USE = "first_use";

        public static final String USER = "user";

        /**
         * AED_DEVICE_NO and AED_DEVICE_NO_END_SIX are separate keys, so writing one does not
         * update the other.
         */
        public static final String AED_DEVICE_NO = "AED_DEVICE_NO";
        public static final String AED_MODEL = "aed_model";

        public static final String LOGIN_MODE = "login_mode";


        public static final String APP_BUILD_TYPE = "app_build_type";
        public static final String APP_VERSION_CODE = "app_version_code";
        public static final String APP_ENVIRONMENT = "app_environment";
        public static final String OTA_CURRENT_VERSION = "ota_current_version";
        public static final String OTA_UPDATE_TASK_ID = "ota_update_task_id";
        public static final String AED_NAME = "AED_NAME";
        public static final String Device_MODEL_NAME = "Device_MODEL_NAME";
        public static final String AED_DEVICE_NO_END_SIX = "AED_DEVICE_NO_END_SIX";
        public static final String AED_MAC = "AED_MAC";

        public static final String SOS_DEVICE_TYPE = "SOS_DEVICE_TYPE";
        public static final String CURRENT_DEVICE_CATEGORY = "CURRENT_DEVICE_CATEGORY";
        public static final String BLE_CONNECTED_DEVICE_CATEGORY = "BLE_CONNECTED_DEVICE_CATEGORY";
        public static final String BLE_CONNECTED_DEVICE_NUM = "BLE_CONNECTED_DEVICE_NUM";
        public static final String SOS_HELP_NUM = "SOS_HELP_NUM";

        public static final String USER_AVATAR = "user_avatar";
        public static final String AED_PICTURE = "aed_picture";

    }
