/*
 * Problem report request with an AED number, a description, image links and optional contact
 * details. The constructor passes phone and email through EncryptUtil.encryptAES only when they
 * are non-empty, so a missing contact stays null instead of being encrypted.
 */
package com.norvefen.aedmanage.data.model.remote.request;

import android.text.TextUtils;

import com.norvefen.base.util.EncryptUtil;

import java.util.Arrays;

public class ProblemReportBody {
    public String aedNum;//AED编码
    public String description;//问题描述
    public String[] imgUrls;//图片链接
    public String phone;
    public String email;

    public ProblemReportBody(String aedNum, String description, String[] imgUrls, String phone, String email) {
        this.aedNum = aedNum;
        this.description = description;
        // The array reference is stored, not copied, so later changes the caller makes to the
        // array show up in the body.
        this.imgUrls = imgUrls;
        // A null or empty input leaves the field null; an empty string is not kept.
        if (!TextUtils.isEmpty(phone)) {
            this.phone = EncryptUtil.encryptAES(phone);
        }
        if (!TextUtils.isEmpty(email)) {
            this.email = EncryptUtil.encryptAES(email);
        }
    }

    /**
     * Arrays.toString prints the links element by element, or null for a null array.
     */
    @Override
    public String toString() {
        return "ProblemReportBody{" +
                "aedNum='" + aedNum + '\'' +
                ", description='" + description + '\'' +
                ", imgUrls=" + Arrays.toString(imgUrls) +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
