/*
 * Describes the local database schema in code and hands it to ObjectBox. getModel lists the
 * AedConfig and User entities, with each stored property, its type code and its fixed ids. builder
 * wraps those bytes in a BoxStoreBuilder and registers the matching entity info classes. The
 * numeric ids pair each entity, property and index with what the device store already holds, so
 * existing values should not be changed or reused.
 */
package com.norvefen.aedmanage.data.model.local;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /**
     * Both entity calls are needed. The model bytes describe AedConfig and User, and each also
     * needs its entity info registered before a store is built from this builder.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AedConfig_.__INSTANCE);
        builder.entity(User_.__INSTANCE);

        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();

        // These are high-water marks. Entity id 2 and index id 2 are the highest in use, and their
        // long values equal those given to AedConfig and its objId index, so a new entity or index
        // would take id 3.
        modelBuilder.lastEntityId(2, 3310811706714554650L);
        modelBuilder.lastIndexId(2, 3111641724478036047L);
        // Zero marks that neither entity declares a relation.
        modelBuilder.lastRelationId(0, 0);

        // AedConfig
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AedConfig");
        // lastPropertyId must equal this entity's highest property id, which is 60 here, used by
        // vital_signs_sync. Ids need not be in order or contiguous: 31 and 32 come before 7, and
        // several numbers below 60 are absent.
        entityBuilder.id(2, 3310811706714554650L).lastPropertyId(60, 8923847562345678901L);
        entityBuilder.flags(1);
            // The first five properties mirror BaseModel's fields and appear again in User with
            // their own ids. The second argument of property is the library's type code for the
            // Java field type. id and objId carry extra flags for the key and the index.
            entityBuilder.property("id", 6).id(1, 659957143092770760L).flags(129);
            // indexId must agree with the lastIndexId call above, since this is the index with the
            // highest id.
            entityBuilder.property("objId", 9).id(2, 5864100125691577498L).flags(2048).indexId(2, 3111641724478036047L);
            entityBuilder.property("deleteFlag", 5).id(3, 4946997642881609878L);
            entityBuilder.property("operateTime", 10).id(4, 4142981829267735360L);
            entityBuilder.property("deviceId", 9).id(5, 7254605897449166208L);
            entityBuilder.property("deviceNo", 9).id(6, 738078391768405601L);
            entityBuilder.property("aedModel", 9).id(31, 4293627854887641224L);
            entityBuilder.property("aedPicture", 9).id(32, 6996451583499081695L);
            entityBuilder.property("share_aed", 5).id(7, 3749418327304121569L);
            entityBuilder.property("aed_address", 9).id(8, 5184252554160638643L);
            entityBuilder.property("net", 5).id(9, 7256762683051333481L);
            entityBuilder.property("mobile_state", 5).id(55, 3809305271958422207L);
            entityBuilder.property("wlan_state", 5).id(56, 6148417399985328950L);
            entityBuilder.property("apn_data", 9).id(57, 708190560499425971L);
            entityBuilder.property("net_wifi_name", 9).id(10, 8763240153051209415L);
            entityBuilder.property("net_wifi_password", 9).id(11, 5280827152180244138L);
            entityBuilder.property("func", 9).id(51, 8274065572966189070L);
            entityBuilder.property("ac_version", 9).id(58, 6967362079554347844L);
            entityBuilder.property("language_count", 5).id(52, 6068721940830962975L);
            entityBuilder.property("language_option", 9).id(53, 4477151689987447771L);
            entityBuilder.property("language1", 5).id(12, 5866385379051185174L);
            entityBuilder.property("language2", 5).id(13, 3170829351797327815L);
            entityBuilder.property("language3", 5).id(14, 8834527404528384919L);
            entityBuilder.property("language4", 5).id(15, 5001787309520837702L);
            entityBuilder.property("language5", 5).id(26, 6452628239905983939L);
            entityBuilder.property("language6", 5).id(27, 7197775229301170701L);
            entityBuilder.property("sound_auto", 9).id(16, 8189337661968518180L);
            entityBuilder.property("sound_level", 9).id(17, 7286441300492294094L);
            entityBuilder.property("video_recording", 5).id(18, 5557291201473132947L);
            entityBuilder.property("screen_light", 5).id(19, 7288302681690669708L);
            entityBuilder.property("minor_check_cycle", 9).id(20, 5102394738542659373L);
            entityBuilder.property("minor_check_date", 9).id(21, 8875037133188975417L);
            entityBuilder.property("minor_check_hour", 9).id(22, 8755215284942992254L);
            entityBuilder.property("minor_check_minute", 9).id(23, 4870130100364520269L);
            entityBuilder.property("month_check", 9).id(24, 894472783557427228L);
            entityBuilder.property("year_check", 9).id(25, 221180876546952315L);
            entityBuilder.property("tzName", 9).id(29, 4020734129061420967L);
            entityBuilder.property("tzDetail", 9).id(30, 8451847663507355508L);
            entityBuilder.property("boardAModel", 5).id(33, 2133327352890417872L);
            entityBuilder.property("boardBModel", 5).id(34, 1794460818433264299L);
            entityBuilder.property("cameraModel", 5).id(35, 8164601026767423266L);
            entityBuilder.property("lcdModel", 5).id(36, 1467605758688803224L);
            entityBuilder.property("screenModel", 5).id(37, 6316351910984471284L);
            entityBuilder.property("lteModel", 5).id(38, 4049102179683831400L);
            entityBuilder.property("wifiModel", 5).id(39, 318730016104636266L);
            entityBuilder.property("bleModel", 5).id(40, 4022312899044109450L);
            entityBuilder.property("boModel", 5).id(41, 2827537509871035379L);
            entityBuilder.property("lanButtonPos", 5).id(42, 5893573303690739106L);
            entityBuilder.property("adultChildButtonPos", 5).id(43, 1221224735479886974L);
            entityBuilder.property("hasOkScreen", 5).id(44, 6899312632215086274L);
            entityBuilder.property("hasRedGreenLight", 5).id(45, 431367348790956652L);
            entityBuilder.property("hasSosLight", 5).id(46, 200433696260642512L);
            entityBuilder.property("isFullAutoType", 5).id(48, 88202589038776430L);
            entityBuilder.property("networkPriority", 5).id(49, 2620295482745003141L);
            entityBuilder.property("otaSwitch", 5).id(54, 4838322217593936608L);
            // This is the highest property id, so a new property here would take 61 and
            // lastPropertyId would move with it.
            entityBuilder.property("vital_signs_sync", 5).id(60, 8923847562345678901L);
            entityBuilder.property("aedDeviceModel", 9).id(50, 3909051696240988532L);
        // Closes this entity. The next entity() call may only follow this one.
        entityBuilder.entityDone();

        // User
        entityBuilder = modelBuilder.entity("User");
        // User has entity id 1, and its highest property id is 27, which email uses below.
        entityBuilder.id(1, 3263064872368331049L).lastPropertyId(27, 6058779175773551045L);
        entityBuilder.flags(1);
            entityBuilder.property("id", 6).id(1, 463308602746967266L).flags(129);
            // The User objId index has id 1, below the lastIndexId of 2.
            entityBuilder.property("objId", 9).id(2, 2842956728820874869L).flags(2048).indexId(1, 3109890840373696677L);
            entityBuilder.property("deleteFlag", 5).id(3, 1456203687193643755L);
            entityBuilder.property("operateTime", 10).id(4, 1518425289569175036L);
            entityBuilder.property("deviceId", 9).id(5, 3080063039707892908L);
            entityBuilder.property("phone", 9).id(7, 3374425248917650810L);
            entityBuilder.property("email", 9).id(27, 6058779175773551045L);
            entityBuilder.property("accessToken", 9).id(16, 6746048556019920281L);
            entityBuilder.property("refreshToken", 9).id(25, 2036881297060876532L);
            entityBuilder.property("accessExpiration", 10).id(23, 4147173773487099043L);
            entityBuilder.property("refreshExpiration", 10).id(24, 2089060237751244846L);
            entityBuilder.property("roleType", 5).id(26, 2684220421156216472L);
        entityBuilder.entityDone();

        // Serializes the whole model into the byte form that the BoxStoreBuilder constructor
        // takes.
        return modelBuilder.build();
    }
}
