/*
 * Describes the User entity to ObjectBox: its names, entity id, cursor factory, id getter and one
 * Property per field. UserCursor takes its property ids and id getter from here, and queries can
 * use the Property constants to refer to fields.
 */
package com.norvefen.aedmanage.data.model.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

import unnamed.MultiFacade;

/**
 * Properties for entity "User". Can be used for QueryBuilder and for referencing DB names.
 */
public final class User_ implements EntityInfo<User> {

    public static final String __DB_NAME = "User";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "User";
    public static final Class<User> __ENTITY_CLASS = User.class;
    /**
     * The cursor factory and the id getter are both MultiFacade instances built with different
     * arguments; UserCursor reuses idGetter as its ID_GETTER.
     */
    public static final CursorFactory<User> __CURSOR_FACTORY = new MultiFacade(17);
    public static final MultiFacade idGetter = new MultiFacade(18);
    public static final User_ __INSTANCE = new User_();

    /**
     * The arguments are the position in the property list, the property id, the Java type and the
     * name; for id they also include the primary-key flag and the database name.
     */
    public static final io.objectbox.Property<User> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<User> objId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "objId");

    public static final io.objectbox.Property<User> deleteFlag = new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "deleteFlag");

    public static final io.objectbox.Property<User> operateTime = new io.objectbox.Property<>(__INSTANCE, 3, 4, Date.class, "operateTime");

    public static final io.objectbox.Property<User> deviceId = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "deviceId");

    /**
     * Property ids are not consecutive, e.g. phone is 7 but email is 27; UserCursor reads them
     * through these constants, so changing one changes which stored field that value goes to.
     */
    public static final io.objectbox.Property<User> phone = new io.objectbox.Property<>(__INSTANCE, 5, 7, String.class, "phone");

    public static final io.objectbox.Property<User> email = new io.objectbox.Property<>(__INSTANCE, 6, 27, String.class, "email");

    public static final io.objectbox.Property<User> accessToken = new io.objectbox.Property<>(__INSTANCE, 7, 16, String.class, "accessToken");

    public static final io.objectbox.Property<User> refreshToken = new io.objectbox.Property<>(__INSTANCE, 8, 25, String.class, "refreshToken");

    public static final io.objectbox.Property<User> accessExpiration = new io.objectbox.Property<>(__INSTANCE, 9, 23, Date.class, "accessExpiration");

    public static final io.objectbox.Property<User> refreshExpiration = new io.objectbox.Property<>(__INSTANCE, 10, 24, Date.class, "refreshExpiration");

    public static final io.objectbox.Property<User> roleType = new io.objectbox.Property<>(__INSTANCE, 11, 26, int.class, "roleType");

    /**
     * The order matches each property's position argument, 0 through 11.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<User>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            objId,
            deleteFlag,
            operateTime,
            deviceId,
            phone,
            email,
            accessToken,
            refreshToken,
            accessExpiration,
            refreshExpiration,
            roleType
    };

    public static final io.objectbox.Property<User> __ID_PROPERTY = id;

    @Override
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<User> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

}
