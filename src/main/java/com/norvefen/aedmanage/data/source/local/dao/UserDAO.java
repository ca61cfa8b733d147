/*
 * Adds a phone existence check and a total count for User records to BaseDAO, whose objId lookups
 * use the User objId property.
 */
package com.norvefen.aedmanage.data.source.local.dao;

import com.norvefen.aedmanage.data.model.local.User;
import com.norvefen.aedmanage.data.model.local.User_;

import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

public class UserDAO extends BaseDAO<User> {

    public UserDAO() {
        super(User.class);
    }

    @Override
    public Property<User> getObjProperty() {
        return User_.objId;
    }

    public boolean isPhoneExists(String phone) {
        QueryBuilder<User> builder = box.query();
        // Exact, case-sensitive match. Soft-deleted users are counted too, because deleteFlag is
        // not filtered.
        builder.equal(User_.phone, phone, QueryBuilder.StringOrder.CASE_SENSITIVE);
        return builder.build().count() > 0;
    }

    public long getUserCount() {
        QueryBuilder<User> builder = box.query();
        return builder.build().count();
    }
}
