/*
 * ObjectBox entity for the signed-in user's phone, email, tokens, expiry dates and role. The
 * expiry checks compare the stored dates with the current time, and a missing date counts as
 * expired.
 */
package com.norvefen.aedmanage.data.model.local;

import io.objectbox.annotation.Entity;

import java.util.Date;

@Entity
public class User extends BaseModel {

    // id继承父类，id为0代表还未插入数据库。

    /** accessToken过期时间偏移量（毫秒），失效时间前5分钟就提示过期 */
    public static final long DEFAULT_EXPIRE_TIME_OFFSET = 5 * 60 * 1000;

    public String phone;
    public String email;
    public String accessToken;
    public String refreshToken;
    public Date accessExpiration;// 过期时间
    public Date refreshExpiration;
    public int roleType;// 角色

    /**
     * accessToken是否过期
     * @param expireTimeOffset 过期时间偏移量，正数为超前量，负数为延迟量，慎用负数
     * @return 是否过期
     */
    public boolean isAccessTokenExpired(long expireTimeOffset) {
        if (accessExpiration == null) {
            return true;
        }
        // Moves the deadline earlier by the offset: with an expiry of 12:00 and the default
        // 5-minute offset, the token counts as expired from 11:55.
        Date expire = new Date(accessExpiration.getTime() - expireTimeOffset);
        return new Date().after(expire);
    }

    public boolean isAccessTokenExpired() {
        return isAccessTokenExpired(DEFAULT_EXPIRE_TIME_OFFSET);
    }

    public boolean isRefreshTokenExpired() {
        if (refreshExpiration == null) {
            return true;
        }
        // No offset here, so the refresh token counts as valid until its exact expiry time.
        return new Date().after(refreshExpiration);
    }

    @Override
    public String toString() {
        return "User{" +
                "phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", accessExpiration=" + accessExpiration +
                ", refreshExpiration=" + refreshExpiration +
                ", roleType=" + roleType +
                '}';
    }
}
