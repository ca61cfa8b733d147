/*
 * Both kinds read the e-mail field on each call; pageType 0 drives the registration flow and any
 * other value the password-reset flow, with the matching model call chosen at each step.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.response.EmailRegisterResp;
import com.norvefen.aedmanage.databinding.ActivityRegisterEmailAccountBinding;
import com.norvefen.aedmanage.view.login.ActivateAccountActivity;
import com.norvefen.aedmanage.view.login.RegisterEmailAccountActivity;
import com.norvefen.base.remote.Ret;

/**
 * RegisterEmailAccountActivity observers: 0 e-mail check (then register or reset the password),
 * 1 register/reset result (then the verification mail is sent and its page opened).
 */
public final class RegisterObserver implements Observer {
    public final RegisterEmailAccountActivity activity;
    public final int kind;

    public RegisterObserver(RegisterEmailAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        RegisterEmailAccountActivity a = activity;
        ActivityRegisterEmailAccountBinding binding = a.getBinding();
        String email = binding.etEmail.getText().toString().trim();
        if (kind == 0) {
            // Only Boolean.TRUE continues; false or null ends the progress dialog and asks for a
            // valid e-mail.
            if (Boolean.TRUE.equals(o)) {
                String password = binding.etPassword.getText().toString().trim();
                // The progress dialog stays up here, and the register or reset result in kind 1
                // dismisses it.
                if (a.pageType == 0) {
                    a.loginViewModel.emailRegister(email, password);
                } else {
                    a.loginViewModel.emailResetPw(email, password);
                }
            } else {
                a.dismissProgressDialog();
                a.mToast.showToast(R.string.please_input_correct_email);
            }
            return;
        }
        Ret ret = (Ret) o;
        // The dialog is dismissed before either outcome is shown.
        a.dismissProgressDialog();
        if (ret.success && ret.data != null) {
            String userId = ((EmailRegisterResp) ret.data).userId;
            if (a.pageType == 0) {
                // The verification mail is requested with the server's userId, and the activation
                // page is then opened with the same pageType, e-mail and userId.
                a.loginViewModel.sendEmailVerify(userId, email);
            } else {
                a.loginViewModel.sendResetPwEmailVerify(userId, email);
            }
            ActivateAccountActivity.startActivity(a, a.pageType, email, userId);
        } else {
            // A null or empty server message falls back to the generic unknown-error text.
            a.mToast.showToast(TextUtils.isEmpty(ret.msg) ? a.getString(R.string.toast_unknow_error) : ret.msg);
        }
    }
}
