/*
 * Declares the Retrofit endpoints for account handling: email and phone sign-in, email
 * registration and password reset with their verification codes, token refresh, version-content
 * fetch and accept, and logout or account cancellation. Each path is resolved against the base URL
 * of the Retrofit instance, and each @Body object is serialised by its converter into the POST
 * body. Most calls return a cold RxJava Observable, so nothing is sent until subscription and
 * every subscription sends a fresh request.
 */
package com.norvefen.aedmanage.data.source.remote;

import com.norvefen.aedmanage.data.model.remote.request.EmailLoginBody;
import com.norvefen.aedmanage.data.model.remote.request.LoginBody;
import com.norvefen.aedmanage.data.model.remote.request.PrivacyReq;
import com.norvefen.aedmanage.data.model.remote.request.RefreshTokenBody;
import com.norvefen.aedmanage.data.model.remote.request.SendEmailVerifyBody;
import com.norvefen.aedmanage.data.model.remote.request.VerifyCodeBody;
import com.norvefen.aedmanage.data.model.remote.response.EmailRegisterResp;
import com.norvefen.aedmanage.data.model.remote.response.LoginResp;
import com.norvefen.aedmanage.data.model.remote.response.PrivacyResp;
import com.norvefen.aedmanage.data.model.remote.response.VerifyCodeResp;
import com.norvefen.base.remote.Ret;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AccountAPI {

    @POST("api/m650app/account/EmailLogin")
    Observable<Ret<LoginResp>> emailLogin(@Body EmailLoginBody loginBody);

    /**
     * Registration uses EmailLoginBody, the same body type as emailLogin and emailResetPw, so all
     * three endpoints receive the same field set.
     */
    @POST("api/m650app/account/emailregister")
    Observable<Ret<EmailRegisterResp>> emailRegister(@Body EmailLoginBody registerBody);

    @POST("api/m650app/account/SendEmailVerification")
    Observable<Ret<String>> sendEmailVerification(@Body SendEmailVerifyBody emailVerifyBody);

    @POST("api/m650app/account/phonecode")
    Observable<Ret<VerifyCodeResp>> sendVerifyCode(@Body VerifyCodeBody verifyCodeBody);

    @POST("api/m650app/account/phonelogin")
    Observable<Ret<LoginResp>> login(@Body LoginBody loginBody);

    @POST("api/m650app/account/refreshtoken")
    Observable<Ret<LoginResp>> refreshToken(@Body RefreshTokenBody refreshTokenBody);

    /**
     * Hits the same endpoint as refreshToken, but as a Retrofit Call, which is run synchronously
     * with execute() or queued with enqueue() instead of subscribed; a Call runs only once, so a
     * retry needs clone().
     */
    @POST("api/m650app/account/refreshtoken")
    Call<Ret<LoginResp>> refreshTokenOnCall(@Body RefreshTokenBody refreshTokenBody);

    @POST("api/m650app/account/emailresetpw")
    Observable<Ret<EmailRegisterResp>> emailResetPw(@Body EmailLoginBody resetPwBody);

    /**
     * Differs from sendEmailVerification only by the resetpw path segment; both post a
     * SendEmailVerifyBody.
     */
    @POST("api/m650app/resetpw/SendEmailVerification")
    Observable<Ret<String>> sendResetPwEmailVerify(@Body SendEmailVerifyBody verifyBody);


    /**
     * The two version calls share the PrivacyReq body type and differ by path and payload type.
     */
    @POST("api/m650app/version/GetVersionContent")
    Observable<Ret<PrivacyResp>> getVersionContent(@Body PrivacyReq responseBody);

    @POST("api/m650app/version/AcceptVersionContent")
    Observable<Ret<String>> acceptVersionContent(@Body PrivacyReq responseBody);


    /**
     * Unlike the sign-in calls, logout and accountCancel pass the token in the Authorization
     * header exactly as given, alongside a RefreshTokenBody; Retrofit omits the header when the
     * value is null.
     */
    @POST("api/m650app/account/logout")
    Observable<Ret<String>> logout(@Header("Authorization") String authorization, @Body RefreshTokenBody refreshToken);

    @POST("api/m650app/account/cancel")
    Observable<Ret<String>> accountCancel(@Header("Authorization") String authorization, @Body RefreshTokenBody refreshToken);

}
