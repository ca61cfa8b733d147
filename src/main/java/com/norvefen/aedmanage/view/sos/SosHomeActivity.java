/*
 * Drives the SOS device home screen: it works out which device to show from the intent or stored
 * preferences, renders a grid of setting cards from a SosConfig, and keeps a Bluetooth status icon
 * in step with the connection. Config arrives through view-model LiveData watched by
 * SosHomeObserver instances and through EventBus Message events from the BLE layer; the
 * device-parameter event merges into sosConfig and ends in applySosConfig, which rebuilds the
 * cards. Connection state lives in the shared flags bleReconnecting, connectFailed and
 * connectFailFlag: startBleScan, onConnectFailed, onResume and the EventBus cases set them, and
 * updateBluetoothStatus reads them to pick the icon and failure banner. startBleScan ends by
 * requesting permissions, and onPermissionRequestSuccess then wires the controller and binds the
 * BLE service. Timeout and rescan runnables are posted to the base handler and removed in
 * onDestroy, which also drops the EventBus registration made in createViewBinding.
 */
package com.norvefen.aedmanage.view.sos;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.constant.ConstantsLibrary;
import com.norvefen.aedmanage.data.model.local.HomeCard;
import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.data.model.remote.response.DeviceListItem;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.databinding.ActivitySosHomeBinding;
import com.norvefen.aedmanage.util.GlideUtil;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.PermissionTool;
import com.norvefen.aedmanage.util.SosOtaHelper;
import com.norvefen.aedmanage.util.ble.AEDCallbackHandler;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.util.ble.BleSessionHelper;
import com.norvefen.aedmanage.util.ble.SosController;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.dialog.SosOtaNewVersionDialog;
import com.norvefen.aedmanage.view.dialog.SosOtaProgressDialog;
import com.norvefen.aedmanage.view.dialog.SosOtaUpToDateDialog;
import com.norvefen.aedmanage.view.feedback.DeviceFeedbackActivity;
import com.norvefen.aedmanage.view.home.DeviceListActivity;
import com.norvefen.aedmanage.view.home.HomeAdapter;
import com.norvefen.aedmanage.view.sos.setting.SosEmergencyContactSettingActivity;
import com.norvefen.aedmanage.view.sos.setting.SosLanguageSettingActivity;
import com.norvefen.aedmanage.view.sos.setting.SosMedicPhoneSettingActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BleStateReceiver;
import unnamed.SosHomeCallback;
import unnamed.SosHomeObserver;
import unnamed.SosHomeClickListener;
import unnamed.MultiplexedCallback;
import unnamed.SosHomeSpanSizeLookup;

/**
 * Implements HomeAdapterListener so taps on grid cards come back through onHomeCardClick carrying
 * the card's integer type code.
 */
public class SosHomeActivity extends BaseActivity<ActivitySosHomeBinding> implements HomeAdapter.HomeAdapterListener {

    private static final String TAG = "SosHomeActivity";
    public static final int DEFAULT_STATE = 0;
    private static final String EXTRA_DEVICE = "device_item";
    private static final String EXTRA_FORCE_RECONNECT = "force_ble_reconnect";
    /**
     * Delay in milliseconds (24 s) before scanTimeoutTask runs; each startScanTimeout call
     * restarts this countdown rather than adding to it.
     */
    private static final long SCAN_TIMEOUT = 24_000;
    /**
     * Upper bound (12 s) on showing the card loading panel; hideCardLoading cancels it earlier
     * once a card list has been built.
     */
    private static final long CARD_LOADING_TIMEOUT = 12_000;

    /**
     * Backing list shared with homeAdapter by reference, so buildHomeCards clears and refills it
     * in place and then notifies the adapter.
     */
    public final ArrayList<HomeCard> homeCards = new ArrayList<>();
    /**
     * One handler serves as both the connection observer and the AED callback sink, set on the
     * controller in onPermissionRequestSuccess.
     */
    public final AEDCallbackHandler aedCallbackHandler = new AEDCallbackHandler();
    public SettingAedViewModel settingViewModel;
    public HomeAdapter homeAdapter;
    public DeviceListItem deviceItem;
    public SosConfig sosConfig;
    public BleStateReceiver bluetoothStateReceiver;
    public boolean pendingConnect;
    /** BLE 正在为本设备配对 / 扫描 */
    public boolean bleReconnecting;
    /** 配对已停止后为 true，断开后不自动重扫 */
    public boolean connectFailed;
    /** 连接失败标记 */
    public boolean connectFailFlag;
    /**
     * Recomputed in applySosConfig from the OTA target version and code against the device's
     * reported software version; it sets the upgrade card's flag and picks which dialog a tap on
     * that card opens.
     */
    public boolean hasSoftwareUpdate;
    public boolean cardLoading;
    /**
     * OTA fields read when comparing versions in applySosConfig and when showing the new-version
     * dialog from the upgrade card.
     */
    public String otaTargetVersion;
    public String otaVersionCode;
    public String otaRemark;
    public SosOtaProgressDialog otaProgressDialog;
    public PermissionTool permissiontool;
    /**
     * Fetched from AEDController.getInstance() in onBindView; other methods still null-check it
     * before use.
     */
    public AEDController aedController;
    /** 上次 API deviceType 同步类别（S2/S3），仅类别变化时才同步 */
    public String lastApiDisplayType;

    /** 绑定新设备等入口：先开设备列表，再进入 SOS 首页 */
    public static void startAfterBind(Context context, int category) {
        Intent list = new Intent(context, DeviceListActivity.class);
        list.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intent sos = new Intent(context, SosHomeActivity.class);
        // No device extra is attached, so onBindView builds the device item from stored
        // preferences.
        sos.putExtra("new_connect", category);
        // startActivities stacks both intents so the SOS screen ends on top and Back returns to
        // the device list; CLEAR_TOP with SINGLE_TOP reuses an existing list instance instead of
        // stacking a second one.
        context.startActivities(new Intent[]{list, sos});
    }

    public static void start(Context context, DeviceListItem item) {
        start(context, item, false);
    }

    /**
     * forceReconnect makes onBindView drop the current BLE session and pair this device anew
     * instead of reusing an existing link.
     */
    public static void start(Context context, DeviceListItem item, boolean forceReconnect) {
        Intent intent = new Intent(context, SosHomeActivity.class);
        intent.putExtra(EXTRA_DEVICE, item);
        intent.putExtra(EXTRA_FORCE_RECONNECT, forceReconnect);
        context.startActivity(intent);
    }

    /**
     * The EventBus registration made here is released in onDestroy; permissiontool must exist
     * before startBleScan and onResume query it.
     */
    @Override
    public ActivitySosHomeBinding createViewBinding() {
        EventBus.getDefault().register(this);
        permissiontool = new PermissionTool(this);
        return ActivitySosHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getPageBackgroundColorRes() {
        return R.color.page_bg;
    }

    @Override
    public void onBindView(ActivitySosHomeBinding binding) {
        // A missing extra, as with startAfterBind, yields a synthetic item built from the stored
        // help number, category 2 and the saved SOS device type.
        deviceItem = (DeviceListItem) getIntent().getSerializableExtra(EXTRA_DEVICE);
        if (deviceItem == null) {
            deviceItem = new DeviceListItem();
            deviceItem.deviceNum = PreferenceSource.getHelpNum();
            deviceItem.deviceCategory = 2;
            deviceItem.deviceType = PreferenceSource.getSosDeviceType();
        }
        // An item passed in with an empty serial also falls back to the stored help number.
        if (TextUtils.isEmpty(deviceItem.deviceNum)) {
            deviceItem.deviceNum = PreferenceSource.getHelpNum();
        }
        // Click handling lives in SosHomeClickListener; the integer argument selects the action,
        // with a distinct code from 1 to 6 per view.
        binding.ivBack.setOnClickListener(new SosHomeClickListener(this, 1));
        binding.ivPersonal.setOnClickListener(new SosHomeClickListener(this, 2));
        binding.tvUnbind.setOnClickListener(new SosHomeClickListener(this, 3));
        binding.tvCallHistory.setOnClickListener(new SosHomeClickListener(this, 4));
        binding.tvMoreInfo.setOnClickListener(new SosHomeClickListener(this, 5));
        binding.tvConnectFailedWhy.setOnClickListener(new SosHomeClickListener(this, 6));
        // OR-ing in the underline flag keeps the view's existing paint flags while underlining the
        // text.
        binding.tvConnectFailedWhy.setPaintFlags(binding.tvConnectFailedWhy.getPaintFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
        if (!TextUtils.isEmpty(deviceItem.imgUrl)) {
            GlideUtil.loadPic(this, binding.ivProduct, deviceItem.imgUrl);
        } else {
            binding.ivProduct.setImageResource(R.drawable.aed_default);
        }
        binding.tvDeviceSn.setText(String.format(getString(R.string.device_sn),
                TextUtils.isEmpty(deviceItem.deviceNum) ? getString(R.string.empty_placeholder) : deviceItem.deviceNum));
        homeAdapter = new HomeAdapter(homeCards);
        homeAdapter.setListener(this);
        // Two-column grid; SosHomeSpanSizeLookup decides how many columns each card takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new SosHomeSpanSizeLookup(this));
        binding.rvMenu.setLayoutManager(layoutManager);
        binding.rvMenu.setAdapter(homeAdapter);

        // The loading panel stays up until buildHomeCards hides it or cardLoadingTimeoutTask fires
        // after 12 s; removing before posting keeps a repeated bind from queuing a second timeout.
        cardLoading = true;
        getBinding().llCardLoading.setVisibility(View.VISIBLE);
        getHandler().removeCallbacks(cardLoadingTimeoutTask);
        getHandler().postDelayed(cardLoadingTimeoutTask, CARD_LOADING_TIMEOUT);

        settingViewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        // Observer codes 0, 1 and 2 route the config, OTA info and unbind results respectively
        // back into this activity.
        settingViewModel.getSosConfig().observe(this, new SosHomeObserver(this, 0));
        settingViewModel.getSosOtaUpdateInfo().observe(this, new SosHomeObserver(this, 1));
        settingViewModel.getUnbindResult().observe(this, new SosHomeObserver(this, 2));

        // Resets the shared SosController before any connection handling on this screen begins.
        SosController.getInstance().reset();
        aedController = AEDController.getInstance();

        // The null check keeps the receiver from being registered twice; onDestroy unregisters it
        // and nulls the field again.
        if (bluetoothStateReceiver == null) {
            bluetoothStateReceiver = new BleStateReceiver(4, this);
            registerReceiver(bluetoothStateReceiver,
                    new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }

        // Config and OTA info are requested on every bind and again on every onResume.
        settingViewModel.loadSosConfig(deviceItem.deviceNum);
        settingViewModel.loadSosOtaUpdateInfo(deviceItem.deviceNum);

        if (getIntent().getBooleanExtra(EXTRA_FORCE_RECONNECT, false)) {
            // Removing the extra makes the forced path run once; a later pass over the same intent
            // takes the normal branches.
            getIntent().removeExtra(EXTRA_FORCE_RECONNECT);
            // 强制重连：直接进入配对流程
            bleReconnecting = true;
            // Cleared so the next device-type event always triggers a server sync, even if its
            // category matches the previous device's.
            lastApiDisplayType = null;
            aedController = AEDController.getInstance();
            BleSessionHelper.clearConnected();
            PreferenceSource.setHelpNum(deviceItem.deviceNum);
            PreferenceSource.setAEDDeviceNo(deviceItem.deviceNum);
            // Stores the last six characters of the serial as the verify code: serial ABC1234567
            // stores 234567, while a serial of six or fewer characters is stored whole.
            if (!TextUtils.isEmpty(deviceItem.deviceNum) && deviceItem.deviceNum.length() > 6) {
                PreferenceSource.setAEDDeviceNoEndSix(
                        deviceItem.deviceNum.substring(deviceItem.deviceNum.length() - 6));
            } else if (!TextUtils.isEmpty(deviceItem.deviceNum)) {
                PreferenceSource.setAEDDeviceNoEndSix(deviceItem.deviceNum);
            }

            PreferenceSource.setCurrentDeviceCategory(2);
            // The verify code is read back from preferences, so it must have been written just
            // above.
            aedController.setVerifyCode(PreferenceSource.getAEDDeviceNoEndSix());
            aedController.refreshBleCallbacks();
            updateBluetoothStatus();
            // Scans directly only when neither a BLE link nor a controller manager exists;
            // otherwise the current link goes through disconnectBeforeSwitch with a
            // SosHomeCallback as its callback.
            if (!BleSessionHelper.isBleConnected() && aedController.getAedManager() == null) {
                startBleScan();
            } else {
                BleSessionHelper.disconnectBeforeSwitch(new SosHomeCallback(this, 4));
            }
        } else if (isDeviceConnected()) {
            getHandler().removeCallbacks(scanTimeoutTask);
            updateBluetoothStatus();
            SosController.getInstance().ensureNotifyHook();
            checkConnectionLater();
        } else {
            startBleScan();
            updateBluetoothStatus();
        }
    }

    /**
     * Null configs are ignored, leaving the previous config and cards in place. Call history shows
     * only for S2 and S3 display models, and hasSoftwareUpdate is recomputed from the current OTA
     * fields on every call.
     */
    public final void applySosConfig(SosConfig config) {
        if (config == null) return;
        sosConfig = config;
        String displayModel = sosConfig.displayModel();

        boolean s2OrS3 = "S2".equals(displayModel) || "S3".equals(displayModel);
        getBinding().tvCallHistory.setVisibility(s2OrS3 ? View.VISIBLE : View.GONE);

        hasSoftwareUpdate = SosOtaHelper.hasUpdate(otaTargetVersion, otaVersionCode, sosConfig.softwareVersion);
        buildHomeCards(displayModel);
    }

    /** 卡片类型：22 紧急联系人，21 急救电话，23 语言，25 网络，26 连接 AED，24 软件升级，10 意见反馈 */
    public final void buildHomeCards(String displayModel) {
        homeCards.clear();
        if ("S2".equals(displayModel) || "S3".equals(displayModel)) {
            homeCards.add(new HomeCard(R.drawable.ic_sos_contact,
                    getString(R.string.sos_emergency_contact),
                    TextUtils.isEmpty(sosConfig.emergencyPhone1)
                            ? getString(R.string.empty_placeholder) : sosConfig.emergencyPhone1,
                    22));
        }
        homeCards.add(new HomeCard(R.drawable.ic_sos_medic_phone,
                getString(R.string.sos_emergency_medic_phone),
                TextUtils.isEmpty(sosConfig.firstAid)
                        ? getString(R.string.empty_placeholder) : sosConfig.firstAid,
                21));
        homeCards.add(new HomeCard(R.drawable.ic_sos_language,
                getString(R.string.menu_language),
                SosLanguageHelper.displayLanguage(this, sosConfig.language),
                23));
        if ("S3".equals(displayModel)) {
            homeCards.add(new HomeCard(R.drawable.ic_sos_network,
                    getString(R.string.sos_network), "lte", 25));
            homeCards.add(new HomeCard(R.drawable.ic_sos_connect_aed,
                    getString(R.string.sos_connect_aed), getString(R.string.empty_placeholder),
                    26));
        }
        // Normalises the version with a V prefix: 1.2.3 becomes V1.2.3, while v1.2.3 and V1.2.3
        // stay as they are because the test upper-cases first.
        String softwareVersion = sosConfig.softwareVersion;
        if (TextUtils.isEmpty(softwareVersion)) {
            softwareVersion = getString(R.string.empty_placeholder);
        } else if (!softwareVersion.toUpperCase(Locale.US).startsWith("V")) {
            softwareVersion = "V".concat(softwareVersion);
        }
        homeCards.add(new HomeCard(R.drawable.ic_sos_upgrade,
                getString(R.string.sos_software_upgrade),
                softwareVersion,
                24, hasSoftwareUpdate ? 1 : 0));
        // The feedback card has no icon or text here; its type 10 alone is what onHomeCardClick
        // acts on.
        homeCards.add(new HomeCard(0, "", "", 10, 0));
        homeAdapter.notifyDataSetChanged();
        // Any built card list ends the loading phase, before the timeout if it is still pending.
        hideCardLoading();
    }

    /**
     * Guarded by cardLoading so the work runs once per loading phase, and the pending timeout is
     * cancelled with it.
     */
    public final void hideCardLoading() {
        if (!cardLoading) return;
        cardLoading = false;
        getHandler().removeCallbacks(cardLoadingTimeoutTask);
        getBinding().llCardLoading.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless connected; otherwise posts SosHomeCallback code 2 after 100 ms. Each
     * call posts a new instance with no prior removal, so calls within the delay queue several.
     */
    public final void checkConnectionLater() {
        if (!isDeviceConnected()) return;
        getHandler().postDelayed(new SosHomeCallback(this, 2), 100);
    }

    /**
     * Connected means either BleSessionHelper reports this device, or the controller's manager is
     * connected and the stored connected serial equals this device's serial; a live link to
     * another device therefore counts as not connected.
     */
    public final boolean isDeviceConnected() {
        return BleSessionHelper.isConnectedTo(deviceItem)
                || (aedController != null && aedController.getAedManager() != null
                && aedController.getAedManager().isConnected()
                && TextUtils.equals(PreferenceSource.getBleConnectedDeviceNum(), deviceItem.deviceNum));
    }

    /**
     * Removing before posting restarts the countdown, so at most one scanTimeoutTask is pending at
     * a time.
     */
    public final void startScanTimeout() {
        getHandler().removeCallbacks(scanTimeoutTask);
        getHandler().postDelayed(scanTimeoutTask, SCAN_TIMEOUT);
    }

    /**
     * Kept as fixed instances so removeCallbacks can cancel exactly the runnable that was posted.
     */
    public final SosHomeCallback scanTimeoutTask = new SosHomeCallback(this, 0);

    public final SosHomeCallback cardLoadingTimeoutTask = new SosHomeCallback(this, 5);

    public final SosHomeCallback rescanTask = new SosHomeCallback(this, 6);

    /**
     * Reset to 0 whenever startBleScan or the disconnect handler begins a new round.
     */
    public int scanAttempts;

    /**
     * Failure state: connectFailed makes startBleScan return early and blocks auto-rescan until
     * onResume clears it. Scanning stops and the link drops before the icon refresh, which then
     * shows the failure banner.
     */
    public final void onConnectFailed() {
        bleReconnecting = false;
        connectFailed = true;
        connectFailFlag = true;
        stopBleScan();
        updateBluetoothStatus();
        showConnectFailed(true);
    }

    public final void showConnectFailed(boolean show) {
        getBinding().llConnectFailed.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks in order: failure flag, Bluetooth hardware present (toast if not), Bluetooth on
     * (otherwise treated as a connect failure), location services on (toast if not). Only when all
     * pass is pairing marked active and the timeout started; the scan itself waits for the
     * permission result.
     */
    public final void startBleScan() {
        // 配对已停止时不再扫描
        if (connectFailed) return;
        if (!permissiontool.isBleExist()) {
            mToast.showToast(getString(R.string.toast_bluetooth_unsupport));
            return;
        }
        if (!permissiontool.isBleEnable()) {
            onConnectFailed();
            return;
        }
        if (!permissiontool.isGpsEnable()) {
            mToast.showToast(getString(R.string.toast_open_gps));
            return;
        }
        bleReconnecting = true;
        updateBluetoothStatus();
        scanAttempts = 0;
        startScanTimeout();
        requestPermission();
    }

    /**
     * Cancels both pending timers, then stops the scan and drops any link through the controller.
     */
    public final void stopBleScan() {
        getHandler().removeCallbacks(scanTimeoutTask);
        getHandler().removeCallbacks(rescanTask);
        if (aedController != null) {
            aedController.stopScanBleDevice();
            aedController.disConnect();
        }
    }

    /**
     * Refreshes the status and reloads config and OTA info. If not connected, it fails at once
     * when Bluetooth is off, or restarts scanning unless a pairing is already under way; returning
     * to the screen is what clears a failed state.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateBluetoothStatus();
        if (isDeviceConnected()) {
            SosController.getInstance().ensureNotifyHook();
            checkConnectionLater();
        }
        if (deviceItem != null && !TextUtils.isEmpty(deviceItem.deviceNum)) {
            settingViewModel.loadSosConfig(deviceItem.deviceNum);
            settingViewModel.loadSosOtaUpdateInfo(deviceItem.deviceNum);
        }
        if (!isDeviceConnected()) {
            if (!permissiontool.isBleEnable()) {
                onConnectFailed();
                return;
            }
            // bleReconnecting 时不主动重启扫描：返回/重进时交给正在进行的配对会话
            if (!bleReconnecting || connectFailed) {
                // Flags are cleared first because startBleScan returns early while connectFailed
                // is set.
                connectFailed = false;
                connectFailFlag = false;
                showConnectFailed(false);
                startBleScan();
            }
        }
    }

    /**
     * Three states: connected (flags cleared, timeout cancelled, session recorded), failed
     * (disconnect icon and banner), or otherwise the disconnect icon or an animated connecting
     * GIF.
     */
    public final void updateBluetoothStatus() {
        if (isDeviceConnected()) {
            bleReconnecting = false;
            connectFailed = false;
            connectFailFlag = false;
            getHandler().removeCallbacks(scanTimeoutTask);
            showConnectFailed(false);
            getBinding().ivBluetoothStatus.setImageResource(R.drawable.icon_connected);
            BleSessionHelper.markConnected(deviceItem.deviceNum, 2);
        } else if (connectFailed) {
            getBinding().ivBluetoothStatus.setImageResource(R.drawable.icon_disconnect);
            showConnectFailed(true);
        } else {
            // Shows disconnected when idle while this device is not the current SOS target or
            // another BLE link exists, or when BLE is linked to a different serial; for example,
            // bleReconnecting with no link, or idle with category 2, a matching help number and no
            // link, shows the connecting animation.
            if ((!bleReconnecting && (PreferenceSource.getCurrentDeviceCategory() != 2
                    || !TextUtils.equals(PreferenceSource.getHelpNum(), deviceItem.deviceNum)
                    || BleSessionHelper.isBleConnected()))
                    || (BleSessionHelper.isBleConnected()
                    && !TextUtils.equals(PreferenceSource.getBleConnectedDeviceNum(), deviceItem.deviceNum))) {
                getBinding().ivBluetoothStatus.setImageResource(R.drawable.icon_disconnect);
            } else {
                Glide.with(this).asGif().load(R.drawable.bluetooth_connecting)
                        .into(getBinding().ivBluetoothStatus);
            }
            // In this branch connectFailed is always false, so this hides the failure banner.
            showConnectFailed(connectFailed);
        }
    }


    /**
     * Delivered on the main thread per the subscription mode, so views and flags are touched
     * directly; codes not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 1001:
                // 重新加载 SOS 配置
                if (deviceItem != null) {
                    settingViewModel.loadSosConfig(deviceItem.deviceNum);
                }
                break;
            case 1002: {
                // BLE 已连接
                bleReconnecting = false;
                getHandler().removeCallbacks(scanTimeoutTask);
                if (aedController != null) aedController.clearGattConnectEnqueued();
                BleSessionHelper.markConnected(deviceItem.deviceNum, 2);
                SosController.getInstance().ensureNotifyHook();
                updateBluetoothStatus();
                checkConnectionLater();
                break;
            }
            case 1003:
                // 扫描回调
                if (connectFailed) {
                    stopBleScan();
                    updateBluetoothStatus();
                } else {
                    bleReconnecting = true;
                    startScanTimeout();
                    updateBluetoothStatus();
                }
                break;
            case 1004:
                // 设备断开
                if (aedController != null) aedController.clearGattConnectEnqueued();
                BleSessionHelper.clearConnected();
                SosController.getInstance().setBleConfigApplied(false);
                getBinding().ivBluetoothStatus.setImageResource(R.drawable.icon_disconnect);
                // Auto-rescan only from idle: it restarts the scan timeout and posts rescanTask 5
                // s later after removing any earlier one. A failed state stops scanning, and an
                // ongoing pairing is left alone.
                if (!connectFailed && !bleReconnecting) {
                    scanAttempts = 0;
                    startScanTimeout();
                    getHandler().removeCallbacks(rescanTask);
                    getHandler().postDelayed(rescanTask, 5_000);
                } else if (connectFailed) {
                    stopBleScan();
                } else {
                    Logger.i(TAG, "skip auto-rescan while bleReconnecting");
                }
                break;
            case 1005:
                // 设备参数
                if (message.obj instanceof List) {
                    List params = (List) message.obj;
                    // An empty parameter list is dropped without touching the config or the cards.
                    if (params.isEmpty()) break;
                    // A config created here holds only the serial until the BLE parameters fill it
                    // in.
                    if (sosConfig == null) {
                        sosConfig = new SosConfig();
                        sosConfig.deviceSn = deviceItem != null ? deviceItem.deviceNum : "";
                    }
                    // The device-type handling runs only when applyParamsToConfig returns true;
                    // the card rebuild and save below run either way.
                    if (SosController.getInstance().applyParamsToConfig(sosConfig, params)) {
                        if (!TextUtils.isEmpty(sosConfig.deviceType)) {
                            PreferenceSource.setSosDeviceType(sosConfig.deviceType);
                            if (deviceItem != null) {
                                deviceItem.deviceType = sosConfig.deviceType;
                            }
                            Logger.i(TAG, "BLE deviceType=" + sosConfig.deviceType
                                    + " display=" + sosConfig.displayModelName());
                            String deviceType = sosConfig.deviceType;
                            if (deviceItem != null && !TextUtils.isEmpty(deviceItem.deviceNum)
                                    && !TextUtils.isEmpty(deviceType)) {
                                String apiDisplayType = SosConfig.apiDisplayType(deviceType);
                                // The server sync runs only when the API display category changes,
                                // so a repeat event with the same category triggers no second
                                // call.
                                if (!TextUtils.equals(apiDisplayType, lastApiDisplayType)) {
                                    lastApiDisplayType = apiDisplayType;
                                    settingViewModel.syncBoundDeviceTypeAndImage(deviceItem.deviceNum, deviceType,
                                            true, new MultiplexedCallback(0, this));
                                }
                            }
                        }
                    }
                    applySosConfig(sosConfig);
                    if (deviceItem != null && !TextUtils.isEmpty(deviceItem.deviceNum)) {
                        // Persists the merged config under the device serial.
                        settingViewModel.saveSosConfig(deviceItem.deviceNum, sosConfig);
                    }
                }
                break;
            case 1008:
                // 语言配置字符串
                if (message.obj instanceof String) {
                    String langStr = (String) message.obj;
                    if (!TextUtils.isEmpty(langStr)) {
                        if (sosConfig == null) {
                            sosConfig = new SosConfig();
                            sosConfig.deviceSn = deviceItem != null ? deviceItem.deviceNum : "";
                        }
                        // Saves only when the string differs from the stored one, so identical
                        // events cause no repeated writes; the cards are not rebuilt for this
                        // event.
                        if (!TextUtils.equals(sosConfig.languageConfigStr, langStr)) {
                            sosConfig.languageConfigStr = langStr;
                            if (deviceItem != null && !TextUtils.isEmpty(deviceItem.deviceNum)) {
                                settingViewModel.saveSosConfig(deviceItem.deviceNum, sosConfig);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onPermissionRequestSuccess() {
        Logger.i(TAG, "bindBleService for SOS");
        aedController.setManager(this);
        aedController.setVerifyCode(PreferenceSource.getAEDDeviceNoEndSix());
        aedController.setConnectionObserver(aedCallbackHandler);
        aedController.setAEDCallbacks(aedCallbackHandler);
        aedController.bindBleService(true);
        if (connectFailed) stopBleScan();
        else startScanTimeout();
    }

    @Override
    public void onPermissionRequestFailForever(String permission, boolean multiPermission) {
        if (multiPermission) {
            switch (permission) {
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.BLUETOOTH:
                case Manifest.permission.BLUETOOTH_CONNECT:
                case Manifest.permission.BLUETOOTH_SCAN:
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void onPermissionRequestFail(String permission) {

    }

    @Override
    public String[] getPermission() {
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist from Android 12. Older versions use location
        // permissions.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? ConstantsLibrary.FOREGROUND_LOCATION_PERMISSION : ConstantsLibrary.BLE_PERMISSION;
    }

    /**
     * Feedback opens regardless of config; the network and connect-AED cards do nothing; the rest
     * need a loaded config and a serial. Upgrade shows the new-version dialog when
     * hasSoftwareUpdate is set, otherwise the up-to-date dialog with the current version.
     */
    @Override
    public void onHomeCardClick(int adapterType) {
        if (adapterType == 10) {
            startActivity(new Intent(this, DeviceFeedbackActivity.class));
            return;
        }
        if (adapterType == 26) return;
        if (adapterType == 25) return;
        if (sosConfig == null || TextUtils.isEmpty(deviceItem.deviceNum)) return;
        switch (adapterType) {
            case 22:
                SosEmergencyContactSettingActivity.start(this, deviceItem.deviceNum);
                break;
            case 21:
                SosMedicPhoneSettingActivity.start(this, deviceItem.deviceNum);
                break;
            case 23:
                SosLanguageSettingActivity.start(this, deviceItem.deviceNum);
                break;
            case 24:
                if (hasSoftwareUpdate) {
                    SosOtaNewVersionDialog.show(getSupportFragmentManager(),
                            otaTargetVersion, otaRemark, new SosHomeCallback(this, 1));
                } else {
                    SosOtaUpToDateDialog.showUpToDate(getSupportFragmentManager(),
                            sosConfig.softwareVersion);
                }
                break;
        }
    }

    /**
     * Cancels each posted runnable field and stops scanning without disconnecting; errors from
     * unregisterReceiver are swallowed so teardown still reaches the EventBus unregister and
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        getHandler().removeCallbacks(scanTimeoutTask);
        getHandler().removeCallbacks(rescanTask);
        getHandler().removeCallbacks(cardLoadingTimeoutTask);
        if (aedController != null) aedController.stopScanBleDevice();
        if (bluetoothStateReceiver != null) {
            try { unregisterReceiver(bluetoothStateReceiver); } catch (Exception ignored) {}
            bluetoothStateReceiver = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
