/*
 * Login result read through fastjson: two tokens with their expiry dates, the user uid and an int
 * role type.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class LoginResp {

    @JSONField(name = "accessToken")
    public String accessToken;

    @JSONField(name = "refreshToken")
    public String refreshToken;

    /**
     * fastjson parses this field with the given pattern, year-month-day followed by 24-hour time;
     * text in another form may fail to parse.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss", name = "accessExpiration")
    public Date accessExpiration;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss", name = "refreshExpiration")
    public Date refreshExpiration;

    /**
     * The JSON key is userUID, spelled with an upper-case ID, unlike the field name.
     */
    @JSONField(name = "userUID")
    public String userUid;

    @JSONField(name = "roleType")
    public int roleType;

}
