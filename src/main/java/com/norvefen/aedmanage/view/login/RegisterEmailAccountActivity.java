/*
 * Collects an email and a password, either to register a new account or to reset a forgotten
 * password, as chosen by the page type passed in the extras. onBindView sets the title and button
 * text, and in reset mode fills in the email. A tap on the action button checks both fields and
 * asks LoginViewModel to check the email. The replies come back through two RegisterObserver
 * instances.
 */
package com.norvefen.aedmanage.view.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivityRegisterEmailAccountBinding;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.vm.LoginViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;

import unnamed.InputWatcher;
import unnamed.RegisterObserver;

public class RegisterEmailAccountActivity extends BaseActivity<ActivityRegisterEmailAccountBinding> implements View.OnClickListener {

    public static final int DEFAULT_PAGE_TYPE = 0;

    public int pageType = 0;
    public String emailAccount;
    public LoginViewModel loginViewModel;
    /**
     * One InputWatcher is attached to both the email field and the password field.
     */
    public final InputWatcher inputWatcher = new InputWatcher(4, this);

    /**
     * The extras use the same key names that onBindView reads.
     */
    public static void startActivity(Context context, int pageType, String email) {
        Intent intent = new Intent(context, RegisterEmailAccountActivity.class);
        intent.putExtra("page_type", pageType);
        intent.putExtra("email_account", email);
        context.startActivity(intent);
    }

    @Override
    public ActivityRegisterEmailAccountBinding createViewBinding() {
        return ActivityRegisterEmailAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBindView(ActivityRegisterEmailAccountBinding binding) {
        DoubleClickHelper.click(binding.tvActivateAccount, this);
        binding.etEmail.addTextChangedListener(inputWatcher);
        binding.etPassword.addTextChangedListener(inputWatcher);
        // A missing page_type means register. Values other than 0 and 1 leave the layout's default
        // texts.
        pageType = getIntent().getIntExtra("page_type", 0);
        emailAccount = getIntent().getStringExtra("email_account");
        // 0: register, 1: forgot password
        if (pageType == 0) {
            binding.tvPageTitle.setText(R.string.register);
            binding.tvActivateAccount.setText(R.string.activate_account);
        } else if (pageType == 1) {
            binding.tvPageTitle.setText(R.string.forgot_password_title);
            // Reset mode fills in the email passed from the login screen and asks for a new
            // password.
            binding.etEmail.setText(emailAccount);
            binding.etPassword.setHint(getString(R.string.input_new_password));
            binding.tvActivateAccount.setText(R.string.reset_password);
        }
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Code 0 is bound to the email check result and code 1 to the registration result.
        loginViewModel.getEmailCheckResponse().observe(this, new RegisterObserver(this, 0));
        loginViewModel.getEmailRegister().observe(this, new RegisterObserver(this, 1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_activate_account) {
            // Both fields must be non-empty after trimming. Both page types then take the same
            // path through checkEmail, and any further step happens in the observers.
            if (TextUtils.isEmpty(getBinding().etEmail.getText().toString().trim())) {
                mToast.showToast(R.string.input_email_hint);
                return;
            }
            if (TextUtils.isEmpty(getBinding().etPassword.getText().toString().trim())) {
                mToast.showToast(R.string.input_password);
                return;
            }
            showProgressDialog();
            loginViewModel.checkEmail(getBinding().etEmail.getText().toString().trim());
        }
    }
}
