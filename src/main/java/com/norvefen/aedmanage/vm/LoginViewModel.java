/*
 * Drives phone and email sign-in, registration, password reset, token refresh, logout and account
 * cancellation through AccountRepository. Each call is run on the io scheduler, observed on the
 * main thread and scoped to this view model through AutoDispose, with LoginCallback or
 * ContextCallback consumers built with this instance. Beside the LiveData outputs it keeps a
 * mutable SMS session: codeId, failure count, send cooldown, quota flag and an in-flight login
 * flag. sendVerifyCode consults the cooldown and quota, and login requires a codeId and refuses to
 * run twice at once. The two reset methods clear that session in different depths.
 */
package com.norvefen.aedmanage.vm;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;
import com.norvefen.aedmanage.data.model.local.User;
import com.norvefen.aedmanage.data.model.remote.response.EmailRegisterResp;
import com.norvefen.aedmanage.data.model.remote.response.LoginResp;
import com.norvefen.aedmanage.data.model.remote.response.VerifyCodeResp;
import com.norvefen.aedmanage.data.source.local.repository.AccountRepository;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.base.remote.Ret;
import com.norvefen.base.vm.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.CompletionAction;
import unnamed.ContextCallback;
import unnamed.EmailCheckSource;
import unnamed.LoginCallback;
import unnamed.LoginStateSource;
import unnamed.ResultLogConsumer;

public class LoginViewModel extends BaseViewModel {

    /**
     * User-facing message texts. Of these, only MSG_SEND_TOO_FREQUENT is used in this class, when
     * sendVerifyCode refuses to send.
     */
    public static final String MSG_VERIFY_CODE_ERROR = "验证码错误";
    public static final String MSG_SEND_TOO_FREQUENT = "发送过于频繁，请稍后再试";
    public static final String MSG_SEND_QUOTA_EXCEEDED = "今日发送次数超额";
    public static final String MSG_SEND_FAILED = "发送失败";

    public final MutableLiveData<Integer> loginStatus = new MutableLiveData<>();
    public final MutableLiveData<Ret<LoginResp>> refreshToken = new MutableLiveData<>();
    public final MutableLiveData<Ret<VerifyCodeResp>> sendVerifyCode = new MutableLiveData<>();
    public final MutableLiveData<Ret<LoginResp>> loginResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> logoutResult = new MutableLiveData<>();
    public final MutableLiveData<String> cancelAccount = new MutableLiveData<>();
    public final MutableLiveData<User> user = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emailCheckResponse = new MutableLiveData<>();
    public final MutableLiveData<Ret<EmailRegisterResp>> emailRegister = new MutableLiveData<>();
    public final MutableLiveData<Ret<String>> sendEmailVerify = new MutableLiveData<>();

    public final AccountRepository accountRepository = new AccountRepository();

    /**
     * Id of the code request in the current SMS session. login refuses to run while it is null or
     * empty, and passes it to the repository together with phone and code.
     */
    public String codeId;
    public int validMins;
    /**
     * Consecutive failed code logins, counted by onVerifyCodeLoginFailed and cleared by both reset
     * methods.
     */
    public int verifyFailCount;
    /**
     * Wall-clock time in milliseconds at which a new code may be requested; zero means no cooldown
     * is pending.
     */
    public long cooldownEndMillis;
    public boolean sendQuotaExceeded;
    /**
     * Guards login against a second request while one is in flight; it is set before subscribing
     * and cleared only by the reset methods here.
     */
    public boolean loggingIn;

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Full reset for a new SMS session, including the send cooldown and the daily quota flag, so a
     * new code can be requested at once.
     */
    public void resetSmsLoginSession() {
        codeId = null;
        validMins = 0;
        verifyFailCount = 0;
        cooldownEndMillis = 0L;
        sendQuotaExceeded = false;
        loggingIn = false;
    }

    /**
     * Unlike resetSmsLoginSession, this keeps cooldownEndMillis and sendQuotaExceeded, so a
     * successful login does not lift a running send cooldown or an exceeded quota.
     */
    public void clearSmsLoginSessionAfterSuccess() {
        codeId = null;
        validMins = 0;
        verifyFailCount = 0;
        loggingIn = false;
    }

    /**
     * @return 连续失败达到 3 次时返回 true
     */
    public boolean onVerifyCodeLoginFailed() {
        // Increment first, then compare. The first and second failures return false, and the third
        // and any later one return true until a reset clears the count.
        verifyFailCount++;
        return verifyFailCount >= 3;
    }

    public void startSendCodeCooldown(int restSeconds) {
        // Multiplies by 1000L so the product is computed in long. For example, 60 seconds sets the
        // end to now plus 60000 ms.
        cooldownEndMillis = System.currentTimeMillis() + restSeconds * 1000L;
    }

    public boolean canRequestVerifyCode() {
        // An exceeded quota blocks requests regardless of the cooldown time.
        if (sendQuotaExceeded) {
            return false;
        }
        return System.currentTimeMillis() >= cooldownEndMillis;
    }

    public long getSendCodeCooldownRemainingSeconds() {
        // Remaining milliseconds, which can be negative once the cooldown has passed. Zero or less
        // is reported as 0.
        long remain = cooldownEndMillis - System.currentTimeMillis();
        if (remain <= 0L) {
            return 0L;
        }
        // Rounds up to whole seconds, so any partial second counts as a full one. 1500 ms gives 2,
        // 1000 ms gives 1, and 1 ms gives 1.
        return (remain + 999L) / 1000L;
    }

    public int getValidMins() {
        return validMins;
    }

    public boolean hasCodeId() {
        return !TextUtils.isEmpty(codeId);
    }

    public boolean isLoggingIn() {
        return loggingIn;
    }

    public boolean isSendQuotaExceeded() {
        return sendQuotaExceeded;
    }

    public MutableLiveData<Integer> getLoginStatus() {
        return loginStatus;
    }

    public MutableLiveData<Ret<LoginResp>> getRefreshToken() {
        return refreshToken;
    }

    public MutableLiveData<Ret<VerifyCodeResp>> getSendVerifyCode() {
        return sendVerifyCode;
    }

    public MutableLiveData<Ret<LoginResp>> getLoginResult() {
        return loginResult;
    }

    public MutableLiveData<User> getUser() {
        return user;
    }

    public MutableLiveData<Boolean> getLogoutResult() {
        return logoutResult;
    }

    public MutableLiveData<String> getCancelAccount() {
        return cancelAccount;
    }

    public MutableLiveData<Boolean> getEmailCheckResponse() {
        return emailCheckResponse;
    }

    public MutableLiveData<Ret<EmailRegisterResp>> getEmailRegister() {
        return emailRegister;
    }

    public MutableLiveData<Ret<String>> getSendEmailVerify() {
        return sendEmailVerify;
    }

    public void sendVerifyCode(String phone) {
        // Both a running cooldown and an exceeded quota lead here, and both are reported with the
        // too-frequent message. postValue delivers the failed Ret to observers asynchronously on
        // the main thread, and no request is made.
        if (!canRequestVerifyCode()) {
            Ret<VerifyCodeResp> r = Ret.newRet(false);
            r.msg = MSG_SEND_TOO_FREQUENT;
            sendVerifyCode.postValue(r);
            return;
        }
        accountRepository.sendVerifyCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new LoginCallback(this, phone),
                        new LoginCallback(this, 2),
                        new CompletionAction(2));
    }

    public void login(String phone, String verifyCode) {
        // Without a codeId from a prior sendVerifyCode, the attempt is only logged and dropped, so
        // no result is posted.
        if (TextUtils.isEmpty(codeId)) {
            Logger.w("LoginViewModel", "phonelogin blocked: no codeId in session");
            return;
        }
        if (loggingIn) {
            return;
        }
        // Set before the request starts, so a repeated call returns early until a reset method
        // clears the flag.
        loggingIn = true;
        accountRepository.login(phone, verifyCode, codeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new LoginCallback(this, 8),
                        new LoginCallback(this, 10),
                        new CompletionAction(2));
    }

    /**
     * Email login has no session checks and no in-flight guard, so repeated calls each start a
     * request.
     */
    public void emailLogin(String email,String password){

        accountRepository.emailLogin(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new LoginCallback(this, 11),
                        new LoginCallback(this, 12),
                        new CompletionAction(2));
    }

    /**
     * Builds an Observable from LoginStateSource and runs it on the io scheduler, delivering
     * results on the main thread.
     */
    public void isLogin() {
        Observable.create(new LoginStateSource(this, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new LoginCallback(this, 13),
                        new LoginCallback(this, 14),
                        new CompletionAction(2));
    }


    /**
     * Logs the email and runs EmailCheckSource. Only value and error consumers are passed, with no
     * completion action.
     */
    public void checkEmail(String email){
        Logger.i("LoginViewModel", "checkEmail email : " + email);
        Observable.create(new EmailCheckSource(email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new LoginCallback(this,6),
                        new LoginCallback(this,7));
    }

    public void emailRegister(String email, String verifyCode){
        accountRepository.emailRegister(email,verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new LoginCallback(this,15),
                        new LoginCallback(this,16),
                        new CompletionAction(2));
    }

    public void sendEmailVerify(String email, String code){
        accountRepository.sendEmailVerification(email,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new LoginCallback(this, 17),
                        new LoginCallback(this, 18),
                        new CompletionAction(2));
    }

    public void sendResetPwEmailVerify(String email, String code){
        accountRepository.sendResetPwEmailVerify(email,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new LoginCallback(this, 4),
                        new LoginCallback(this, 5),
                        new CompletionAction(2));
    }

    public void emailResetPw(String email, String code){
        accountRepository.emailResetPw(email,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new LoginCallback(this, 0),
                        new LoginCallback(this, 9),
                        new CompletionAction(2));
    }

    public void refreshToken() {
        accountRepository.refreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new LoginCallback(this,19),
                        new LoginCallback(this,20),
                        new CompletionAction(2));
    }

    /**
     * Passes the caller's Context to ContextCallback for both the result and the error path.
     */
    public void logout(Context context) {
        accountRepository.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new ContextCallback(this,context,1),
                        new ContextCallback(this,context,2),
                        new CompletionAction(2));

    }

    /**
     * Has no observeOn, so the consumers run on the io thread the source is subscribed on rather
     * than on the main thread.
     */
    public void getLoginUser() {
        Observable.create(new LoginStateSource(this, 1))
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new LoginCallback(this,21),
                        new ResultLogConsumer(1),
                        new CompletionAction(2));

    }

    /**
     * The result goes to ContextCallback with the Context, while the error goes to LoginCallback
     * without it.
     */
    public void accountCancel(Context context) {
        accountRepository.accountCancel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new ContextCallback(this,context,0),
                        new LoginCallback(this,3),
                        new CompletionAction(2));

    }

}
