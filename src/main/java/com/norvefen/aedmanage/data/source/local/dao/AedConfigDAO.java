/*
 * Finds and removes AED configuration records by device number. Saving, id derivation and objId
 * lookups come from BaseDAO.
 */
package com.norvefen.aedmanage.data.source.local.dao;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.local.AedConfig_;

import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

public class AedConfigDAO extends BaseDAO<AedConfig> {

    public AedConfigDAO() {
        super(AedConfig.class);
    }

    @Override
    public Property<AedConfig> getObjProperty(){
        return AedConfig_.objId;
    }

    public AedConfig getAedConfig(String deviceNo) {
        QueryBuilder<AedConfig> builder = box.query();
        // Only live records count: rows with deleteFlag 0 whose deviceNo matches exactly,
        // including case. Returns null when none match.
        builder.equal(AedConfig_.deleteFlag, 0L);
        builder.equal(AedConfig_.deviceNo, deviceNo, QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<AedConfig> query = builder.build();
        return query.findFirst();
    }

    public void delete(String deviceNo) {
        QueryBuilder<AedConfig> builder = box.query();
        // Unlike the lookup, this physically removes every record for the device whatever its
        // deleteFlag.
        builder.equal(AedConfig_.deviceNo, deviceNo, QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<AedConfig> query = builder.build();
        query.remove();
    }
}
