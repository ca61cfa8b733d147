/*
 * Shows the AED's OTA switch and saves it. initData gets the shared view model, observes its
 * config and save-result data through OtaSettingObserver, loads the local config, and attaches
 * listeners to the switch and the save button. EventBus delivery is turned on through
 * registerEventBus.
 */
package com.norvefen.aedmanage.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivitySetOtaBinding;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionClickListener;
import unnamed.NetCheckChangeListener;
import unnamed.OtaSettingObserver;

public class OtaSettingActivity extends BaseActivity<ActivitySetOtaBinding> {

    public SettingAedViewModel settingViewModel;

    public static final int DEFAULT_VALUE = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, OtaSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public ActivitySetOtaBinding createViewBinding() {
        return ActivitySetOtaBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    @Override
    public void initData() {
        settingViewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        settingViewModel.getAedConfig().observe(this, new OtaSettingObserver(this, 0));
        settingViewModel.getSaveResult().observe(this, new OtaSettingObserver(this, 1));
        settingViewModel.getLocalAedConfig();

        getBinding().scOta.setOnCheckedChangeListener(new NetCheckChangeListener(1, this));
        getBinding().tvSave.setOnClickListener(new ActionClickListener(13, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Only messages with what 1006 are handled, and their obj must be a Boolean. On true, the
        // switch state at the moment the message arrives is saved as 1 or 0; on false, a failure
        // message is shown.
        switch (message.what) {
            case 1006:
                boolean result = (boolean) message.obj;
                if (result) {
                    int is_ota_enable = getBinding().scOta.isChecked() ? 1 : 0;
                    settingViewModel.saveOTAConfig(is_ota_enable);
                } else {
                    showMessage(R.string.setting_fail);
                }
                break;
        }
    }
}
