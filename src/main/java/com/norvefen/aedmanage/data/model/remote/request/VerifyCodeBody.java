/*
 * Verification code request for a phone: the number goes out encrypted, alongside a fixed appCode,
 * the caller's timestamp and a checksum from EncryptUtil.getCheckSum.
 */
package com.norvefen.aedmanage.data.model.remote.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.norvefen.base.util.EncryptUtil;

public class VerifyCodeBody {

    @JSONField(name = "appCode")
    public String appCode = "m650";

    @JSONField(name = "phone")
    public String phone;

    @JSONField(name = "timestamp")
    public Long timestamp;

    @JSONField(name = "sign")
    public String sign;

    public VerifyCodeBody(String phone, long timestamp) {
        this.phone = EncryptUtil.encryptAES(phone);
        this.timestamp = timestamp;
        // The checksum uses the raw phone rather than the encrypted field. appCode already holds
        // "m650" here, because field initializers run before the constructor body.
        this.sign = EncryptUtil.getCheckSum(phone, appCode, timestamp);
    }

    @Override
    public String toString() {
        return "VerifyCodeBody{" +
                "appCode='" + appCode + '\'' +
                ", phone='" + phone + '\'' +
                ", timestamp=" + timestamp +
                ", sign='" + sign + '\'' +
                '}';
    }
}
