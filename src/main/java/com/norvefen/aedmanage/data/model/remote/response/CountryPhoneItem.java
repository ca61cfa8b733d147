/*
 * Country entry read through fastjson from name and phoneCode keys; isCheck is transient, so it
 * holds in-memory state only and is not serialized.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import com.alibaba.fastjson.annotation.JSONField;

public class CountryPhoneItem {

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "phoneCode")
    public String phoneCode;

    public transient boolean isCheck;

}
