/*
 * Describes the AedConfig entity to ObjectBox: its store and class names, entity id, one Property
 * per persisted field, and the factories used to make cursors and read ids. Each Property pairs an
 * ordinal, equal to its index in __ALL_PROPERTIES, with a property id. AedConfigCursor copies
 * those ids into its __ID_ constants and tags every written value with them. Static fields
 * initialise in textual order, so __INSTANCE is built before the properties that reference it. The
 * array and __ID_PROPERTY are built after the properties they hold. The overridden methods only
 * hand back these constants.
 */
package com.norvefen.aedmanage.data.model.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

import unnamed.EntityHelper;

/**
 * @Desc ObjectBox Metadata
 */
public final class AedConfig_ implements EntityInfo<AedConfig> {

    /** Internal DB name "AedConfig". */
    public static final String __DB_NAME = "AedConfig";

    /** Currently "AedConfig"; must match the Java class name. */
    public static final String __ENTITY_NAME = "AedConfig";

    /**
     * Unlike __DB_NAME and __ENTITY_NAME, which both equal the class name, this number identifies
     * the entity type and is what getEntityId returns.
     */
    public static final int __ENTITY_ID = 2;

    public static final Class<AedConfig> __ENTITY_CLASS = AedConfig.class;

    /**
     * __CURSOR_FACTORY and __ID_GETTER are both EntityHelper objects that differ only in the int
     * given to the constructor, so one class serves as both this entity's CursorFactory and its
     * IdGetter. AedConfigCursor.idGetter refers to this same __ID_GETTER instance.
     */
    public static final CursorFactory<AedConfig> __CURSOR_FACTORY = new EntityHelper(15);

    public static final EntityHelper __ID_GETTER = new EntityHelper(16);

    /**
     * Must stay above the Property fields: static fields initialise top to bottom, so moving it
     * below them would give each Property a null entity.
     */
    public final static AedConfig_ __INSTANCE = new AedConfig_();

    /**
     * Property arguments are the entity, the ordinal, the property id AedConfigCursor tags values
     * with, the Java type and the field name. id also passes true and a database name to mark it
     * as the id property. put does not write it through a tagged slot; it passes it as the record
     * key of its last collect call.
     */
    public final static io.objectbox.Property<AedConfig>
            id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<AedConfig>
            objId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "objId");

    public final static io.objectbox.Property<AedConfig>
            deleteFlag = new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "deleteFlag");

    /**
     * Declared as Date; AedConfigCursor stores the long from Date.getTime.
     */
    public final static io.objectbox.Property<AedConfig>
            operateTime = new io.objectbox.Property<>(__INSTANCE, 3, 4, Date.class, "operateTime");

    public final static io.objectbox.Property<AedConfig>
            deviceId = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "deviceId");

    public final static io.objectbox.Property<AedConfig>
            deviceNo = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "deviceNo");

    /**
     * Property ids don't follow ordinal order: aedModel has ordinal 6 but id 31, while share_aed
     * at ordinal 8 has id 7. Ids 28, 47 and 59 belong to no property listed here. Stored values
     * and put are keyed by id, so changing an id here changes which stored value a field maps to.
     */
    public final static io.objectbox.Property<AedConfig>
            aedModel = new io.objectbox.Property<>(__INSTANCE, 6, 31, String.class, "aedModel");

    public final static io.objectbox.Property<AedConfig>
            aedPicture = new io.objectbox.Property<>(__INSTANCE, 7, 32, String.class, "aedPicture");

    public final static io.objectbox.Property<AedConfig>
            share_aed = new io.objectbox.Property<>(__INSTANCE, 8, 7, int.class, "share_aed");

    public final static io.objectbox.Property<AedConfig>
            aed_address = new io.objectbox.Property<>(__INSTANCE, 9, 8, String.class, "aed_address");

    public final static io.objectbox.Property<AedConfig>
            net = new io.objectbox.Property<>(__INSTANCE, 10, 9, int.class, "net");

    /**
     * mobile_state and wlan_state start at -1 in AedConfig, and int fields are always written, so
     * -1 is stored until a state is set.
     */
    public final static io.objectbox.Property<AedConfig>
            mobile_state = new io.objectbox.Property<>(__INSTANCE, 11, 55, int.class, "mobile_state");

    public final static io.objectbox.Property<AedConfig>
            wlan_state = new io.objectbox.Property<>(__INSTANCE, 12, 56, int.class, "wlan_state");

    public final static io.objectbox.Property<AedConfig>
            apn_data = new io.objectbox.Property<>(__INSTANCE, 13, 57, String.class, "apn_data");

    public final static io.objectbox.Property<AedConfig>
            net_wifi_name = new io.objectbox.Property<>(__INSTANCE, 14, 10, String.class, "net_wifi_name");

    /**
     * An ordinary String property; the masking in AedConfig.toString does not change what is
     * stored.
     */
    public final static io.objectbox.Property<AedConfig>
            net_wifi_password = new io.objectbox.Property<>(__INSTANCE, 15, 11, String.class, "net_wifi_password");

    public final static io.objectbox.Property<AedConfig>
            func = new io.objectbox.Property<>(__INSTANCE, 16, 51, String.class, "func");

    public final static io.objectbox.Property<AedConfig>
            ac_version = new io.objectbox.Property<>(__INSTANCE, 17, 58, String.class, "ac_version");

    public final static io.objectbox.Property<AedConfig>
            language_count = new io.objectbox.Property<>(__INSTANCE, 18, 52, int.class, "language_count");

    public final static io.objectbox.Property<AedConfig>
            language_option = new io.objectbox.Property<>(__INSTANCE, 19, 53, String.class, "language_option");

    public final static io.objectbox.Property<AedConfig>
            language1 = new io.objectbox.Property<>(__INSTANCE, 20, 12, int.class, "language1");

    public final static io.objectbox.Property<AedConfig>
            language2 = new io.objectbox.Property<>(__INSTANCE, 21, 13, int.class, "language2");

    public final static io.objectbox.Property<AedConfig>
            language3 = new io.objectbox.Property<>(__INSTANCE, 22, 14, int.class, "language3");

    public final static io.objectbox.Property<AedConfig>
            language4 = new io.objectbox.Property<>(__INSTANCE, 23, 15, int.class, "language4");

    public final static io.objectbox.Property<AedConfig>
            language5 = new io.objectbox.Property<>(__INSTANCE, 24, 26, int.class, "language5");

    public final static io.objectbox.Property<AedConfig>
            language6 = new io.objectbox.Property<>(__INSTANCE, 25, 27, int.class, "language6");

    public final static io.objectbox.Property<AedConfig>
            sound_auto = new io.objectbox.Property<>(__INSTANCE, 26, 16, String.class, "sound_auto");

    public final static io.objectbox.Property<AedConfig>
            sound_level = new io.objectbox.Property<>(__INSTANCE, 27, 17, String.class, "sound_level");

    public final static io.objectbox.Property<AedConfig>
            video_recording = new io.objectbox.Property<>(__INSTANCE, 28, 18, int.class, "video_recording");

    public final static io.objectbox.Property<AedConfig>
            screen_light = new io.objectbox.Property<>(__INSTANCE, 29, 19, int.class, "screen_light");

    public final static io.objectbox.Property<AedConfig>
            minor_check_cycle = new io.objectbox.Property<>(__INSTANCE, 30, 20, String.class, "minor_check_cycle");

    public final static io.objectbox.Property<AedConfig>
            minor_check_date = new io.objectbox.Property<>(__INSTANCE, 31, 21, String.class, "minor_check_date");

    public final static io.objectbox.Property<AedConfig>
            minor_check_hour = new io.objectbox.Property<>(__INSTANCE, 32, 22, String.class, "minor_check_hour");

    public final static io.objectbox.Property<AedConfig>
            minor_check_minute = new io.objectbox.Property<>(__INSTANCE, 33, 23, String.class, "minor_check_minute");

    public final static io.objectbox.Property<AedConfig>
            month_check = new io.objectbox.Property<>(__INSTANCE, 34, 24, String.class, "month_check");

    public final static io.objectbox.Property<AedConfig>
            year_check = new io.objectbox.Property<>(__INSTANCE, 35, 25, String.class, "year_check");

    public final static io.objectbox.Property<AedConfig>
            tzName = new io.objectbox.Property<>(__INSTANCE, 36, 29, String.class, "tzName");

    public final static io.objectbox.Property<AedConfig>
            tzDetail = new io.objectbox.Property<>(__INSTANCE, 37, 30, String.class, "tzDetail");

    public final static io.objectbox.Property<AedConfig>
            boardAModel = new io.objectbox.Property<>(__INSTANCE, 38, 33, int.class, "boardAModel");

    public final static io.objectbox.Property<AedConfig>
            boardBModel = new io.objectbox.Property<>(__INSTANCE, 39, 34, int.class, "boardBModel");

    public final static io.objectbox.Property<AedConfig>
            cameraModel = new io.objectbox.Property<>(__INSTANCE, 40, 35, int.class, "cameraModel");

    public final static io.objectbox.Property<AedConfig>
            lcdModel = new io.objectbox.Property<>(__INSTANCE, 41, 36, int.class, "lcdModel");

    public final static io.objectbox.Property<AedConfig>
            screenModel = new io.objectbox.Property<>(__INSTANCE, 42, 37, int.class, "screenModel");

    public final static io.objectbox.Property<AedConfig>
            lteModel = new io.objectbox.Property<>(__INSTANCE, 43, 38, int.class, "lteModel");

    public final static io.objectbox.Property<AedConfig>
            wifiModel = new io.objectbox.Property<>(__INSTANCE, 44, 39, int.class, "wifiModel");

    public final static io.objectbox.Property<AedConfig>
            bleModel = new io.objectbox.Property<>(__INSTANCE, 45, 40, int.class, "bleModel");

    public final static io.objectbox.Property<AedConfig>
            boModel = new io.objectbox.Property<>(__INSTANCE, 46, 41, int.class, "boModel");

    public final static io.objectbox.Property<AedConfig>
            lanButtonPos = new io.objectbox.Property<>(__INSTANCE, 47, 42, int.class, "lanButtonPos");

    public final static io.objectbox.Property<AedConfig>
            adultChildButtonPos = new io.objectbox.Property<>(__INSTANCE, 48, 43, int.class, "adultChildButtonPos");

    public final static io.objectbox.Property<AedConfig>
            hasOkScreen = new io.objectbox.Property<>(__INSTANCE, 49, 44, int.class, "hasOkScreen");

    public final static io.objectbox.Property<AedConfig>
            hasRedGreenLight = new io.objectbox.Property<>(__INSTANCE, 50, 45, int.class, "hasRedGreenLight");

    public final static io.objectbox.Property<AedConfig>
            hasSosLight = new io.objectbox.Property<>(__INSTANCE, 51, 46, int.class, "hasSosLight");

    public final static io.objectbox.Property<AedConfig>
            isFullAutoType = new io.objectbox.Property<>(__INSTANCE, 52, 48, int.class, "isFullAutoType");

    public final static io.objectbox.Property<AedConfig>
            networkPriority = new io.objectbox.Property<>(__INSTANCE, 53, 49, int.class, "networkPriority");

    public final static io.objectbox.Property<AedConfig>
            otaSwitch = new io.objectbox.Property<>(__INSTANCE, 54, 54, int.class, "otaSwitch");

    /**
     * vital_signs_sync has ordinal 55 but id 60, the highest id here; aedDeviceModel, last by
     * ordinal at 56, has id 50.
     */
    public final static io.objectbox.Property<AedConfig>
            vital_signs_sync = new io.objectbox.Property<>(__INSTANCE, 55, 60, int.class, "vital_signs_sync");

    public final static io.objectbox.Property<AedConfig>
            aedDeviceModel = new io.objectbox.Property<>(__INSTANCE, 56, 50, String.class, "aedDeviceModel");

    /**
     * Holds all 57 properties, each at the index equal to its ordinal. It must follow the property
     * fields, since an array built earlier would capture nulls. The unchecked cast is needed
     * because Java can't create an array of the generic Property<AedConfig> type directly.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<AedConfig>[] __ALL_PROPERTIES = new io.objectbox.Property[] {
            id,
            objId,
            deleteFlag,
            operateTime,
            deviceId,
            deviceNo,
            aedModel,
            aedPicture,
            share_aed,
            aed_address,
            net,
            mobile_state,
            wlan_state,
            apn_data,
            net_wifi_name,
            net_wifi_password,
            func,
            ac_version,
            language_count,
            language_option,
            language1,
            language2,
            language3,
            language4,
            language5,
            language6,
            sound_auto,
            sound_level,
            video_recording,
            screen_light,
            minor_check_cycle,
            minor_check_date,
            minor_check_hour,
            minor_check_minute,
            month_check,
            year_check,
            tzName,
            tzDetail,
            boardAModel,
            boardBModel,
            cameraModel,
            lcdModel,
            screenModel,
            lteModel,
            wifiModel,
            bleModel,
            boModel,
            lanButtonPos,
            adultChildButtonPos,
            hasOkScreen,
            hasRedGreenLight,
            hasSosLight,
            isFullAutoType,
            networkPriority,
            otaSwitch,
            vital_signs_sync,
            aedDeviceModel
    };

    /**
     * Aliases id so getIdProperty returns the same object as the id field; it sits after id for
     * the same initialisation-order reason.
     */
    public final static io.objectbox.Property<AedConfig> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<AedConfig> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Returns the shared static array itself, not a copy, so writing into the result changes it
     * for every caller.
     */
    @Override
    public io.objectbox.Property<AedConfig>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<AedConfig> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Each call hands back the same factory object rather than building a new one.
     */
    @Override
    public CursorFactory<AedConfig> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * getDbName and getEntityName both return "AedConfig", but they come from separate constants.
     */
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<AedConfig> getEntityClass() {
        return __ENTITY_CLASS;
    }

}
