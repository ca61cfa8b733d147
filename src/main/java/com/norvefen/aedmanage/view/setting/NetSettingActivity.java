/*
 * Manages the AED network settings: a network on/off switch and a network priority value, sent
 * together as parameters 10 and 27. Config is loaded through the view model into the two
 * observers, and the priority dialog is opened with a listener bound to this activity. EventBus
 * registration starts in onCreate, is dropped when the Wi-Fi screen is opened, and is restored in
 * onActivityResult, which also reloads config for request code 1 with RESULT_OK. A success reply
 * (1006) saves the switch state and priority locally.
 */
package com.norvefen.aedmanage.view.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivitySettingNetBinding;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.dialog.NetworkPriorityDialog;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;
import com.norvefen.bluetooth.le.device.aed.AedParamData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NetCheckChangeListener;
import unnamed.NetSettingObserver;
import unnamed.NetworkPriorityListener;

public class NetSettingActivity extends BaseActivity<ActivitySettingNetBinding> implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    public SettingAedViewModel settingViewModel;
    /**
     * Set true only in onActivityResult, just before config is reloaded after an OK result.
     */
    public boolean needReload = false;
    /**
     * Priority sent as parameter 27 and stored on success; it starts at 0.
     */
    public int networkPriority;

    public static void start(Context context) {
        Intent starter = new Intent(context, NetSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public ActivitySettingNetBinding createViewBinding() {
        return ActivitySettingNetBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registers again because the Wi-Fi tap unregistered; the isRegistered guard avoids
        // EventBus rejecting a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only an OK result for request code 1 reloads the config; other results still re-register
        // but change nothing else.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            needReload = true;
            settingViewModel.getLocalAedConfig();
        }
    }

    @Override
    public void onBindView(ActivitySettingNetBinding binding) {
        DoubleClickHelper.click(binding.tvWifi, this);
        DoubleClickHelper.click(binding.tvSave, this);
        DoubleClickHelper.click(binding.rlConnectType, this);
        // This listener is given the binding rather than the activity.
        binding.scNet.setOnCheckedChangeListener(new NetCheckChangeListener(0, binding));

        settingViewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        //网络
        settingViewModel
                .getAedConfig()
                .observe(this, new NetSettingObserver(this, 0));
        settingViewModel
                .getSaveResult()
                .observe(this, new NetSettingObserver(this, 1));
        // Starts the local config load whose result reaches the getAedConfig observer.
        settingViewModel.getLocalAedConfig();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_wifi) {//Wifi
            // Unregisters after starting the Wi-Fi screen, so this screen ignores EventBus
            // messages until onActivityResult registers again.
            WifiSettingActivity.start(this, 1, 0);
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            return;
        } else if (v.getId() == R.id.tv_save) {//保存
            // 若此时AED未处于连接状态
            if (AEDController.getInstance().getAedManager() == null ||
                    !AEDController.getInstance().getAedManager().isConnected()) {
                mToast.showToast(getString(R.string.toast_aed_disconnect));
                return;
            }
            //网络设置
            int aedNetKey = getBinding().scNet.isChecked() ? 1 : 0;
            ArrayList<AedParamData> aedParamDataArrayList = new ArrayList<>();
            // Parameter id 10 carries the switch value and id 27 the priority, each with the
            // second argument fixed at 2.
            aedParamDataArrayList.add(new AedParamData(
                    10,
                    2,
                    aedNetKey));
            aedParamDataArrayList.add(new AedParamData(
                    27,
                    2,
                    networkPriority));
            // Both parameters go in one batch; the local save waits for reply 1006.
            AEDController.getInstance().getAedManager().sendIntegerAedParams(aedParamDataArrayList);
        } else if (v.getId() == R.id.rl_connect_type) {
            NetworkPriorityDialog.show(getSupportFragmentManager(), new NetworkPriorityListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than in createViewBinding means onActivityResult and onDestroy
        // have to check isRegistered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard is needed because the Wi-Fi tap may have left this activity unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 1006:
                boolean isSuccess = (boolean) message.obj;
                if (isSuccess) {
                    // The switch is read again at reply time, so a toggle made after save is what
                    // gets stored.
                    int aedNetKey = getBinding().scNet.isChecked() ? 1 : 0;
                    settingViewModel.saveNetConfig(aedNetKey, networkPriority);
                } else {
                    showMessage(R.string.setting_fail);
                }
                break;
        }
    }

}
