/*
 * Shows the outcome of a mail send request on ActivateAccountActivity as a toast, after closing
 * the progress dialog.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.view.login.ActivateAccountActivity;
import com.norvefen.base.remote.Ret;

/**
 * Result of sending the activation or password reset mail.
 */
public final class SendEmailVerifyObserver implements Observer<Ret<String>> {
    public final int kind;
    public final ActivateAccountActivity activity;

    public SendEmailVerifyObserver(int kind, ActivateAccountActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Ret<String> ret) {
        // The dialog is dismissed first, so it closes on both success and failure.
        activity.dismissProgressDialog();
        if (ret.success) {
            activity.mToast.showToast(R.string.send_successfully);
        } else {
            // The server's message is preferred; a null or empty msg falls back to
            // send_code_failed.
            activity.mToast.showToast(TextUtils.isEmpty(ret.msg) ? activity.getString(R.string.send_code_failed) : ret.msg);
        }
    }
}
