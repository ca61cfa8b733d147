/*
 * Runs one Bluetooth connect-and-bind attempt for a typed device number, in either the SOS or the
 * regular layout. onBindView snapshots the stored device preferences, sets up the views, the
 * bind-result observer and a Bluetooth state receiver, then calls startConnect. startConnect
 * checks hardware, Bluetooth, GPS and permissions before the current device is disconnected.
 * EventBus messages drive the rest: code 1002 starts the server bind, and code 1004 either ends
 * the attempt or asks for a rescan. Every failure path writes the snapshot back, so the stored
 * device details stay as they were before the attempt.
 */
package com.norvefen.aedmanage.view.connect;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.constant.ConstantsLibrary;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.databinding.ActivityConnectDeviceBinding;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.PermissionTool;
import com.norvefen.aedmanage.util.ble.AEDCallbackHandler;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.util.ble.PendingBleConfig;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.dialog.CommonDialog;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindResultObserver;
import unnamed.BleStateReceiver;
import unnamed.ConnectTimeoutTask;
import unnamed.DispatchRunnable2;
import unnamed.PermissionSettingsAction;

public class ConnectDeviceActivity extends BaseActivity<ActivityConnectDeviceBinding> implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    public final AEDCallbackHandler callbackHandler = new AEDCallbackHandler();
    /**
     * deviceNo, deviceNoEndSix, picture, helpNum and deviceCategory hold the preference values
     * read in onBindView; showConnectFailed writes them back.
     */
    public String deviceNoEndSix;
    public String picture;
    public String helpNum;
    public int deviceCategory;
    public BleStateReceiver receiver;
    public boolean sosMode;
    public String deviceNo;
    /**
     * The number typed on the pair screen; it is inserted into the non-SOS connecting and failure
     * texts.
     */
    public String deviceEndNo;
    public ConnectTimeoutTask retryTask;
    public Timer timer;
    public PermissionTool permissiontool;
    /**
     * Set once permissions are granted and the previous connection is being dropped; while it is
     * true, disconnect messages (1004) are ignored.
     */
    public boolean switchingDevice;
    public SettingAedViewModel viewModel;


    /**
     * Uses TYPE_H8 as the device type.
     */
    public static void start(Context context, String deviceEndNo) {
        start(context, deviceEndNo, ConnectFlowConstants.TYPE_H8);
    }

    public static void start(Context context, String deviceEndNo, int deviceType) {
        context.startActivity(new Intent(context, ConnectDeviceActivity.class)
                .putExtra("device_end_no", deviceEndNo)
                .putExtra(ConnectFlowConstants.EXTRA_DEVICE_TYPE, deviceType));
    }

    @Override
    public ActivityConnectDeviceBinding createViewBinding() {
        // EventBus is registered here, before the view is bound, and unregistered in onDestroy;
        // the onMessageEvent subscriber depends on it. The permission tool is created now because
        // startConnect, reached from onBindView, needs it.
        EventBus.getDefault().register(this);
        permissiontool = new PermissionTool(this);
        return ActivityConnectDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return R.string.connect_device;
    }

    @Override
    public void onBindView(ActivityConnectDeviceBinding binding) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A missing extra falls back to TYPE_H8, so only an explicit TYPE_SOS selects the SOS
        // layout and the SOS bind call.
        int deviceType = getIntent().getIntExtra(ConnectFlowConstants.EXTRA_DEVICE_TYPE, ConnectFlowConstants.TYPE_H8);
        sosMode = deviceType == ConnectFlowConstants.TYPE_SOS;
        // This snapshot is taken before startConnect changes anything, so showConnectFailed can
        // restore it.
        deviceNo = PreferenceSource.getAEDDeviceNo();
        deviceNoEndSix = PreferenceSource.getAEDDeviceNoEndSix();
        picture = PreferenceSource.getAEDPicture();
        helpNum = PreferenceSource.getHelpNum();
        deviceCategory = PreferenceSource.getCurrentDeviceCategory();

        deviceEndNo = getIntent().getStringExtra("device_end_no");

        ActivityConnectDeviceBinding vb = getBinding();
        if (sosMode) {
            vb.connecting.ivPhone.setVisibility(View.VISIBLE);
            vb.connecting.ivPhone.setImageResource(R.drawable.img_connect_phone);
            vb.connecting.ivConnectDevice.setVisibility(View.VISIBLE);
            vb.connecting.ivConnectDevice.setImageResource(R.drawable.img_connect_sos_device);
            Glide.with(this).asGif().load(R.drawable.sos_device_connecting).into(vb.connecting.ivConnecting);
            vb.tvDevice.setText(R.string.connecting_tip_sos);
            vb.tvConnectFail.setText(R.string.connect_fail_sos);
            vb.tvConnectFailTip1.setText(R.string.connect_fail_tip_1_sos);
            vb.tvConnectFailTip2.setText(R.string.connect_fail_tip_2_sos);
            vb.tvConnectFailTip3.setText(R.string.connect_fail_tip_3_sos);
            vb.tvConnectFailTip4.setText(R.string.connect_fail_tip_4_sos);
        } else {
            vb.connecting.ivPhone.setVisibility(View.GONE);
            vb.connecting.ivConnectDevice.setVisibility(View.GONE);
            Glide.with(this).asGif().load(R.drawable.icon_connecting).into(vb.connecting.ivConnecting);
            vb.tvDevice.setText(String.format(getString(R.string.connecting_tip), deviceEndNo));
            vb.tvConnectFail.setText(String.format(getString(R.string.connect_fail), deviceEndNo));
        }

        DoubleClickHelper.click(binding.tvRetryConnect, this);
        viewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        viewModel.getBindResult().observe(this, new BindResultObserver(3, this));

        // The null check keeps a repeated onBindView from registering a second receiver; onDestroy
        // unregisters it.
        if (receiver == null) {
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            receiver = new BleStateReceiver(1, this);
            registerReceiver(receiver, filter);
        }
        startConnect();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_retry_connect) {
            startConnect();
        }
    }

    public final void startConnect() {
        // Every attempt, the first one or a retry, starts from cleared pending config with the
        // connecting panel shown.
        PendingBleConfig.clear();
        ActivityConnectDeviceBinding vb = getBinding();
        vb.llConnecting.setVisibility(View.VISIBLE);
        vb.llConnectFail.setVisibility(View.GONE);
        // The stored picture is blanked for the attempt; showConnectFailed puts the snapshot value
        // back.
        PreferenceSource.setAEDPicture("");
        // The checks run in order. Missing Bluetooth hardware closes the screen. Bluetooth off or
        // GPS off shows the failure panel with a toast and stops there. Only when all three pass
        // is the permission request made.
        if (!permissiontool.isBleExist()) {
            mToast.showToast(getString(R.string.toast_bluetooth_unsupport));
            finish();
        } else if (!permissiontool.isBleEnable()) {
            showConnectFailed();
            mToast.showToast(getString(R.string.toast_open_phone_bluetooth));
        } else if (!permissiontool.isGpsEnable()) {
            showConnectFailed();
            mToast.showToast(getString(R.string.toast_open_gps));
        } else {
            requestPermission();
        }
    }

    @Override
    public String[] getPermission() {
        // Below Android 12 (API 31) the location permission set is requested; from Android 12 on,
        // the Bluetooth permission set is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return ConstantsLibrary.FOREGROUND_LOCATION_PERMISSION;
        } else {
            return ConstantsLibrary.BLE_PERMISSION;
        }
    }

    /**
     * Maps a denied permission to a settings dialog. Either location permission gets the location
     * dialog, any of the three Bluetooth permissions gets the Bluetooth dialog, and any other
     * permission shows nothing.
     */
    public final void handlePermissionFailure(String permission) {
        switch (permission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                CommonDialog.show(getSupportFragmentManager(),
                        getString(R.string.location_permission_fail_title),
                        getString(R.string.location_permission_fail_message),
                        false, getString(R.string.go_set_up),
                        new PermissionSettingsAction(this, 1));
                break;
            case Manifest.permission.BLUETOOTH_CONNECT:
            case Manifest.permission.BLUETOOTH:
            case Manifest.permission.BLUETOOTH_SCAN:
                CommonDialog.show(getSupportFragmentManager(),
                        getString(R.string.ble_permission_fail_title),
                        getString(R.string.ble_permission_fail_message),
                        false, getString(R.string.go_set_up),
                        new PermissionSettingsAction(this, 0));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionRequestSuccess() {
        // The flag is set before disconnectThen, so the disconnect it causes is not taken as this
        // attempt failing.
        switchingDevice = true;
        AEDController.getInstance().disconnectThen(
                new DispatchRunnable2(24, this));
    }

    @Override
    public void onPermissionRequestFail(String permission) {
        // A one-time denial and a permanent denial are handled the same way: a dialog plus the
        // failure panel.
        handlePermissionFailure(permission);
        showConnectFailed();
    }

    @Override
    public void onPermissionRequestFailForever(String permission, boolean submit) {
        handlePermissionFailure(permission);
        showConnectFailed();
    }

    public final void showConnectFailed() {
        // Any pending retry task is cancelled first, so it cannot run after the failure is shown.
        if (retryTask != null) {
            retryTask.cancel();
            retryTask = null;
        }
        // Writes back the onBindView snapshot, undoing the blanked picture and any values changed
        // during the attempt.
        PreferenceSource.setAEDDeviceNo(deviceNo);
        PreferenceSource.setAEDDeviceNoEndSix(deviceNoEndSix);
        PreferenceSource.setAEDPicture(picture);
        PreferenceSource.setHelpNum(helpNum);
        PreferenceSource.setCurrentDeviceCategory(deviceCategory);
        getBinding().llConnecting.setVisibility(View.GONE);
        getBinding().llConnectFail.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The BLE service is unbound only when there is no manager or it is not connected, so a
        // device connected on this screen stays connected after the screen closes.
        if (AEDController.getInstance().getAedManager() == null || !AEDController.getInstance()
                .getAedManager()
                .isConnected()) {
            AEDController.getInstance().unbindBleService();
        }
        // receiver is non-null only if onBindView registered it, which keeps unregisterReceiver
        // from being called on an unregistered receiver.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (retryTask != null) {
            retryTask.cancel();
            retryTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message event) {
        switch (event.what) {
            // 1002 means the connection is up. Binding goes to bindSos with the stored number and
            // SOS device type, or to bindAed with the stored number, and the result arrives
            // through the getBindResult observer.
            case 1002:
                Logger.i("ConnectDeviceActivity", "蓝牙连接成功");
                if (sosMode) {
                    String sosAedNo = PreferenceSource.getAEDDeviceNo();
                    String sosDeviceType = PreferenceSource.getSosDeviceType();
                    // An empty stored SOS device type falls back to "Connect".
                    if (TextUtils.isEmpty(sosDeviceType)) {
                        sosDeviceType = "Connect";
                    }
                    viewModel.bindSos(sosAedNo, sosDeviceType);
                } else {
                    viewModel.bindAed(PreferenceSource.getAEDDeviceNo());
                }
                break;
            case 1004:
                if (switchingDevice) {
                    Logger.i("ConnectDeviceActivity", "ignore disconnect while switching device");
                    break;
                }
                // If the connecting panel is hidden or the failure panel is showing, the
                // disconnect ends the attempt. While still connecting, the queued GATT connect is
                // cleared instead and the attempt carries on.
                if (!(getBinding().llConnecting.getVisibility() == View.VISIBLE)
                        || getBinding().llConnectFail.getVisibility() == View.VISIBLE) {
                    showConnectFailed();
                } else {
                    Logger.i("ConnectDeviceActivity", "disconnected while connecting, wait retry/timeout");
                    AEDController.getInstance().clearGattConnectEnqueued();
                    // A rescan happens only when no disconnect is in flight and a manager exists
                    // but is not connected; with no manager, nothing is rescanned.
                    if (AEDController.getInstance().isDisconnectInFlight()) {
                        Logger.i("ConnectDeviceActivity", "skip rescan, handshake reconnect in progress");
                        break;
                    }
                    if (AEDController.getInstance().getAedManager() != null
                            && !AEDController.getInstance().getAedManager().isConnected()) {
                        AEDController.getInstance().scanBleDevice();
                    }
                }
                break;
            default:
                break;
        }
    }
}
