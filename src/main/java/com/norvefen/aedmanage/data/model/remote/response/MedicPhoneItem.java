/*
 * Phone number entry read from a PhoneNumber key; the two transient flags hold in-memory selection
 * state and are not serialized.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import com.alibaba.fastjson.annotation.JSONField;

public class MedicPhoneItem {

    @JSONField(name = "PhoneNumber")
    public String phoneNumber;

    public transient boolean isCheck;

    public transient boolean isOther;

}
