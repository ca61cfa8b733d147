/*
 * Phone login request: the phone number passes through EncryptUtil.encryptAES, the verification
 * code and its codeId are stored as given, and the device id comes from PreferenceSource when the
 * body is built.
 */
package com.norvefen.aedmanage.data.model.remote.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.base.util.EncryptUtil;

public class LoginBody {

    @JSONField(name = "phone")
    public String phone;

    @JSONField(name = "code")
    public String code;

    @JSONField(name = "codeId")
    public String codeId;

    @JSONField(name = "deviceId")
    public String deviceId;

    public LoginBody(String phone, String code, String codeId) {
        this.phone = EncryptUtil.encryptAES(phone);
        this.code = code;
        this.codeId = codeId;
        this.deviceId = PreferenceSource.getDeviceId();
    }

    /**
     * The printed phone is the encryptAES output, while code and codeId appear exactly as passed
     * in.
     */
    @Override
    public String toString() {
        return "LoginBody{" +
                "phone='" + phone + '\'' +
                ", code='" + code + '\'' +
                ", codeId='" + codeId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
