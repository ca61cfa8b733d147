/*
 * Profile and account screen. onBindView picks the default header picture by role and draws a
 * locally saved avatar over it when one is stored. It then subscribes observers to the user,
 * logout and account-cancellation results before requesting the logged-in user. Every menu row
 * goes through DoubleClickHelper to onClick. onClick opens the agreement or privacy page in a web
 * view, opens the permission or feedback screen, or shows a confirmation dialog for logging off
 * the account or logging out.
 */
package com.norvefen.aedmanage.view.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.constant.ConstantsLibrary;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.databinding.ActivityPersonalBinding;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.util.GlideUtil;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.SystemPermissionActivity;
import com.norvefen.aedmanage.view.dialog.CommonDialog;
import com.norvefen.aedmanage.view.dialog.LogoffAccountDialog;
import com.norvefen.aedmanage.view.feedback.DeviceFeedbackActivity;
import com.norvefen.aedmanage.view.web.WebViewActivity;
import com.norvefen.aedmanage.vm.LoginViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.io.File;

import unnamed.PersonalObserver;
import unnamed.PersonalDialogListener;

public class PersonalActivity extends BaseActivity<ActivityPersonalBinding> implements View.OnClickListener {

    public static final int DEFAULT_ROLE = 0;
    public LoginViewModel loginViewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalActivity.class));
    }

    @Override
    public int getTitleId() {
        return R.string.person_title;
    }

    @Override
    public void onBindView(ActivityPersonalBinding viewBinding) {
        // Role type 9 gets the manager header icon; every other role gets the ordinary one.
        viewBinding.ivHeader.setImageResource(ConstantsLibrary.roleType == 9 ? R.drawable.icon_default_header_manager : R.drawable.icon_default_header);

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.getUser().observe(this, new PersonalObserver(this, 0));

        loginViewModel.getLogoutResult().observe(this, new PersonalObserver(this, 1));
        loginViewModel.getCancelAccount().observe(this, new PersonalObserver(this, 2));
        // This runs after all three observers are attached, so the user result has a subscriber
        // when it arrives.
        loginViewModel.getLoginUser();

        DoubleClickHelper.click(viewBinding.rlUserAgreement, this);
        DoubleClickHelper.click(viewBinding.rlPrivacyPolicy, this);
        DoubleClickHelper.click(viewBinding.rlLogoffAccount, this);
        DoubleClickHelper.click(viewBinding.tvLogout, this);
        DoubleClickHelper.click(viewBinding.rlSystemPermission, this);
        DoubleClickHelper.click(viewBinding.rlFeedback, this);

        // The version shown is a fixed string formatted into the person_version resource, not one
        // read from package info.
        viewBinding.tvVersion.setText(String.format(getString(R.string.person_version), "1.0.6.31"));
        // A non-empty stored avatar path replaces the role-based header set above with a circular
        // crop of that file.
        if (!TextUtils.isEmpty(PreferenceSource.getLocalAvatar())) {
            GlideUtil.loadPicWithCircle(this, getBinding().ivHeader, new File(PreferenceSource.getLocalAvatar()));
        }

        viewBinding.rlUserAgreement.setVisibility(View.VISIBLE);
        viewBinding.tvBq.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; an id that matches no branch is ignored.
        if (v.getId() == R.id.rl_user_agreement) {
            //服务协议
            String server = CommonUtil.getAgreementUrl(v.getContext());
            // CommonUtil picks the agreement URL from the view's context, and the page opens under
            // the software licence title.
            WebViewActivity.start(PersonalActivity.this, server, getResources().getString(R.string.software_licence));
        } else if (v.getId() == R.id.rl_privacy_policy) {
            //隐私政策
            String server = CommonUtil.getPrivacyUrl(v.getContext());
            WebViewActivity.start(PersonalActivity.this, server, getResources().getString(R.string.legal_notice_privacy));
        } else if (v.getId() == R.id.rl_system_permission) {
            //系统权限
            SystemPermissionActivity.start(PersonalActivity.this);
        } else if (v.getId() == R.id.rl_logoff_account) {
            //注销账号
            LogoffAccountDialog.show(getSupportFragmentManager(), new PersonalDialogListener(this, 0));
        } else if (v.getId() == R.id.tv_logout) {
            //退出登录
            CommonDialog.show(getSupportFragmentManager(), getString(R.string.logout_confirm), "",
                    false, getString(R.string.confirm), new PersonalDialogListener(this, 1));
        } else if (v.getId() == R.id.rl_feedback) {
            // Feedback opens DeviceFeedbackActivity directly, with no extras.
            Intent intent = new Intent(this, DeviceFeedbackActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public ActivityPersonalBinding createViewBinding() {
        return ActivityPersonalBinding.inflate(getLayoutInflater());
    }

}
