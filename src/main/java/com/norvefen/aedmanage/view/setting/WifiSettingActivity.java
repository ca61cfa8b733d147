/*
 * Lets the user pick a Wi-Fi network name and password and write them to the connected AED over
 * Bluetooth, then keeps a local copy. Tapping the name either asks for location permission and
 * starts a scan, or first turns Wi-Fi on. Saving sends parameters 1 and 2 as strings and sets
 * `saving`. The device's reply arrives as a `SettingResultEvent` on EventBus. When opened with
 * set_from 1, the first success triggers a second send of integer parameter 32, and only the
 * following success stores the credentials and posts message 1001.
 */
package com.norvefen.aedmanage.view.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.constant.ConstantsLibrary;
import com.norvefen.aedmanage.data.event.SettingResultEvent;
import com.norvefen.aedmanage.databinding.ActivityWifiSettingBinding;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.dialog.CommonDialog;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;
import com.norvefen.bluetooth.le.device.aed.AedManager;
import com.norvefen.bluetooth.le.device.aed.AedParamData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResultObserver;
import unnamed.WifiScanReceiver;
import unnamed.ActionClickListener;
import unnamed.DispatchRunnable3;
import unnamed.MultiplexedCallback;

public class WifiSettingActivity extends BaseActivity<ActivityWifiSettingBinding> implements View.OnClickListener {
    /**
     * Value of `setFrom` when the launching intent has no "set_from" extra.
     */
    public static final int DEFAULT_SET_FROM = 0;

    public final ArrayList<ScanResult> wifiList = new ArrayList<>();
    public String savedWifiName;
    public String savedWifiPassword;
    /**
     * Only the value 1 changes behaviour: it adds the parameter-32 step after the Wi-Fi
     * credentials succeed.
     */
    public int setFrom = DEFAULT_SET_FROM;

    public SettingAedViewModel viewModel;
    public WifiManager wifiManager;
    public WifiScanReceiver wifiReceiver;
    public ActivityResultLauncher<Intent> settingsLauncher;
    public ScanResult selectedScanResult;
    public boolean scanRequested;
    /**
     * True from sending the Wi-Fi parameters until a failure, a disconnect, the final success or
     * destroy. While true, further saves are ignored. While false, `onMessageEvent` drops every
     * event.
     */
    public boolean saving;
    /**
     * True while the parameter-32 send is still owed after the credentials succeed.
     */
    public boolean pendingIntegerParams;

    /**
     * Started for a result, so the caller's `requestCode` comes back with whatever result this
     * activity sets.
     */
    public static void start(Activity activity, int requestCode, int setFrom) {
        Intent intent = new Intent(activity, WifiSettingActivity.class);
        intent.putExtra("set_from", setFrom);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public ActivityWifiSettingBinding createViewBinding() {
        // Registered here so `onMessageEvent` can receive save results; `onDestroy` unregisters
        // it.
        EventBus.getDefault().register(this);
        return ActivityWifiSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public String[] getPermission() {
        return ConstantsLibrary.FOREGROUND_LOCATION_PERMISSION;
    }

    @Override
    public int getTitleId() {
        return R.string.wifi_setting;
    }

    @Override
    public void onBindView(ActivityWifiSettingBinding binding) {
        DoubleClickHelper.click(binding.tvWifiName, this);
        DoubleClickHelper.click(binding.tvSave, this);
        DoubleClickHelper.click(binding.imvPwdShow, this);

        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // The null check keeps the scan receiver from being registered twice; `onDestroy`
        // unregisters it and nulls it again.
        if (wifiReceiver == null) {
            wifiReceiver = new WifiScanReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            registerReceiver(wifiReceiver, intentFilter);
        }
        // Launcher for the Android 10+ Wi-Fi settings panel opened from `onClick`.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiplexedCallback(7, this));

        setFrom = getIntent().getIntExtra("set_from", DEFAULT_SET_FROM);
        viewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        viewModel.getAedConfig().observe(this, new ResultObserver(this, 0));
        viewModel.getSaveResult().observe(this, new ResultObserver(this, 1));
        // Loads the stored configuration; the value is delivered to the first observer above.
        viewModel.getLocalAedConfig();
    }

    public boolean passwordVisible = false;
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_wifi_name) {
            scanRequested = false;
            // With Wi-Fi on, scanning needs location permission. A grant leads to
            // `onPermissionRequestSuccess`, which starts the scan.
            if (wifiManager.isWifiEnabled()) {
                requestPermission();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Open the Wi-Fi settings panel on Android 10 and above
                    Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                    settingsLauncher.launch(panelIntent);
                } else if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLING) {
                    wifiManager.setWifiEnabled(true);
                    new Handler().postDelayed(new DispatchRunnable3(13, this), 1000);
                }
            }
        } else if (v.getId() == R.id.tv_save) {
            AedManager aedManager = AEDController.getInstance().getAedManager();
            // Checked before `saving` is set, so a tap while disconnected leaves the state
            // unchanged.
            if (aedManager == null || !aedManager.isConnected()) {
                mToast.showToast(getString(R.string.toast_aed_disconnect));
                return;
            }
            if (saving) {
                return;
            }
            String wifiName = getBinding().tvWifiName.getText().toString();
            String wifiPassword = getBinding().etWifiPassword.getText().toString();
            ArrayList<AedParamData> wifiParams = new ArrayList<>();
            // The length field is the byte count in GB2312, the device's charset, not the character
            // count. For example, "家" is 1 character but 2 bytes.
            wifiParams.add(new AedParamData(1, wifiName.getBytes(AedManager.DEVICE_CHARSET).length, wifiName));
            wifiParams.add(new AedParamData(2, wifiPassword.getBytes(AedManager.DEVICE_CHARSET).length, wifiPassword));
            // Opened with set_from 1: parameter 32 is sent after the Wi-Fi credentials succeed
            pendingIntegerParams = setFrom == 1;
            // Must be true before the send, or a quick result event would be dropped by the
            // `!saving` guard.
            saving = true;
            aedManager.sendStrAedParams(wifiParams);
        } else if (v.getId() == R.id.imv_pwd_show) {
            // Flips between masked and plain text and swaps the eye icon to match;
            // `passwordVisible` starts false, so the first tap reveals the password.
            if (passwordVisible) {
                getBinding().etWifiPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                getBinding().imvPwdShow.setImageResource(R.drawable.icon_pwd_show);
            } else {
                getBinding().etWifiPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                getBinding().imvPwdShow.setImageResource(R.drawable.icon_pwd_hide);
            }
            passwordVisible = !passwordVisible;
        }
    }

    @Override
    public void onDestroy() {
        // Cleared so nothing treats a save as still in progress after destroy.
        saving = false;
        pendingIntegerParams = false;
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Priority 1 puts this subscriber ahead of default-priority subscribers to the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SettingResultEvent event) {
        // Events that arrive with no save in progress, or after the screen is closing, are left
        // untouched.
        if (event == null || !saving || isFinishing() || isDestroyed()) {
            return;
        }
        event.consumed = true;
        // A failure at either step ends the whole save and stores nothing locally.
        if (!event.success) {
            saving = false;
            pendingIntegerParams = false;
            showMessage(R.string.setting_fail);
            return;
        }
        // Trace with `setFrom` 1: save sends 1 and 2 → success → parameter 32 (length 2, value 1)
        // is sent with `saving` still true → success → falls through to the local save below. With
        // `setFrom` 0 the first success goes straight there.
        if (pendingIntegerParams) {
            AedManager aedManager = AEDController.getInstance().getAedManager();
            if (aedManager != null && aedManager.isConnected()) {
                pendingIntegerParams = false;
                ArrayList<AedParamData> powerParams = new ArrayList<>();
                powerParams.add(new AedParamData(32, 2, 1));
                aedManager.sendIntegerAedParams(powerParams);
            } else {
                saving = false;
                pendingIntegerParams = false;
                mToast.showToast(getString(R.string.toast_aed_disconnect));
            }
            return;
        }
        saving = false;
        pendingIntegerParams = false;
        // The credentials are re-read from the fields at this point, not taken from what was sent.
        String wifiName = getBinding().tvWifiName.getText().toString();
        String wifiPassword = getBinding().etWifiPassword.getText().toString();
        viewModel.saveWifiConfig(wifiName, wifiPassword);
        Message message = Message.obtain();
        message.what = 1001;
        EventBus.getDefault().post(message);
    }

    @Override
    public void onPermissionRequestSuccess() {
        // The progress dialog covers the scan; scan results reach the receiver registered in
        // `onBindView`.
        showProgressDialog();
        wifiManager.startScan();
    }

    @Override
    public void onPermissionRequestFail(String permission) {
        // Both permission-failure callbacks show the same dialog, offering to go to settings.
        CommonDialog.show(getSupportFragmentManager(), getString(R.string.location_permission_fail_title), getString(R.string.location_permission_wifi_fail_message),
                false, getString(R.string.go_set_up), new ActionClickListener(19, this));
    }

    @Override
    public void onPermissionRequestFailForever(String permission, boolean never) {
        CommonDialog.show(getSupportFragmentManager(), getString(R.string.location_permission_fail_title), getString(R.string.location_permission_wifi_fail_message),
                false, getString(R.string.go_set_up), new ActionClickListener(19, this));
    }
}
