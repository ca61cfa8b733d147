/*
 * Lets the user edit the AED's network settings (4G switch, Wi-Fi switch, connect priority and
 * APN) and writes them to the connected device before saving them through the view model.
 * onBindView wires the clicks, the switch listeners and the view model observers, then loads the
 * local config. Saving writes parameters over Bluetooth and then waits for SettingResultEvents on
 * EventBus; waitingForResult and the pending fields carry state between the click and those
 * events. When the device has nothing to write or confirms the last write, saveNetConfig runs with
 * the values captured at click time. EventBus registration is dropped while the Wi-Fi screen is
 * open and restored in onActivityResult and onResume.
 */
package com.norvefen.aedmanage.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.event.SettingResultEvent;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.databinding.ActivitySettingNetNewBinding;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.dialog.NetworkPriorityDialog;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;
import com.norvefen.bluetooth.le.device.aed.AedManager;
import com.norvefen.bluetooth.le.device.aed.AedParamData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NetSettingNewObserver;
import unnamed.NetSwitchListener;
import unnamed.NetworkPrioritySelectListener;

public class NetSettingActivityNew extends BaseActivity<ActivitySettingNetNewBinding> implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, NetSettingActivityNew.class));
    }

    public SettingAedViewModel settingViewModel;

    /**
     * Starts at DEFAULT_VALUE. It is written to the device as parameter 27 only when both switches
     * are on, but it is passed to saveNetConfig on every save.
     */
    public int connectType = DEFAULT_VALUE;
    /**
     * Read only by the save handler. When true, the Wi-Fi switch state (1 or 0) is sent as
     * parameter 32.
     */
    public boolean wlanChanged = false;
    /**
     * Set to true by the save handler when the typed APN differs from the loaded config. Once set,
     * every later save from this screen resends the APN and parameter 33.
     */
    public boolean apnChanged = false;

    // 等待保存 AED 返回结果时暂存的值
    public boolean waitingForResult = false;
    /**
     * The pending values are captured when a device write starts. The final saveNetConfig then
     * stores what was on screen at click time, even if the switches change while the write is in
     * progress.
     */
    public int pendingSc4g;
    public int pendingWlan;
    public String pendingApn;
    /**
     * Holds the integer parameters that are still to be sent after the string write succeeds. It
     * is null when nothing is queued.
     */
    public ArrayList<AedParamData> pendingParams;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public ActivitySettingNetNewBinding createViewBinding() {
        return ActivitySettingNetNewBinding.inflate(getLayoutInflater());
    }

    /**
     * The connect-type row and its divider are shown only when both switches are on, which is the
     * same condition under which save sends parameter 27.
     */
    public final void updateWlanVisibility() {
        boolean visible = getBinding().sc4g.isChecked() && getBinding().scWlan.isChecked();
        getBinding().rlConnectType.setVisibility(visible ? View.VISIBLE : View.GONE);
        getBinding().lineWlan.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The local config is reloaded only on RESULT_OK, so changes made in the Wi-Fi screen
        // appear here. Re-registering comes first and is needed in every case, because the Wi-Fi
        // click unregistered this activity.
        if (resultCode == RESULT_OK) {
            settingViewModel.getLocalAedConfig();
        }
    }

    @Override
    public void onBindView(ActivitySettingNetNewBinding binding) {
        DoubleClickHelper.click(binding.tvWifi, this);
        DoubleClickHelper.click(binding.tvSave, this);
        DoubleClickHelper.click(binding.rlConnectType, this);
        binding.sc4g.setOnCheckedChangeListener(new NetSwitchListener(this, binding, 0));
        binding.scWlan.setOnCheckedChangeListener(new NetSwitchListener(this, binding, 1));

        settingViewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        settingViewModel.getAedConfig().observe(this, new NetSettingNewObserver(this, 0));
        settingViewModel.getSaveResult().observe(this, new NetSettingNewObserver(this, 1));
        settingViewModel.getLocalAedConfig();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_wifi) {
            // Unsubscribe while the Wi-Fi screen is open, so SettingResultEvents posted meanwhile
            // are not handled here. onActivityResult and onResume subscribe again. A save still
            // awaiting its result cannot receive it, so its waiting state is cleared.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            waitingForResult = false;
            pendingParams = null;
            WifiSettingActivity.start(this, 1, 1);
        } else if (view.getId() == R.id.tv_save) {
            AedManager aedManager = AEDController.getInstance().getAedManager();
            // The connection is checked before the waiting flag, so a disconnected device always
            // shows the toast. While a write is in flight, further taps are silently dropped.
            if (aedManager == null || !aedManager.isConnected()) {
                mToast.showToast(getString(R.string.toast_aed_disconnect));
                return;
            }
            if (waitingForResult) {
                return;
            }
            final int sc4g = getBinding().sc4g.isChecked() ? 1 : 0;
            final int wlan = getBinding().scWlan.isChecked() ? 1 : 0;
            final String apn = getBinding().etApn.getText().toString().trim();
            // A null apn_data counts as an empty string. If the config has not loaded yet, this
            // click never marks the APN as changed.
            AedConfig loaded = settingViewModel.getAedConfig().getValue();
            if (loaded != null && !apn.equals(loaded.apn_data == null ? "" : loaded.apn_data)) {
                apnChanged = true;
            }

            ArrayList<AedParamData> intParams = new ArrayList<>();
            if (wlanChanged) {
                intParams.add(new AedParamData(32, 2, wlan));
            }
            if (sc4g == 1 && wlan == 1) {
                intParams.add(new AedParamData(27, 2, connectType));
            }
            if (apnChanged) {
                // Parameter 33 carries the 4G switch value and is sent only together with an APN
                // change.
                intParams.add(new AedParamData(33, 2, sc4g));
            }

            ArrayList<AedParamData> strParams = new ArrayList<>();
            if (apnChanged) {
                // The length is the APN's byte count in GB2312, the device's charset. For example,
                // "cmnet" gives 5.
                strParams.add(new AedParamData(9, apn.getBytes(AedManager.DEVICE_CHARSET).length, apn));
            }

            // When there is nothing to write to the device, the config is saved at once and no
            // waiting state is set.
            if (intParams.isEmpty() && strParams.isEmpty()) {
                settingViewModel.saveNetConfig(sc4g, wlan, apn, connectType);
                return;
            }

            pendingSc4g = sc4g;
            pendingWlan = wlan;
            pendingApn = apn;
            pendingParams = null;
            waitingForResult = true;

            if (!strParams.isEmpty() && !intParams.isEmpty()) {
                // 两类值都有：先发送字符串参数，收到响应结果后在 onMessageEvent 中发送整数参数
                pendingParams = intParams;
                aedManager.sendStrAedParams(strParams);
            } else if (!strParams.isEmpty()) {
                aedManager.sendStrAedParams(strParams);
            } else {
                aedManager.sendIntegerAedParams(intParams);
            }
        } else if (view.getId() == R.id.rl_connect_type) {
            NetworkPriorityDialog.show(getSupportFragmentManager(), new NetworkPrioritySelectListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        waitingForResult = false;
        pendingParams = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * AED 参数设置结果。
     * 如果当前正在等待（网络设置保存操作），则：
     *   - 成功时继续发送待发参数，全部发送完成后保存网络配置；
     *   - 失败时清除等待状态并提示错误；
     *   - 未在等待时忽略。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SettingResultEvent event) {
        // Returns when the event was already consumed by another subscriber, when no save is
        // waiting, or when the activity is closing. Setting consumed next keeps other subscribers
        // from acting on the same result.
        if (event == null || event.consumed || !waitingForResult || isFinishing() || isDestroyed()) {
            return;
        }
        event.consumed = true;
        if (!event.success) {
            waitingForResult = false;
            pendingParams = null;
            showMessage(R.string.setting_fail);
            return;
        }
        // Example: an APN change plus a Wi-Fi change. The first success sends the queued integer
        // parameters and keeps waiting. The second success finds pendingParams null and saves the
        // config.
        AedManager aedManager = AEDController.getInstance().getAedManager();
        if (pendingParams != null && !pendingParams.isEmpty()) {
            if (aedManager != null && aedManager.isConnected()) {
                ArrayList<AedParamData> params = pendingParams;
                // pendingParams is cleared before sending, so the next success event takes the
                // save branch instead of resending.
                pendingParams = null;
                aedManager.sendIntegerAedParams(params);
            } else {
                waitingForResult = false;
                pendingParams = null;
                mToast.showToast(getString(R.string.toast_aed_disconnect));
            }
        } else {
            waitingForResult = false;
            pendingParams = null;
            settingViewModel.saveNetConfig(pendingSc4g, pendingWlan, pendingApn, connectType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again after returning from the Wi-Fi screen, even if onActivityResult did not
        // run.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
