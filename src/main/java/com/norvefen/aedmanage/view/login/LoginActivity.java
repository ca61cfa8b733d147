/*
 * Runs the login screen in one of two modes chosen by loginType: phone number with a verification
 * code, or email with a password. Each click is checked locally first (agreement box, input
 * format, send quota, cooldown). Only then is LoginViewModel asked to send a code, log in or check
 * an email, and the replies arrive through LoginObserver instances bound to its LiveData. The
 * get-code button is driven by a VerifyCountdownTimer, which startVerifyCountdown creates, onStart
 * restarts from the remaining cooldown, and onDestroy cancels.
 */
package com.norvefen.aedmanage.view.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.databinding.ActivityLoginBinding;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.vm.LoginViewModel;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;

import unnamed.CloseClickListener;
import unnamed.InputWatcher;
import unnamed.LoginAgreementSpan;
import unnamed.LoginObserver;
import unnamed.PrivacyPolicySpan;
import unnamed.VerifyCountdownTimer;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    public static final int DEFAULT_LOGIN_FLAG = 0;

    /**
     * At most one timer is kept here. startVerifyCountdown cancels the previous one before
     * replacing it, and onDestroy cancels it.
     */
    public VerifyCountdownTimer countDownTimer;
    public LoginViewModel loginViewModel;
    public SettingAedViewModel settingViewModel;
    //登录类型，0手机号、1邮箱
    public int loginType = 0;
    public String cachedInput = "";

    /**
     * NEW_TASK with CLEAR_TASK drops every activity in the task so login becomes the only screen,
     * and lets callers start it from a context that is not an activity.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public ActivityLoginBinding createViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    /**
     * Restores the button label and enables the button only while the view model reports that the
     * daily send quota is not used up.
     */
    public final void refreshVerifyButton() {
        getBinding().tvGetVerify.setText(R.string.get_verify_code);
        getBinding().tvGetVerify.setEnabled(!loginViewModel.isSendQuotaExceeded());
    }

    /**
     * Mode 0 shows only the phone form. Mode 1 shows the email form and the register link. Any
     * other value changes nothing.
     */
    public final void updateLoginTypeViews() {
        if (loginType == 0) {
            getBinding().llMobileLogin.setVisibility(View.VISIBLE);
            getBinding().llEmailLogin.setVisibility(View.GONE);
            getBinding().registerAccount.setVisibility(View.GONE);
            getBinding().llReplaceTypeMobile.setVisibility(View.GONE);
            getBinding().llReplaceTypeEmail.setVisibility(View.GONE);
        } else if (loginType == 1) {
            getBinding().llMobileLogin.setVisibility(View.GONE);
            getBinding().llReplaceTypeEmail.setVisibility(View.GONE);
            getBinding().llEmailLogin.setVisibility(View.VISIBLE);
            getBinding().registerAccount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Seconds are turned into milliseconds for the timer, so 45 becomes 45000. Zero or a negative
     * value skips the timer and just resets the button.
     */
    public final void startVerifyCountdown(long remainingSeconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (remainingSeconds <= 0) {
            refreshVerifyButton();
            return;
        }
        getBinding().tvGetVerify.setEnabled(false);
        countDownTimer = new VerifyCountdownTimer(this, remainingSeconds * 1000L);
        countDownTimer.start();
    }

    @Override
    public void onBindView(ActivityLoginBinding binding) {
        updateLoginTypeViews();
        DoubleClickHelper.click(binding.tvGetVerify, this);
        DoubleClickHelper.click(binding.tvForgotPassword, this);
        DoubleClickHelper.click(binding.registerAccount, this);
        DoubleClickHelper.click(binding.llReplaceTypeEmail, this);
        DoubleClickHelper.click(binding.llReplaceTypeMobile, this);
        DoubleClickHelper.click(binding.tvLogin, this);
        binding.tvVersion.setText(String.format(getString(R.string.person_version), "1.0.6.31"));
        binding.tvReadAgree.setText(R.string.read_and_agree_china);
        String agreeStr = getString(R.string.read_and_agree_china);
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(agreeStr);
        // Each span range comes from searching the full sentence for the link text, so a match at
        // index 7 with length 6 covers 7 to 13. Both texts must appear in read_and_agree_china:
        // otherwise indexOf returns -1 and setSpan rejects the negative start.
        int userAgreementStart = agreeStr.indexOf(getString(R.string.user_agreement));
        int userAgreementEnd = userAgreementStart + getString(R.string.user_agreement).length();
        int privacyPolicyStart = agreeStr.indexOf(getString(R.string.privacy_policy));
        int privacyPolicyEnd = privacyPolicyStart + getString(R.string.privacy_policy).length();
        spanStr.setSpan(new LoginAgreementSpan(this), userAgreementStart, userAgreementEnd, 0);
        spanStr.setSpan(new PrivacyPolicySpan(this), privacyPolicyStart, privacyPolicyEnd, 0);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.tvReadAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvReadAgree.setText(spanStr, TextView.BufferType.SPANNABLE);
        // A transparent highlight hides the color flash when a link is tapped.
        binding.tvReadAgree.setHighlightColor(Color.TRANSPARENT);
        binding.logoChina.setVisibility(View.VISIBLE);
        binding.logoOversea.setVisibility(View.GONE);
        binding.etPhoneNo.addTextChangedListener(new InputWatcher(2, this));
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        // Each LoginObserver gets its own code, 0 to 4, one per observed LiveData, and all of them
        // follow this activity's lifecycle.
        loginViewModel.getSendVerifyCode().observe(this, new LoginObserver(this, 0));
        loginViewModel.getLoginResult().observe(this, new LoginObserver(this, 1));
        loginViewModel.getUser().observe(this, new LoginObserver(this, 2));
        loginViewModel.getEmailCheckResponse().observe(this, new LoginObserver(this, 3));
        settingViewModel.getIsHasConfig().observe(this, new LoginObserver(this, 4));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_verify) {
            // The checks run in order and the first failure stops the request: agreement box,
            // phone format, daily quota, then the view model's own gate, which returns without any
            // message.
            if (!getBinding().cbPrivacyAgreement.isChecked()) {
                mToast.showToast(R.string.agree_licence_china);
                return;
            }
            if (!CommonUtil.isMobile(getBinding().etPhoneNo.getText().toString())) {
                mToast.showToast(R.string.please_input_phone);
                return;
            }
            if (loginViewModel.isSendQuotaExceeded()) {
                ToastUtils.showLong("今日发送次数超额");
                return;
            }
            if (!loginViewModel.canRequestVerifyCode()) {
                return;
            }
            // If a code id already exists from an earlier request, the typed code is cleared
            // before a new one is sent.
            if (loginViewModel.hasCodeId()) {
                getBinding().etVerifyCode.setText("");
            }
            // The button is disabled and a progress dialog is shown before the request goes out.
            getBinding().tvGetVerify.setEnabled(false);
            showProgressDialog();
            String phoneno = getBinding().etPhoneNo.getText().toString();
            loginViewModel.sendVerifyCode(phoneno);
        } else if (v.getId() == R.id.tv_login) {
            if (!getBinding().cbPrivacyAgreement.isChecked()) {
                mToast.showToast(R.string.agree_licence_china);
                return;
            }
            // Email mode does not log in here. It checks that both fields are filled, disables the
            // login button and only calls checkEmail, whose result reaches the emailCheckResponse
            // observer.
            if (loginType != 0) {
                if (TextUtils.isEmpty(getBinding().etEmail.getText().toString().trim())) {
                    mToast.showToast(R.string.input_email_hint);
                    return;
                }
                if (TextUtils.isEmpty(getBinding().etPassword.getText().toString().trim())) {
                    mToast.showToast(R.string.input_password);
                    return;
                }
                showProgressDialog();
                getBinding().tvLogin.setEnabled(false);
                loginViewModel.checkEmail(getBinding().etEmail.getText().toString().trim());
                return;
            }
            if (!CommonUtil.isMobile(getBinding().etPhoneNo.getText().toString())) {
                mToast.showToast(R.string.please_input_phone);
                return;
            }
            // Codes shorter than five characters are refused, so 1234 fails and 12345 passes;
            // longer input is not rejected here.
            if (getBinding().etVerifyCode.getText().toString().length() < 5) {
                mToast.showToast(R.string.please_input_verify_code);
                return;
            }
            // Login is refused until the view model holds a code id.
            if (!loginViewModel.hasCodeId()) {
                mToast.showToast(R.string.please_get_verify_code_first);
                return;
            }
            // Returns without a message while a login is in progress, so repeated taps do not send
            // a second request.
            if (loginViewModel.isLoggingIn()) {
                return;
            }
            showProgressDialog();
            getBinding().tvLogin.setEnabled(false);
            //登录
            loginViewModel.login(getBinding().etPhoneNo.getText().toString(), getBinding().etVerifyCode.getText().toString());
        } else if (v.getId() == R.id.tv_forgot_password) {
            // Forgot password opens the register screen with page type 1 and the typed email
            // filled in. Register uses page type 0 with no email.
            RegisterEmailAccountActivity.startActivity(this, 1, getBinding().etEmail.getText().toString().trim());
        } else if (v.getId() == R.id.register_account) {
            RegisterEmailAccountActivity.startActivity(this, 0, "");
        } else if (v.getId() == R.id.ll_replace_type_email) {
            loginType = 1;
            updateLoginTypeViews();
        } else if (v.getId() == R.id.ll_replace_type_mobile) {
            loginType = 0;
            updateLoginTypeViews();
        }
    }

    @Override
    public void onDestroy() {
        // The timer was built with this activity, so it is cancelled and dropped before the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first use, CloseClickListener with code 10 is posted 500 ms later on a Handler bound
        // to the current thread's looper.
        if (PreferenceSource.isFirstUse()) {
            new Handler().postDelayed(new CloseClickListener(10, this), 500);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cooldown is restored only in phone mode and only after onBindView has set the view
        // model. If the quota is used up, the button stays disabled. Otherwise a positive
        // remaining time restarts the countdown, so returning with 20 s left runs a 20 s timer.
        if (loginType != 0 || loginViewModel == null) {
            return;
        }
        if (loginViewModel.isSendQuotaExceeded()) {
            getBinding().tvGetVerify.setEnabled(false);
            return;
        }
        long remainingSeconds = loginViewModel.getSendCodeCooldownRemainingSeconds();
        if (remainingSeconds > 0) {
            startVerifyCountdown(remainingSeconds);
        }
    }
}
