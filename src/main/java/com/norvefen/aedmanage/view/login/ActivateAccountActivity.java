/*
 * Tells the user that an activation or password-reset email was sent and lets them either go back
 * to login or send it again. startActivity packs the page type, email and temporary user id into
 * extras. onBindView reads them back to pick the texts, and onClick uses the same page type to
 * choose which resend request goes to LoginViewModel. A SendEmailVerifyObserver watches the
 * sendEmailVerify result.
 */
package com.norvefen.aedmanage.view.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivityActivateAccountBinding;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.vm.LoginViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;

import unnamed.SendEmailVerifyObserver;

public class ActivateAccountActivity extends BaseActivity<ActivityActivateAccountBinding> implements View.OnClickListener {

    public static final int DEFAULT_PAGE_TYPE = 0;

    public int pageType = 0;
    public String emailAccount;
    public String tempUserId;
    public LoginViewModel loginViewModel;

    /**
     * The extra keys must match the ones read in onBindView.
     */
    public static void startActivity(Context context, int pageType, String emailAccount, String tempUserId) {
        Intent intent = new Intent(context, ActivateAccountActivity.class);
        intent.putExtra("page_type", pageType);
        intent.putExtra("email_account", emailAccount);
        intent.putExtra("temp_userId", tempUserId);
        context.startActivity(intent);
    }

    @Override
    public ActivityActivateAccountBinding createViewBinding() {
        return ActivityActivateAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBindView(ActivityActivateAccountBinding binding) {
        DoubleClickHelper.click(binding.tvActivateSuccess, this);
        DoubleClickHelper.click(binding.tvActivateFail, this);
        // A missing page_type falls back to 0, the activation texts. Any value other than 0 or 1
        // keeps the layout's own texts.
        pageType = getIntent().getIntExtra("page_type", 0);
        emailAccount = getIntent().getStringExtra("email_account");
        tempUserId = getIntent().getStringExtra("temp_userId");
        // 0: account activation, 1: password reset
        if (pageType == 0) {
            binding.tvPageTitle.setText(R.string.activate_account);
            // The email goes into the description through the format placeholder in the string
            // resource.
            binding.tvDesc.setText(String.format(getString(R.string.activate_desc), emailAccount));
            binding.tvActivateSuccess.setText(R.string.activate_success_go_login);
        } else if (pageType == 1) {
            binding.tvPageTitle.setText(R.string.reset_password);
            binding.tvDesc.setText(String.format(getString(R.string.reset_desc), emailAccount));
            binding.tvActivateSuccess.setText(R.string.reset_success_go_login);
        }
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.getSendEmailVerify().observe(this, new SendEmailVerifyObserver(0, this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_activate_success) {
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing LoginActivity and finishes the screens
            // above it, instead of stacking a new login page.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_activate_fail) {
            dismissProgressDialog();
            // Resends according to the page type; for any other value nothing is requested.
            if (pageType == 0) {
                loginViewModel.sendEmailVerify(tempUserId, emailAccount);
            } else if (pageType == 1) {
                loginViewModel.sendResetPwEmailVerify(tempUserId, emailAccount);
            }
        }
    }
}
