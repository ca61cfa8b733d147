package unnamed;

import android.os.CountDownTimer;

import com.norvefen.aedmanage.view.login.LoginActivity;

/**
 * Counts the SMS code cooldown down on the get-code button, one tick a second.
 */
public final class VerifyCountdownTimer extends CountDownTimer {
    public final LoginActivity activity;

    public VerifyCountdownTimer(LoginActivity activity, long millis) {
        super(millis, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getBinding().tvGetVerify.setText((millisUntilFinished + 999L) / 1000L + "s");
    }

    @Override
    public void onFinish() {
        activity.countDownTimer = null;
        activity.refreshVerifyButton();
    }
}
