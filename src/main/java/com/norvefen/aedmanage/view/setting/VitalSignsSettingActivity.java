/*
 * Shows a single on/off switch for vital-sign monitoring and, once the device reports success,
 * stores it as 1 or 0 through SettingAedViewModel. initData observes the view model's config and
 * save result, requests the locally stored config, then attaches the switch and save listeners.
 * The device's reply arrives as an EventBus Message handled on the main thread.
 */
package com.norvefen.aedmanage.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivitySettingVitalSignsBinding;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionClickListener;
import unnamed.NetCheckChangeListener;
import unnamed.VitalSignsConfigObserver;

public class VitalSignsSettingActivity extends BaseActivity<ActivitySettingVitalSignsBinding> {

    public SettingAedViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VitalSignsSettingActivity.class));
    }

    @Override
    public ActivitySettingVitalSignsBinding createViewBinding() {
        return ActivitySettingVitalSignsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        viewModel.getAedConfig().observe(this, new VitalSignsConfigObserver(this, 0));
        viewModel.getSaveResult().observe(this, new VitalSignsConfigObserver(this, 1));

        viewModel.getLocalAedConfig();

        getBinding().scVitalSigns.setOnCheckedChangeListener(new NetCheckChangeListener(2, this));

        getBinding().tvSave.setOnClickListener(new ActionClickListener(17, this));
    }


    public static final int NO_VALUE = 0;

    @Override
    public boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            case 1006: {
                boolean isSuccess = (boolean) msg.obj;
                if (isSuccess) {
                    // 生命体征监测检测开关。0:关闭 1:开启监测功能
                    int switchValue = getBinding().scVitalSigns.isChecked() ? 1 : 0;
                    viewModel.saveVitalSignsConfig(switchValue);
                } else {
                    showMessage(R.string.setting_fail);
                }
                break;
            }
            default:
                break;
        }
    }
}
