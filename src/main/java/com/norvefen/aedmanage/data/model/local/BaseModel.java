/*
 * Common fields for stored records: id is the local ObjectBox key and is left out of JSON, objId
 * is indexed and maps to JSON "_id", and deleteFlag maps to "dataflag" and holds DELETE_FALSE or
 * DELETE_TRUE.
 */
package com.norvefen.aedmanage.data.model.local;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;

import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

public class BaseModel implements Serializable {

    public static final int DELETE_FALSE = 0;
    public static final int DELETE_TRUE = 1;

    @Id
    @JSONField(serialize = false)
    public long id;
    @Index
    @JSONField(name = "_id")
    public String objId; //独一性

    public Date operateTime;
    public String deviceId;
    @JSONField(name = "dataflag")
    public int deleteFlag; //是否被删除

}
