/*
 * Emergency contact entry read through fastjson from capitalised keys such as PhoneName; the sort
 * order is kept as a string, not a number.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import com.alibaba.fastjson.annotation.JSONField;

public class EmergencyContactItem {

    @JSONField(name = "PhoneName")
    public String phoneName;

    @JSONField(name = "PhoneNumber")
    public String phoneNumber;

    @JSONField(name = "CountryCode")
    public String countryCode;

    @JSONField(name = "SortOrder")
    public String sortOrder;

    /**
     * Transient, so neither Java serialization nor fastjson writes it; it holds in-memory editing
     * state only.
     */
    public transient boolean editing;

}
