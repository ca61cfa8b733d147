/*
 * Entry screen: shows the logo, stops LogService, and binds three StartupObserver instances to the
 * login status, refresh token and config LiveData, then schedules a delayed runnable.
 */
package com.norvefen.aedmanage.view.login;

import android.os.Handler;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivityStartUpBinding;
import com.norvefen.aedmanage.service.LogService;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.vm.LoginViewModel;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import unnamed.DispatchRunnable3;
import unnamed.StartupObserver;

public class StartupActivity extends BaseActivity<ActivityStartUpBinding> {

    public static final int DEFAULT_PAGE_TYPE = 0;

    public LoginViewModel loginViewModel;
    public SettingAedViewModel settingViewModel;

    @Override
    public ActivityStartUpBinding createViewBinding() {
        return ActivityStartUpBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBindView(ActivityStartUpBinding binding) {
        binding.icon.setImageResource(R.drawable.china_mian);
        LogService.stopService();
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        // Observer codes 0 to 2 tell the three subscriptions apart, and all of them follow this
        // activity's lifecycle.
        loginViewModel.getLoginStatus().observe(this, new StartupObserver(this, 0));
        loginViewModel.getRefreshToken().observe(this, new StartupObserver(this, 1));
        settingViewModel.getIsHasConfig().observe(this, new StartupObserver(this, 2));
        // DispatchRunnable3 with code 4 runs 2000 ms later, on a Handler for the looper of the
        // thread that calls onBindView.
        new Handler().postDelayed(new DispatchRunnable3(4, this), 2000);
    }
}
