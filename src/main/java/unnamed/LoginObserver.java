/*
 * Turns LiveData updates on the login screen into UI work, with kind choosing which stream the
 * instance handles. Kinds 0 to 3 cover the SMS code result, the login result, prefilling the
 * fields and the e-mail check. Any other kind hands routing to StartupObserver.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.User;
import com.norvefen.aedmanage.databinding.ActivityLoginBinding;
import com.norvefen.aedmanage.view.login.LoginActivity;
import com.norvefen.base.remote.Ret;

/**
 * LoginActivity observers: 0 SMS code sent, 1 login result, 2 stored user, 3 e-mail check,
 * 4 whether a device config is known (routes on).
 */
public final class LoginObserver implements Observer {
    public final LoginActivity activity;
    public final int kind;

    public LoginObserver(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Shared failure path: it closes the progress dialog, enables the login button again and shows
     * msg, or the fallback string resource when msg is null or empty.
     */
    public void fail(String msg, int fallbackRes) {
        activity.dismissProgressDialog();
        activity.getBinding().tvLogin.setEnabled(true);
        if (TextUtils.isEmpty(msg)) {
            activity.mToast.showToast(fallbackRes);
        } else {
            activity.mToast.showToast(msg);
        }
    }

    @Override
    public void onChanged(Object o) {
        LoginActivity a = activity;
        ActivityLoginBinding binding = a.getBinding();
        switch (kind) {
            case 0: {
                Ret ret = (Ret) o;
                a.dismissProgressDialog();
                if (ret.success) {
                    a.mToast.showToast(R.string.code_send_success);
                    // The countdown starts from the cooldown the view model still reports, so it
                    // does not always restart from a full interval.
                    a.startVerifyCountdown(a.loginViewModel.getSendCodeCooldownRemainingSeconds());
                } else {
                    a.mToast.showToast(TextUtils.isEmpty(ret.msg) ? a.getString(R.string.send_code_failed) : ret.msg);
                    a.refreshVerifyButton();
                }
                break;
            }
            case 1: {
                Ret ret = (Ret) o;
                if (ret.success) {
                    // A successful login only asks for the device config, and the progress dialog
                    // stays open.
                    a.settingViewModel.getNetAedConfig();
                } else {
                    fail(ret.msg, R.string.toast_unknow_error);
                }
                break;
            }
            case 2: {
                User user = (User) o;
                // A field is filled only while it is empty and the stored value is not, so text
                // the user has typed is never overwritten.
                if (user != null && TextUtils.isEmpty(binding.etPhoneNo.getText()) && !TextUtils.isEmpty(user.phone)) {
                    binding.etPhoneNo.setText(user.phone);
                }
                if (user != null && TextUtils.isEmpty(binding.etEmail.getText()) && !TextUtils.isEmpty(user.email)) {
                    binding.etEmail.setText(user.email);
                }
                break;
            }
            case 3:
                // Boolean.TRUE.equals treats null and false alike, and both go to the invalid
                // e-mail message.
                if (Boolean.TRUE.equals(o)) {
                    // Both inputs are trimmed, so surrounding spaces never reach the login
                    // request.
                    a.loginViewModel.emailLogin(binding.etEmail.getText().toString().trim(),
                            binding.etPassword.getText().toString().trim());
                } else {
                    fail(null, R.string.please_input_correct_email);
                }
                break;
            // Covers kind 4 and every other unlisted kind; a null value routes the same way as
            // false.
            default:
                a.dismissProgressDialog();
                StartupObserver.route(a, a.settingViewModel, Boolean.TRUE.equals(o));
                break;
        }
    }
}
