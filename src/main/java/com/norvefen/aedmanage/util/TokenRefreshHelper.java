/*
 * Handles access tokens: a synchronous refresh-token call serialized by one lock, plus checks that
 * classify URLs, response bodies and messages as auth failures. A refresh reads the logged-in
 * User, calls the refresh endpoint through a separately built Retrofit AccountAPI, copies the
 * returned tokens into the User and saves it through the repository. That client has no
 * Authenticator set, so a 401 on the refresh call itself is not routed back into
 * TokenAuthenticator.
 */
package com.norvefen.aedmanage.util;

import android.text.TextUtils;

import com.baronzhang.retrofit2.converter.FastJsonConverterFactory;
import com.norvefen.aedmanage.data.model.local.User;
import com.norvefen.aedmanage.data.model.remote.request.RefreshTokenBody;
import com.norvefen.aedmanage.data.model.remote.response.LoginResp;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.AccountRepository;
import com.norvefen.aedmanage.data.source.remote.AccountAPI;
import com.norvefen.base.remote.Ret;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class TokenRefreshHelper {

    private static final String TAG = "TokenRefreshHelper";
    /**
     * Serializes refreshes so only one refresh request runs at a time across threads.
     */
    public static final Object refreshLock = new Object();

    /**
     * volatile so that the double-checked creation in getAccountApi hands other threads a fully
     * built instance.
     */
    public static volatile AccountAPI accountApi;

    public static boolean refreshAccessTokenSync(AccountRepository accountRepository) {
        return refreshAccessTokenSync(accountRepository, false);
    }

    public static boolean refreshAccessTokenSync(AccountRepository accountRepository, boolean force) {
        synchronized (refreshLock) {
            User user = accountRepository.getLoginUser();
            // Without a user id there is nothing to put in the refresh body.
            if (user == null || TextUtils.isEmpty(user.objId)) {
                Logger.w(TAG, "refresh skipped: user missing");
                return false;
            }
            if (user.isRefreshTokenExpired()) {
                Logger.w(TAG, "refresh skipped: refresh token expired");
                return false;
            }
            // When not forced, a still-valid access token together with a stored Authorization
            // value counts as success without any network call.
            if (!force && !user.isAccessTokenExpired() && !TextUtils.isEmpty(PreferenceSource.getAuthorization())) {
                return true;
            }
            try {
                RefreshTokenBody body = new RefreshTokenBody(user.objId);
                Logger.i(TAG, "refreshAccessToken uid=" + user.objId + ", force=" + force);
                // execute() blocks the calling thread until the refresh response arrives, and it
                // does so while holding refreshLock.
                Ret ret = (Ret) getAccountApi().refreshTokenOnCall(body).execute().body();
                // Success needs a body, the success flag, data and a non-empty access token.
                // Anything else, including an exception, ends in false.
                if (ret != null && ret.success && ret.data != null && !TextUtils.isEmpty(((LoginResp) ret.data).accessToken)) {
                    copyLoginTokens(user, (LoginResp) ret.data);
                    accountRepository.updateUser(user);
                    Logger.i(TAG, "refreshAccessToken success");
                    return true;
                }
                Logger.w(TAG, "refreshAccessToken failed: " + (ret != null ? ret.msg : "empty response"));
            } catch (Exception e) {
                Logger.e(TAG, "refreshAccessToken exception", e);
            }
            return false;
        }
    }

    /**
     * With no user, logout is forced only if no login id is stored either; with a user, only when
     * its refresh token has expired.
     */
    public static boolean shouldForceLogout(AccountRepository accountRepository) {
        User user = accountRepository.getLoginUser();
        if (user == null) {
            return TextUtils.isEmpty(PreferenceSource.getLoginId());
        }
        return user.isRefreshTokenExpired();
    }

    public static boolean isTokenFailureMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        // The English keywords are checked on the lowercased text and the other phrases on the
        // original. For example, "Token expired" matches through token plus expired, while "token"
        // alone does not match.
        String lower = message.toLowerCase();
        return lower.contains("unauthorized")
                || lower.contains("unauthorised")
                || (lower.contains("token") && (lower.contains("invalid") || lower.contains("expired") || lower.contains("fail") || lower.contains("error") || lower.contains("denied")))
                || message.contains("未登录")
                || message.contains("登录过期")
                || message.contains("登录失效")
                || message.contains("重新登录")
                || message.contains("token无效")
                || message.contains("Token无效")
                || message.contains("令牌无效")
                || message.contains("令牌过期")
                || message.contains("鉴权失败")
                || message.contains("认证失败")
                || message.contains("授权失败");
    }

    public static boolean isUnauthorizedBusinessCode(String responseBody) {
        if (TextUtils.isEmpty(responseBody)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            // The code is stringified so that both a numeric 401 and the string "401" match.
            String code = jsonObject.has("code") ? String.valueOf(jsonObject.get("code")) : "";
            String message = jsonObject.optString("message", "");
            if (TextUtils.isEmpty(message)) {
                message = jsonObject.optString("msg", "");
            }
            // A 401 or 403 code decides at once; otherwise the message decides, with msg used when
            // message is empty. A body that is not valid JSON gives false.
            if ("401".equals(code) || "403".equals(code)) {
                return true;
            }
            return isTokenFailureMessage(message);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isAuthExemptRequest(String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL counts as exempt, so TokenAuthenticator returns null for it without
            // logging out.
            return true;
        }
        // Matched as substrings of the lowercased URL, so ".../Account/RefreshToken?x=1" is
        // exempt.
        String lower = url.toLowerCase();
        return lower.contains("account/phonelogin")
                || lower.contains("account/refreshtoken")
                || lower.contains("account/emaillogin")
                || lower.contains("account/phonecode")
                || lower.contains("account/emailregister")
                || lower.contains("account/emailresetpw")
                || lower.contains("account/logout")
                || lower.contains("account/cancel");
    }

    public static void copyLoginTokens(User user, LoginResp loginResp) {
        user.accessToken = loginResp.accessToken;
        user.refreshToken = loginResp.refreshToken;
        user.accessExpiration = loginResp.accessExpiration;
        user.refreshExpiration = loginResp.refreshExpiration;
        // userUid replaces objId only when it is present, so a response without it keeps the
        // current id.
        if (!TextUtils.isEmpty(loginResp.userUid)) {
            user.objId = loginResp.userUid;
        }
    }

    public static AccountAPI getAccountApi() {
        if (accountApi == null) {
            synchronized (TokenRefreshHelper.class) {
                if (accountApi == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .addNetworkInterceptor(ApiResponseInterceptor.withoutUnauthorizedHandling())
                            .build();
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(ServiceGenerator.getApiBaseUrl())
                            .client(client)
                            .addConverterFactory(FastJsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                    accountApi = retrofit.create(AccountAPI.class);
                }
            }
        }
        return accountApi;
    }
}
