package com.norvefen.aedmanage.data.model.remote.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Names the user whose accepted agreement and privacy versions are read or stored.
 */
public class PrivacyReq {

    @JSONField(name = "phone")
    public String phone;

    @JSONField(name = "email")
    public String email;

    public PrivacyReq(String phone, String email) {
        this.phone = phone;
        this.email = email;
    }

    @Override
    public String toString() {
        return "PrivacyReq{" +
                "phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
