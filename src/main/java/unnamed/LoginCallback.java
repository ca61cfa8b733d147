/*
 * One consumer class handles every LoginViewModel request. The kind picks which LiveData gets the
 * result and whether the object is a Ret, a plain value or a Throwable. Error kinds wrap their
 * message in an unsuccessful Ret through failed. The SMS-code and code-login kinds also keep the
 * view model's codeId, cooldown, quota and loggingIn state in step.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.local.User;
import com.norvefen.aedmanage.data.model.remote.response.VerifyCodeResp;
import com.norvefen.aedmanage.data.source.local.repository.GlobalError;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.vm.LoginViewModel;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

/**
 * Results and errors of the account requests of LoginViewModel, posted to its LiveData. The
 * (viewModel, phone) form takes the answer to an SMS code request.
 */
public final class LoginCallback implements Consumer {
    /**
     * -1 lies outside the kinds passed to the other constructor, so the phone form cannot collide
     * with them.
     */
    public static final int KIND_SEND_CODE = -1;
    public static final int SEND_CODE_COOLDOWN_SECONDS = 60;

    public final LoginViewModel viewModel;
    public final int kind;
    public final String phone;

    public LoginCallback(LoginViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.phone = null;
    }

    public LoginCallback(LoginViewModel viewModel, String phone) {
        this.viewModel = viewModel;
        this.kind = KIND_SEND_CODE;
        this.phone = phone;
    }

    public static Ret failed(String msg) {
        Ret ret = Ret.newRet(false);
        ret.msg = msg;
        return ret;
    }

    /**
     * Turns an error into its user-facing text through GlobalError before wrapping it.
     */
    public static Ret failed(Throwable t) {
        return failed(GlobalError.getErrorMessage(t));
    }

    @Override
    public void accept(Object o) {
        LoginViewModel vm = viewModel;
        switch (kind) {
            case KIND_SEND_CODE: {
                Ret ret = (Ret) o;
                // Only a successful reply with data stores the code id and validity and starts the
                // 60-second cooldown; the reply is posted in every case.
                if (ret.success && ret.data != null) {
                    VerifyCodeResp resp = (VerifyCodeResp) ret.data;
                    vm.codeId = resp.codeId;
                    vm.validMins = resp.validMins;
                    vm.startSendCodeCooldown(SEND_CODE_COOLDOWN_SECONDS);
                    Logger.i("LoginViewModel", "sendVerifyCode ok : " + phone);
                } else if (LoginViewModel.MSG_SEND_QUOTA_EXCEEDED.equals(ret.msg)) {
                    vm.sendQuotaExceeded = true;
                }
                vm.sendVerifyCode.postValue(ret);
                break;
            }
            case 2:
                Logger.e("LoginViewModel", "sendVerifyCode", (Throwable) o);
                // A request error posts a fixed send-failed message instead of the error's own
                // text.
                vm.sendVerifyCode.postValue(failed(LoginViewModel.MSG_SEND_FAILED));
                break;
            case 8: {
                Ret ret = (Ret) o;
                // loggingIn is reset here only on failure; a success goes through
                // clearSmsLoginSessionAfterSuccess instead.
                if (ret.success) {
                    vm.clearSmsLoginSessionAfterSuccess();
                } else {
                    vm.loggingIn = false;
                    // After the third wrong code the code is spent and a new one must be asked for.
                    if (LoginViewModel.MSG_VERIFY_CODE_ERROR.equals(ret.msg) && vm.onVerifyCodeLoginFailed()) {
                        vm.codeId = null;
                    }
                }
                vm.loginResult.postValue(ret);
                break;
            }
            case 10:
                // A request error also resets loggingIn, so the view model no longer treats a
                // login as in progress.
                vm.loggingIn = false;
                vm.loginResult.postValue(failed((Throwable) o));
                break;
            case 11:
                vm.loginResult.postValue((Ret) o);
                break;
            case 12:
            case 20:
                // Kinds 12 and 20 share this error path but post to different LiveData: 12 to
                // loginResult and 20 to refreshToken.
                Ret err = failed((Throwable) o);
                (kind == 12 ? vm.loginResult : vm.refreshToken).postValue(err);
                break;
            case 13:
                vm.loginStatus.postValue((Integer) o);
                break;
            case 14:
                Logger.e("LoginViewModel", "isLogin", (Throwable) o);
                // A failed login check posts 0, so observers always get a status value.
                vm.loginStatus.postValue(0);
                break;
            case 6:
                vm.emailCheckResponse.postValue((Boolean) o);
                break;
            case 7:
                // A failed email check posts false rather than leaving the check unanswered.
                vm.emailCheckResponse.postValue(false);
                break;
            case 15:
            // Each of the pairs 15 and 0, 16 and 9, 17 and 4, and 18 and 5 posts the same way to
            // the same LiveData.
            case 0:
                vm.emailRegister.postValue((Ret) o);
                break;
            case 16:
            case 9:
                vm.emailRegister.postValue(failed((Throwable) o));
                break;
            case 17:
            case 4:
                vm.sendEmailVerify.postValue((Ret) o);
                break;
            case 18:
            case 5:
                vm.sendEmailVerify.postValue(failed((Throwable) o));
                break;
            case 19:
                vm.refreshToken.postValue((Ret) o);
                break;
            case 21:
                vm.user.postValue((User) o);
                break;
            case 3:
                Logger.e("LoginViewModel", "accountCancel", (Throwable) o);
                // Account cancellation posts the error text itself, a String, not a Ret.
                vm.cancelAccount.postValue(GlobalError.getErrorMessage((Throwable) o));
                break;
            // Kinds with no case, such as 1, are ignored.
            default:
                break;
        }
    }
}
