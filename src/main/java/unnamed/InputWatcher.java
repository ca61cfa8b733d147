/*
 * Only afterTextChanged does any work, since each case needs just the finished text. target must
 * be the activity type its kind expects, or the cast fails with ClassCastException; kinds not
 * handled, such as 3, do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.norvefen.aedmanage.databinding.ActivityEditFeedbackBinding;
import com.norvefen.aedmanage.databinding.ActivityRegisterEmailAccountBinding;
import com.norvefen.aedmanage.view.feedback.FeedBackAddActivity;
import com.norvefen.aedmanage.view.login.LoginActivity;
import com.norvefen.aedmanage.view.login.RegisterEmailAccountActivity;

/**
 * Text watchers: 1 feedback description length, 2 login phone number (a new number starts a new
 * SMS session), 4 register e-mail and password (the button needs both).
 */
public final class InputWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public InputWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 1: {
                ActivityEditFeedbackBinding binding = (ActivityEditFeedbackBinding) ((FeedBackAddActivity) target).getBinding();
                // Shows the number of characters typed so far, so 12 characters shows "12".
                binding.tvLeft.setText(String.valueOf(s.length()));
                break;
            }
            case 2: {
                LoginActivity activity = (LoginActivity) target;
                String text = s.toString();
                // Comparing with the cached text means that setting the same text again keeps the
                // running SMS session and countdown.
                if (!text.equals(activity.cachedInput)) {
                    activity.cachedInput = text;
                    // A new number voids the old session, clears the typed code and stops the
                    // countdown, and then the verify button's state is refreshed.
                    activity.loginViewModel.resetSmsLoginSession();
                    activity.getBinding().etVerifyCode.setText("");
                    // Setting the timer to null after cancelling it records that no countdown is
                    // running.
                    if (activity.countDownTimer != null) {
                        activity.countDownTimer.cancel();
                        activity.countDownTimer = null;
                    }
                    activity.refreshVerifyButton();
                }
                break;
            }
            case 4: {
                ActivityRegisterEmailAccountBinding binding = ((RegisterEmailAccountActivity) target).getBinding();
                // Both fields must be non-empty, so an e-mail with an empty password keeps the
                // button disabled.
                binding.tvActivateAccount.setEnabled(!TextUtils.isEmpty(binding.etEmail.getText())
                        && !TextUtils.isEmpty(binding.etPassword.getText()));
                break;
            }
            default:
                break;
        }
    }
}
