/*
 * Request to send an email verification for a user: userId is stored as given, and the email
 * passes through EncryptUtil.encryptAES in the constructor.
 */
package com.norvefen.aedmanage.data.model.remote.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.norvefen.base.util.EncryptUtil;

public class SendEmailVerifyBody {

    @JSONField(name = "userId")
    public String userId;

    @JSONField(name = "email")
    public String email;

    public SendEmailVerifyBody(String userId, String email) {
        this.userId = userId;
        this.email = EncryptUtil.encryptAES(email);
    }

    /**
     * The email shown is the encryptAES result, not the address that was passed in.
     */
    @Override
    public String toString() {
        return "SendEmailVerifyBody{" +
                "userId='" + userId + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
