/*
 * Wraps the account endpoints (email and phone login, registration, verification codes, password
 * reset, token refresh, logout, account cancellation, privacy version content) and keeps the
 * logged-in User in step across three stores. Most public methods build a request body, log it,
 * and return the AccountAPI Observable, sometimes mapped through LoginMapper or RefreshTokenMapper
 * with this repository passed in. The current user is looked up first in memorySource under the
 * key "user", then through the login id in PreferenceSource and the UserDAO database. saveLogin
 * and updateUser write to all three stores. forceLogout is guarded by a static flag and runs its
 * task on the main thread.
 */
package com.norvefen.aedmanage.data.source.local.repository;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norvefen.aedmanage.constant.ConstantsLibrary;
import com.norvefen.aedmanage.data.model.local.User;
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
import com.norvefen.aedmanage.data.source.local.MemorySource;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.dao.UserDAO;
import com.norvefen.aedmanage.data.source.remote.AccountAPI;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.ServiceGenerator;
import com.norvefen.base.remote.Ret;

import io.reactivex.Observable;

import unnamed.ActivityChooserLogger;
import unnamed.LoginMapper;
import unnamed.LogoutTask;
import unnamed.RefreshTokenMapper;

public class AccountRepository {
    private final String TAG = "AccountRepository";
    /**
     * Static, so it is shared by every AccountRepository instance, and volatile so a write on one
     * thread is visible on others. Once forceLogout sets it, later calls return at once until
     * something resets it.
     */
    public static volatile boolean forcingLogout = false;

    public final UserDAO userDao;
    public final AccountAPI accountApi;
    public final MemorySource memorySource;

    /**
     * Each instance creates its own UserDAO, AccountAPI service and MemorySource.
     */
    public AccountRepository() {
        userDao = new UserDAO();
        accountApi = ServiceGenerator.createService(AccountAPI.class);
        memorySource = new MemorySource();
    }

    /**
     * 注册
     */
    public Observable<Ret<EmailRegisterResp>> emailRegister(String account, String verificationCode) {
        EmailLoginBody body = new EmailLoginBody(account, verificationCode);
        Logger.i(TAG, "emailRegister body : " + body.toString());
        return accountApi.emailRegister(body);
    }

    /**
     * 登录接口
     */
    public Observable<Ret<LoginResp>> emailLogin(String account, String verificationCode) {
        EmailLoginBody body = new EmailLoginBody(account, verificationCode);
        Logger.i(TAG, "emailLogin body : " + body.toString());
        // The last LoginMapper argument is 1 here and 0 in login, which is the only difference
        // between the two mappings.
        return accountApi.emailLogin(body).map(new LoginMapper(this, account, 1));
    }

    /**
     * 登录
     */
    public Observable<Ret<LoginResp>> login(String account, String verificationCode, String deviceToken) {
        LoginBody body = new LoginBody(account, verificationCode, deviceToken);
        Logger.i(TAG, "login body : " + body.toString());
        return accountApi.login(body).map(new LoginMapper(this, account, 0));
    }

    /**
     * 刷新保存用户信息
     */
    public Observable<Ret<LoginResp>> refreshToken() {
        User user = getLoginUser();
        // With no stored user, no request is sent and a single Ret.newRet(false) is emitted, so
        // subscribers still receive one result.
        if (user == null) {
            Logger.i(TAG, "User is null");
            return Observable.just(Ret.newRet(false));
        } else {
            RefreshTokenBody body = new RefreshTokenBody(user.objId);
            Logger.i(TAG, "refreshToken body : " + body.toString());
            // RefreshTokenMapper gets 0 here, while getAuthorization passes 1 for the same
            // request.
            return accountApi.refreshToken(body).map(new RefreshTokenMapper(this, user, 0));
        }
    }

    /**
     * 保存用户信息
     */
    public final void saveLogin(LoginResp result, String phone, String email, String objId) {
        // Reuses the stored row for this objId when there is one, so logging in again updates that
        // user instead of adding another.
        User user = userDao.getByObjId(objId);
        if (null == user) {
            user = new User();
        }
        user.phone = phone;
        user.email = email;
        user.objId = objId;
        user.accessToken = result.accessToken;
        user.refreshToken = result.refreshToken;
        user.accessExpiration = result.accessExpiration;
        user.refreshExpiration = result.refreshExpiration;
        user.roleType = result.roleType;
        // The memory cache is updated even if updateUser reports failure.
        updateUser(user);
        memorySource.put("user", user);
    }


    /**
     * 登录保存数据库
     */
    public boolean updateUser(User user) {
        // Tokens and login id go to preferences before the database write, so they are stored even
        // when saveOrUpdate fails.
        PreferenceSource.setToken(user.accessToken, user.refreshToken);
        PreferenceSource.setLoginId(user.objId);
        long status = userDao.saveOrUpdate(user);
        // A status above zero counts as saved. Only then is the global ConstantsLibrary.roleType
        // updated; 0 or a negative value returns false and leaves it as it was.
        if (status > 0) {
            ConstantsLibrary.roleType = user.roleType;
            return true;
        }
        return false;
    }

    /**
     * 发送邮箱验证
     */
    public Observable<Ret<String>> sendEmailVerification(String account, String useType) {
        SendEmailVerifyBody body = new SendEmailVerifyBody(account, useType);
        Logger.i(TAG, "sendEmailVerification body : " + body.toString());
        return accountApi.sendEmailVerification(body);
    }

    /**
     * 发送重置密码邮箱验证
     */
    public Observable<Ret<String>> sendResetPwEmailVerify(String account, String useType) {
        SendEmailVerifyBody body = new SendEmailVerifyBody(account, useType);
        Logger.i(TAG, "sendResetPwEmailVerify body : " + body.toString());
        return accountApi.sendResetPwEmailVerify(body);
    }

    /**
     * 重置密码
     */
    public Observable<Ret<EmailRegisterResp>> emailResetPw(String account, String verificationCode) {
        EmailLoginBody body = new EmailLoginBody(account, verificationCode);
        Logger.i(TAG, "emailResetPw body : " + body.toString());
        return accountApi.emailResetPw(body);
    }

    /**
     * 发送短信验证码
     */
    public Observable<Ret<VerifyCodeResp>> sendVerifyCode(String phone) {
        // The request carries the phone number plus the current time in milliseconds.
        VerifyCodeBody verifyCodeBody = new VerifyCodeBody(phone, System.currentTimeMillis());
        Logger.i(TAG, "sendVerifyCode body : " + verifyCodeBody.toString());
        return accountApi.sendVerifyCode(verifyCodeBody);
    }

    /**
     * 检查是本地否保存有用户信息
     */
    public User getLoginUser() {
        // The lookup order is memory first, then preferences plus database; a database hit is
        // cached so the next call skips the DAO.
        User user = (User) memorySource.get("user");
        Logger.i(TAG, "memorySource user : " + user);
        if (user == null) {
            String loginId = PreferenceSource.getLoginId();
            Logger.i(TAG, "loginId : " + loginId);
            // TextUtils.isEmpty is true for both null and "", so either skips the database lookup
            // and the method returns null.
            if (!TextUtils.isEmpty(loginId)) {
                user = userDao.getByObjId(loginId);
                Logger.i(TAG, "dataBase user : " + user);
                if (user != null) {
                    memorySource.put("user", user);
                }
            }
        }
        if (user != null) {
            // Rewrites the preference tokens from the user found, keeping
            // PreferenceSource.getAuthorization consistent with the cached user.
            PreferenceSource.setToken(user.accessToken, user.refreshToken);
        }
        return user;
    }

    /**
     * Has three outcomes: the stored authorization if the access token is still valid, a refresh
     * request mapped with RefreshTokenMapper (flag 1) if only the access token has expired, and
     * null (not an empty Observable) when there is no user or the refresh token has expired too.
     * Callers must check for null.
     */
    public Observable<String> getAuthorization() {
        User user = getLoginUser();
        if (user == null) {
            ActivityChooserLogger.log("User is null");
            return null;
        } else if (!user.isAccessTokenExpired()) {
            return Observable.just(PreferenceSource.getAuthorization());
        }
        if (!user.isRefreshTokenExpired()) {
            RefreshTokenBody body = new RefreshTokenBody(user.objId);
            return accountApi.refreshToken(body).map(new RefreshTokenMapper(this, user, 1));
        } else {
            ActivityChooserLogger.log("refresh token expired");
            return null;
        }
    }

    /**
     * 登出
     */
    public Observable<Ret<String>> logout() {
        User user = getLoginUser();
        if (user != null) {
            RefreshTokenBody body = new RefreshTokenBody(user.objId);
            Logger.i(TAG, "logout body : " + body.toString());
            // Sends the stored authorization with the user's objId. With no user it emits
            // Ret.newRet(true), so logout counts as done, while accountCancel emits false in the
            // same case.
            return accountApi.logout(PreferenceSource.getAuthorization(), body);
        } else {
            return Observable.just(Ret.newRet(true));
        }
    }

    /**
     * 注销账号
     */
    public Observable<Ret<String>> accountCancel() {
        User user = getLoginUser();
        if (user != null) {
            RefreshTokenBody body = new RefreshTokenBody(user.objId);
            Logger.i(TAG, "accountCancel body : " + body.toString());
            return accountApi.accountCancel(PreferenceSource.getAuthorization(), body);
        } else {
            return Observable.just(Ret.newRet(false));
        }
    }

    /**
     * 获取接受版本内容
     */
    public Observable<Ret<PrivacyResp>> getVersionContent(String type, String language) {
        PrivacyReq body = new PrivacyReq(type, language);
        Logger.i(TAG, "getVersionContent body : " + body.toString());
        return accountApi.getVersionContent(body);
    }

    /**
     * 接受版本内容
     */
    public Observable<Ret<String>> acceptVersionContent(String versionNo, String type) {
        PrivacyReq body = new PrivacyReq(versionNo, type);
        Logger.i(TAG, "acceptVersionContent body : " + body.toString());
        return accountApi.acceptVersionContent(body);
    }

    /**
     * Same as the three-argument form with showMessage false.
     */
    public void forceLogout(Context c, boolean immediately) {
        forceLogout(c, immediately, false);
    }

    /**
     * 强制登出，只执行一次，在主线程中运行
     */
    public void forceLogout(Context c, boolean immediately, boolean showMessage) {
        // The check followed by the set keeps a burst of calls on the same thread down to one
        // LogoutTask.
        if (forcingLogout) {
            return;
        }
        forcingLogout = true;
        LogoutTask task = new LogoutTask(AccountRepository.this, immediately, showMessage, c);
        // On the main thread the task runs synchronously. From any other thread it is posted to
        // the main looper, so this method returns before the task has run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(task);
        }
    }

}
