/*
 * Builds the email login request: email and password pass through EncryptUtil.encryptAES in the
 * constructor, and the device id is read from PreferenceSource at that moment, so the body keeps
 * the id stored when it was built.
 */
package com.norvefen.aedmanage.data.model.remote.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.base.util.EncryptUtil;

public class EmailLoginBody {

    @JSONField(name = "email")
    public String email;

    @JSONField(name = "password")
    public String password;

    @JSONField(name = "deviceID")
    public String deviceID;

    public EmailLoginBody(String email, String password) {
        this.email = EncryptUtil.encryptAES(email);
        this.password = EncryptUtil.encryptAES(password);
        this.deviceID = PreferenceSource.getDeviceId();
    }

    /**
     * The printed email and password are the values returned by encryptAES, not the raw inputs.
     */
    @Override
    public String toString() {
        return "EmailLoginBody{" +
                "email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", deviceID='" + deviceID + '\'' +
                '}';
    }
}
