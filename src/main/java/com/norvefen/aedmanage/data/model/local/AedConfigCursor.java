/*
 * Writes AedConfig objects into ObjectBox. put reads every persisted field, including the
 * inherited id, objId, deviceId, deleteFlag and operateTime, and streams them to the native cursor
 * in fixed-size batches tagged by property id. Those ids are copied from AedConfig_ when the class
 * loads, so the metadata and this cursor must agree on which properties exist and on their types.
 * The first batch opens the record and the last closes it and returns the id the store used, which
 * put writes back into the entity.
 */
package com.norvefen.aedmanage.data.model.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

import unnamed.EntityHelper;

/**
 * @Desc Cursor and constants for entity "AedConfig".
 */
public final class AedConfigCursor extends Cursor<AedConfig> {
    /**
     * Same EntityHelper object as AedConfig_.__ID_GETTER; getId below reads entity.id directly
     * instead.
     */
    public static final EntityHelper idGetter = AedConfig_.__ID_GETTER;

    /**
     * Each __ID_ constant copies a property id, the third Property constructor argument in
     * AedConfig_, not its ordinal: __ID_aedModel is 31 though aedModel has ordinal 6. put only
     * writes fields it lists with these constants, so a property added to AedConfig_ also needs a
     * constant here and a slot in put.
     */
    public static final int __ID_objId = AedConfig_.objId.id;

    public static final int __ID_deleteFlag = AedConfig_.deleteFlag.id;

    public static final int __ID_operateTime = AedConfig_.operateTime.id;

    public static final int __ID_deviceId = AedConfig_.deviceId.id;

    public static final int __ID_deviceNo = AedConfig_.deviceNo.id;

    public static final int __ID_aedModel = AedConfig_.aedModel.id;

    public static final int __ID_aedPicture = AedConfig_.aedPicture.id;

    public static final int __ID_share_aed = AedConfig_.share_aed.id;

    public static final int __ID_aed_address = AedConfig_.aed_address.id;

    public static final int __ID_net = AedConfig_.net.id;

    public static final int __ID_mobile_state = AedConfig_.mobile_state.id;

    public static final int __ID_wlan_state = AedConfig_.wlan_state.id;

    public static final int __ID_apn_data = AedConfig_.apn_data.id;

    public static final int __ID_net_wifi_name = AedConfig_.net_wifi_name.id;

    public static final int __ID_net_wifi_password = AedConfig_.net_wifi_password.id;

    public static final int __ID_func = AedConfig_.func.id;

    public static final int __ID_ac_version = AedConfig_.ac_version.id;

    public static final int __ID_language_count = AedConfig_.language_count.id;

    public static final int __ID_language_option = AedConfig_.language_option.id;

    public static final int __ID_language1 = AedConfig_.language1.id;

    public static final int __ID_language2 = AedConfig_.language2.id;

    public static final int __ID_language3 = AedConfig_.language3.id;

    public static final int __ID_language4 = AedConfig_.language4.id;

    public static final int __ID_language5 = AedConfig_.language5.id;

    public static final int __ID_language6 = AedConfig_.language6.id;

    public static final int __ID_sound_auto = AedConfig_.sound_auto.id;

    public static final int __ID_sound_level = AedConfig_.sound_level.id;

    public static final int __ID_video_recording = AedConfig_.video_recording.id;

    public static final int __ID_screen_light = AedConfig_.screen_light.id;

    public static final int __ID_minor_check_cycle = AedConfig_.minor_check_cycle.id;

    public static final int __ID_minor_check_date = AedConfig_.minor_check_date.id;

    public static final int __ID_minor_check_hour = AedConfig_.minor_check_hour.id;

    public static final int __ID_minor_check_minute = AedConfig_.minor_check_minute.id;

    public static final int __ID_month_check = AedConfig_.month_check.id;

    public static final int __ID_year_check = AedConfig_.year_check.id;

    public static final int __ID_tzName = AedConfig_.tzName.id;

    public static final int __ID_tzDetail = AedConfig_.tzDetail.id;

    public static final int __ID_boardAModel = AedConfig_.boardAModel.id;

    public static final int __ID_boardBModel = AedConfig_.boardBModel.id;

    public static final int __ID_cameraModel = AedConfig_.cameraModel.id;

    public static final int __ID_lcdModel = AedConfig_.lcdModel.id;

    public static final int __ID_screenModel = AedConfig_.screenModel.id;

    public static final int __ID_lteModel = AedConfig_.lteModel.id;

    public static final int __ID_wifiModel = AedConfig_.wifiModel.id;

    public static final int __ID_bleModel = AedConfig_.bleModel.id;

    public static final int __ID_boModel = AedConfig_.boModel.id;

    public static final int __ID_lanButtonPos = AedConfig_.lanButtonPos.id;

    public static final int __ID_adultChildButtonPos = AedConfig_.adultChildButtonPos.id;

    public static final int __ID_hasOkScreen = AedConfig_.hasOkScreen.id;

    public static final int __ID_hasRedGreenLight = AedConfig_.hasRedGreenLight.id;

    public static final int __ID_hasSosLight = AedConfig_.hasSosLight.id;

    public static final int __ID_isFullAutoType = AedConfig_.isFullAutoType.id;

    public static final int __ID_networkPriority = AedConfig_.networkPriority.id;

    public static final int __ID_otaSwitch = AedConfig_.otaSwitch.id;

    public static final int __ID_vital_signs_sync = AedConfig_.vital_signs_sync.id;

    public static final int __ID_aedDeviceModel = AedConfig_.aedDeviceModel.id;

    /**
     * The transaction and native cursor handle come from the caller; passing AedConfig_.__INSTANCE
     * gives the base class this entity's property list and factories.
     */
    public AedConfigCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AedConfig_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AedConfig entity) {
        // Reads the field that put overwrites after each write, so it reflects the id from this
        // object's last put.
        return entity.id;
    }

    /**
     * Writes the record in eleven collect calls and returns its id. A String or Date slot gets its
     * property id only when the value is non-null; otherwise 0 is passed, the slot is skipped, and
     * the field is left out of the record. Primitive fields can't be null, so they always carry
     * their real id and a value of 0 is stored as 0.
     */
    @Override
    public long put(AedConfig entity) {
        String objId = entity.objId;
        // Example: a null objId gives __id1 = 0, so that slot of the first batch is ignored; objId
        // "A1" gives __id1 = __ID_objId (2) and the string is written.
        int __id1 = objId != null ? __ID_objId : 0;
        String deviceId = entity.deviceId;
        int __id2 = deviceId != null ? __ID_deviceId : 0;
        String deviceNo = entity.deviceNo;
        int __id3 = deviceNo != null ? __ID_deviceNo : 0;
        String aedModel = entity.aedModel;
        int __id6 = aedModel != null ? __ID_aedModel : 0;

        // PUT_FLAG_FIRST starts a new record on this cursor and later batches add to it until the
        // final call passes PUT_FLAG_COMPLETE, so the first and last calls must stay outermost.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, objId, __id2, deviceId, __id3, deviceNo, __id6, aedModel);

        String aedPicture = entity.aedPicture;
        int __id7 = aedPicture != null ? __ID_aedPicture : 0;
        String aed_address = entity.aed_address;
        int __id9 = aed_address != null ? __ID_aed_address : 0;
        String apn_data = entity.apn_data;
        int __id14 = apn_data != null ? __ID_apn_data : 0;
        String net_wifi_name = entity.net_wifi_name;
        int __id15 = net_wifi_name != null ? __ID_net_wifi_name : 0;

        // Middle batches pass 0 as both key and flag; only the closing call carries the entity id.
        collect400000(cursor, 0, 0, __id7, aedPicture, __id9, aed_address, __id14, apn_data, __id15, net_wifi_name);

        // The Wi-Fi password is stored like any other string; only AedConfig.toString masks it.
        String net_wifi_password = entity.net_wifi_password;
        int __id16 = net_wifi_password != null ? __ID_net_wifi_password : 0;
        String func = entity.func;
        int __id17 = func != null ? __ID_func : 0;
        String ac_version = entity.ac_version;
        int __id18 = ac_version != null ? __ID_ac_version : 0;
        String language_option = entity.language_option;
        int __id20 = language_option != null ? __ID_language_option : 0;

        collect400000(cursor, 0, 0, __id16, net_wifi_password, __id17, func, __id18, ac_version, __id20, language_option);

        String sound_auto = entity.sound_auto;
        int __id27 = sound_auto != null ? __ID_sound_auto : 0;
        String sound_level = entity.sound_level;
        int __id28 = sound_level != null ? __ID_sound_level : 0;
        String minor_check_cycle = entity.minor_check_cycle;
        int __id31 = minor_check_cycle != null ? __ID_minor_check_cycle : 0;
        String minor_check_date = entity.minor_check_date;
        int __id32 = minor_check_date != null ? __ID_minor_check_date : 0;

        collect400000(cursor, 0, 0, __id27, sound_auto, __id28, sound_level, __id31, minor_check_cycle, __id32, minor_check_date);

        String minor_check_hour = entity.minor_check_hour;
        int __id33 = minor_check_hour != null ? __ID_minor_check_hour : 0;
        String minor_check_minute = entity.minor_check_minute;
        int __id34 = minor_check_minute != null ? __ID_minor_check_minute : 0;
        String month_check = entity.month_check;
        int __id35 = month_check != null ? __ID_month_check : 0;
        String year_check = entity.year_check;
        int __id36 = year_check != null ? __ID_year_check : 0;

        collect400000(cursor, 0, 0, __id33, minor_check_hour, __id34, minor_check_minute, __id35, month_check, __id36, year_check);

        String tzName = entity.tzName;
        int __id37 = tzName != null ? __ID_tzName : 0;
        String tzDetail = entity.tzDetail;
        int __id38 = tzDetail != null ? __ID_tzDetail : 0;
        String aedDeviceModel = entity.aedDeviceModel;
        int __id50 = aedDeviceModel != null ? __ID_aedDeviceModel : 0;
        // operateTime is stored as epoch milliseconds. The collect call invokes getTime only when
        // __id4 is non-zero, which is exactly when operateTime is non-null, so a null date is
        // skipped instead of throwing.
        Date operateTime = entity.operateTime;
        int __id4 = operateTime != null ? __ID_operateTime : 0;
        // In every collect313311 call the first three numeric pairs take long values and the next
        // three take int values. That is why some int fields are read into long locals and others
        // into int locals.
        long deleteFlag = entity.deleteFlag;

        long share_aed = entity.share_aed;

        int net = entity.net;

        int mobile_state = entity.mobile_state;

        int wlan_state = entity.wlan_state;

        // Layout: four object slots (tzName, tzDetail, aedDeviceModel, then an unused 0, null),
        // six id/value numeric pairs, and two trailing 0, 0 pairs that no field fills.
        collect313311(cursor, 0, 0, __id37, tzName, __id38, tzDetail, __id50, aedDeviceModel, 0, null, __id4, __id4 != 0 ? operateTime.getTime() : 0, __ID_deleteFlag, deleteFlag, __ID_share_aed, share_aed, __ID_net, net, __ID_mobile_state, mobile_state, __ID_wlan_state, wlan_state, 0, 0, 0, 0);

        long language_count = entity.language_count;

        long language1 = entity.language1;

        long language2 = entity.language2;

        int language3 = entity.language3;

        int language4 = entity.language4;

        int language5 = entity.language5;

        // Number-only batches pass 0, null for every object slot, so just the six numeric pairs
        // are written.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_language_count, language_count, __ID_language1, language1, __ID_language2, language2, __ID_language3, language3, __ID_language4, language4, __ID_language5, language5, 0, 0, 0, 0);

        long language6 = entity.language6;

        long video_recording = entity.video_recording;

        long screen_light = entity.screen_light;

        int boardAModel = entity.boardAModel;

        int boardBModel = entity.boardBModel;

        int cameraModel = entity.cameraModel;

        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_language6, language6, __ID_video_recording, video_recording, __ID_screen_light, screen_light, __ID_boardAModel, boardAModel, __ID_boardBModel, boardBModel, __ID_cameraModel, cameraModel, 0, 0, 0, 0);

        long lcdModel = entity.lcdModel;

        long screenModel = entity.screenModel;

        long lteModel = entity.lteModel;

        int wifiModel = entity.wifiModel;

        int bleModel = entity.bleModel;

        int boModel = entity.boModel;

        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_lcdModel, lcdModel, __ID_screenModel, screenModel, __ID_lteModel, lteModel, __ID_wifiModel, wifiModel, __ID_bleModel, bleModel, __ID_boModel, boModel, 0, 0, 0, 0);

        long lanButtonPos = entity.lanButtonPos;

        long adultChildButtonPos = entity.adultChildButtonPos;

        long hasOkScreen = entity.hasOkScreen;

        int hasRedGreenLight = entity.hasRedGreenLight;

        int hasSosLight = entity.hasSosLight;

        int isFullAutoType = entity.isFullAutoType;

        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_lanButtonPos, lanButtonPos, __ID_adultChildButtonPos, adultChildButtonPos, __ID_hasOkScreen, hasOkScreen, __ID_hasRedGreenLight, hasRedGreenLight, __ID_hasSosLight, hasSosLight, __ID_isFullAutoType, isFullAutoType, 0, 0, 0, 0);

        long networkPriority = entity.networkPriority;

        long otaSwitch = entity.otaSwitch;

        long vital_signs_sync = entity.vital_signs_sync;

        // The closing batch passes entity.id with PUT_FLAG_COMPLETE and returns the id used; in
        // ObjectBox an id of 0 gets a new id, while a non-zero id overwrites that record. Its
        // fourth pair is 0, 0 and unused.
        long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE, __ID_networkPriority, networkPriority, __ID_otaSwitch, otaSwitch, __ID_vital_signs_sync, vital_signs_sync, 0, 0);

        // Writing the id back lets a later put of the same object update its record instead of
        // adding another, and makes getId return it.
        entity.id = __assignedId;

        return __assignedId;
    }
}
