/*
 * Writes User objects to the ObjectBox store, tagging each field with its property id from User_.
 * put sends the fields in two batched calls: the first opens the record, and the second completes
 * it and returns the row id, which is stored back in the entity.
 */
package com.norvefen.aedmanage.data.model.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

import unnamed.MultiFacade;

/**
 * Cursor for "User".
 */
public final class UserCursor extends Cursor<User> {

    public static final MultiFacade ID_GETTER = User_.idGetter;

    /**
     * These ids are read from User_ and must match that schema, because put tags every value with
     * them.
     */
    public static final int __ID_objId = User_.objId.id;
    public static final int __ID_deleteFlag = User_.deleteFlag.id;
    public static final int __ID_operateTime = User_.operateTime.id;
    public static final int __ID_deviceId = User_.deviceId.id;
    public static final int __ID_phone = User_.phone.id;
    public static final int __ID_email = User_.email.id;
    public static final int __ID_accessToken = User_.accessToken.id;
    public static final int __ID_refreshToken = User_.refreshToken.id;
    public static final int __ID_accessExpiration = User_.accessExpiration.id;
    public static final int __ID_refreshExpiration = User_.refreshExpiration.id;
    public static final int __ID_roleType = User_.roleType.id;

    /** @hide */
    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(User entity) {
        return entity.id;
    }

    /** @hide */
    @Override
    public long put(User entity) {
        int __id6;
        String objId = entity.objId;
        // A property id of 0 marks a slot as empty, so a null string or date is left out of the
        // record instead of being written.
        __id6 = objId != null ? __ID_objId : 0;
        int __id7;
        String deviceId = entity.deviceId;
        __id7 = deviceId != null ? __ID_deviceId : 0;
        int __id8;
        String phone = entity.phone;
        __id8 = phone != null ? __ID_phone : 0;
        int __id9;
        String email = entity.email;
        __id9 = email != null ? __ID_email : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id6, objId, __id7, deviceId, __id8, phone, __id9, email);

        int __id10;
        String accessToken = entity.accessToken;
        __id10 = accessToken != null ? __ID_accessToken : 0;
        int __id11;
        String refreshToken = entity.refreshToken;
        __id11 = refreshToken != null ? __ID_refreshToken : 0;
        int __id3;
        Date operateTime = entity.operateTime;
        __id3 = operateTime != null ? __ID_operateTime : 0;
        int __id15;
        Date accessExpiration = entity.accessExpiration;
        __id15 = accessExpiration != null ? __ID_accessExpiration : 0;
        int __id16;
        Date refreshExpiration = entity.refreshExpiration;
        __id16 = refreshExpiration != null ? __ID_refreshExpiration : 0;
        int __id17;
        int deleteFlag = entity.deleteFlag;
        // Int fields can't be null, so they are always sent with their id.
        __id17 = __ID_deleteFlag;
        int __id26;
        int roleType = entity.roleType;
        __id26 = __ID_roleType;
        // An entity id of 0 asks for a new row; the returned id replaces it, so later puts update
        // that row. Unused string and number slots are filled with 0 and null, and a null date is
        // sent as 0 under id 0.
        entity.id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id10, accessToken, __id11, refreshToken,0, null, 0, null, __id3, operateTime != null ? operateTime.getTime() : 0, __id15, __id15 != 0 ? accessExpiration.getTime() : 0, __id16, __id16 != 0 ? refreshExpiration.getTime() : 0, __id17, deleteFlag,
                __id26, roleType, 0,0,
                0,0, 0,0);
        return entity.id;
    }
}
