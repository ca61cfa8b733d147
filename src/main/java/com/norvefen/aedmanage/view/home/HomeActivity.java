/*
 * Runs the home screen for one bound AED: a header with the device number and picture, a
 * two-column grid of setting cards, and a Bluetooth status icon. Configuration arrives from
 * SettingAedViewModel observers and from BLE replies posted as EventBus Message events;
 * applyParams copies keyed values into aedConfig, saveHardwareSetting adds hardware fields and
 * persists them, and buildHomeCards turns the func bit string into cards. When connectMode is 1,
 * replies are gathered in PendingBleConfig, and dispatchPendingConfig re-runs every 400 ms through
 * scheduleApplyPending until applyPendingConfig can apply everything at once. Shared flags such as
 * cardLoading, requesting, paramsLoaded, languageRequested, configApplied, showConnecting and
 * disconnected decide which requests go out, and each new connection resets them. Delayed
 * runnables on the activity handler act as timeouts and retries, and onDestroy cancels most of
 * them.
 */
package com.norvefen.aedmanage.view.home;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.constant.ConstantsLibrary;
import com.norvefen.aedmanage.constant.LanguageConstant;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.local.HomeCard;
import com.norvefen.aedmanage.data.model.local.LanguageBean;
import com.norvefen.aedmanage.data.model.local.SelfCheckCard;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.databinding.ActivityHomeBinding;
import com.norvefen.aedmanage.service.LogService;
import com.norvefen.aedmanage.util.AedUtils;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.util.GlideUtil;
import com.norvefen.aedmanage.util.LanguageUtils;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.PermissionTool;
import com.norvefen.aedmanage.util.ble.AEDCallbackHandler;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.util.ble.BleSessionHelper;
import com.norvefen.aedmanage.util.ble.PendingBleConfig;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.connect.ConnectSelectDeviceActivity;
import com.norvefen.aedmanage.view.dialog.CommonDialog;
import com.norvefen.aedmanage.view.dialog.DeviceInfoDialog;
import com.norvefen.aedmanage.view.log.TestLogActivity;
import com.norvefen.aedmanage.view.setting.TimeZoneSettingActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.ByteUtil;
import com.norvefen.base.util.click.DoubleClickHelper;
import com.norvefen.bluetooth.le.device.aed.AedHardwareParamData;
import com.norvefen.bluetooth.le.device.aed.AedManager;
import com.norvefen.bluetooth.le.device.aed.AedParamData;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BleStateReceiver;
import unnamed.CardSpanSizeLookup;
import unnamed.DispatchRunnable;
import unnamed.HomeActionRunnable;
import unnamed.HomeCallback;
import unnamed.HomeClickListener;
import unnamed.HomeObserver;
import unnamed.LogMessageBuilder;
import unnamed.NetworkStateListener;

/**
 * Implements View.OnClickListener so that the DoubleClickHelper registrations in onBindView route
 * header clicks into onClick.
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Fetched again from AEDController.getInstance() in many methods, and lazily by
     * isAedConnected, so it is not assumed to stay the same object.
     */
    public AEDController controller;
    /**
     * Registered at most once in onBindView, guarded by the null check, and unregistered in
     * onDestroy.
     */
    public BleStateReceiver bleStateReceiver;//蓝牙广播监听
    /**
     * The same instance is passed as both the connection observer and the AED callbacks every time
     * callbacks are re-attached, in onPermissionRequestSuccess, dispatchPendingConfig and
     * onResume.
     */
    public final AEDCallbackHandler callbackHandler = new AEDCallbackHandler();
    /**
     * Working copy of the device configuration. It is created empty in mode 1, and lazily by
     * applyParams, applyPendingConfig, saveHardwareSetting and message 1008. addCard reads it
     * without a null check, so it must hold a func string before cards are built.
     */
    public AedConfig aedConfig;
    /**
     * In mode 0 this flips to true on the first 1005 parameter reply, so the follow-up language
     * and hardware requests go out once per connection. Message 1003 and reconnectBle reset it.
     */
    public boolean paramsLoaded = false;

    /**
     * Posted 400 ms ahead by scheduleApplyPending. It is cancelled by hideCardLoading, by the
     * connect button and in onDestroy.
     */
    public final HomeActionRunnable applyPendingRunnable = new HomeActionRunnable(this, 7);
    /**
     * Posted 20 s ahead by showCardLoading as a fallback. It is cancelled once cards are applied
     * or loading is hidden.
     */
    public final HomeActionRunnable cardLoadingTimeoutRunnable = new HomeActionRunnable(this, 8);
    /**
     * Posted 100 ms after message 1003. It is cancelled on disconnect, on reconnect and when mode
     * 1 starts.
     */
    public final HomeActionRunnable paramsRefreshRunnable = new HomeActionRunnable(this, 9);
    /**
     * Created in createViewBinding, so it exists before onBindView and startBleConnect query it.
     */
    public PermissionTool permissiontool;

    /**
     * Posted 12 s ahead whenever parameters or hardware data are requested. It is cancelled by a
     * 1005 reply, by applyPendingConfig and by hideCardLoading.
     */
    public final HomeActionRunnable hardwareTimeoutRunnable = new HomeActionRunnable(this, 1);
    /**
     * Set from parameter key 30 in applyParams. onClick treats any value of 0 or more as a cached
     * reading and shows it without asking the device.
     */
    public int batteryLevel = -1; // -1=未获取
    /**
     * Set when the info dialog opens with the loading value -2. The next key 30 reply clears it,
     * either by updating the open dialog or by showing one with the new level.
     */
    public boolean showInfoPending = false; // 等待电量数据以显示设备信息

    public AedManager aedManager;
    /**
     * Raw list shared with the adapter. buildHomeCards clears and refills it in place, and
     * reconnectBle empties it; both then call notifyDataSetChanged.
     */
    public ArrayList cards;
    public HomeAdapter adapter;
    public SettingAedViewModel viewModel;
    /**
     * saveHardwareSetting sets this back to 0 once cards are built, so later replies take the
     * direct mode 0 path instead of PendingBleConfig.
     */
    public int connectMode = 0; // 0: 首次连接或重连, 1: 走 PendingBleConfig 快速加载
    /**
     * Derived from aedConfig.wlan_state and mobile_state in saveHardwareSetting before cards are
     * built. The network card uses these two flags only when ac_version (key 128) is present.
     */
    public boolean wifiOn = false;
    public boolean lteOn = false;
    public boolean cardLoading = false;          // 卡片列表加载中
    /**
     * Also set when dispatchPendingConfig asks for hardware explicitly. It is cleared by a 1005
     * reply, a disconnect, applyPendingConfig and reconnectBle.
     */
    public boolean requesting = false;           // 是否已发起AED参数请求，等待返回
    public boolean languageRequested = false;    // 是否已请求过语言参数
    /**
     * Compared against 8 in dispatchPendingConfig before hardware parameters are requested
     * explicitly. Mode 1 setup resets it, and so does message 1003.
     */
    public int pollCount = 0;                    // 等待Pending数据的计次（超过一定次数后主动请求）
    public int requestCount = 0;                 // 本次连接发起的AED参数请求次数
    /**
     * Set only by applyPendingConfig. It is cleared when mode 1 starts and by reconnectBle, and it
     * keeps pending data from being applied twice.
     */
    public boolean configApplied = false;        // 是否已应用本次 PendingBleConfig
    /**
     * Posted 24 s ahead by scheduleConnectTimeout. It is cancelled on a successful connection
     * (1002), in stopBle and in onDestroy.
     */
    public final HomeActionRunnable connectTimeoutRunnable = new HomeActionRunnable(this, 2);

    /**
     * Posted 5 s after a disconnect event that arrives while the page is resumed and no connect is
     * in progress.
     */
    public final HomeActionRunnable autoConnectRunnable = new HomeActionRunnable(this, 3);
    /**
     * Reset to 0 by startBleConnect and whenever an automatic reconnect is scheduled.
     */
    public int reconnectCount = 0;

    /**
     * Compared with each key 5 model in applyParams. reconnectBle sets it to null, so the first
     * model after a forced reconnect always triggers a sync of binding info.
     */
    public String lastAedModel; // 上次的AED型号，用于检测切换设备

    /**
     * Registered in onBindView and unregistered in onDestroy.
     */
    public final NetworkStateListener networkListener = new NetworkStateListener(HomeActivity.this);

    public static void start(Context context, int newConnect) {
        // Delegates to startAsRoot, so the new Home clears the existing task.
        startAsRoot(context, newConnect);
    }

    public static void startFromList(Context context) {
        // Returns to Home without forcing a BLE reconnect.
        startFromList(context, false);
    }

    /**
     * 从设备列表页返回首页。
     *
     * @param forceReconnect true=重新执行 BLE 连接（停止当前连接后再连），false=仅使用已连接状态刷新卡片
     */
    public static void startFromList(Context context, boolean forceReconnect) {
        Intent intent = new Intent(context, HomeActivity.class);
        // onNewIntent reads this extra on a reused instance; onBindView and onResume read it on a
        // new one. Both paths remove it after acting on it.
        intent.putExtra("force_ble_reconnect", forceReconnect);
        // CLEAR_TOP removes any activities stacked above an existing HomeActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 新建任务栈：先压 DeviceList，再压 Home，用户可返回设备列表。
     */
    public static void startAfterBind(Context context, int newConnect) {
        // The two intents are started together, so the new task holds DeviceListActivity below
        // Home and Back from Home lands on the device list.
        Intent[] intents = new Intent[2];
        intents[0] = new Intent(context, DeviceListActivity.class);
        // Only the first intent carries NEW_TASK and CLEAR_TASK, which wipe the old task before
        // both activities are pushed.
        intents[0].setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intents[1] = new Intent(context, HomeActivity.class);
        intents[1].putExtra("new_connect", newConnect);
        context.startActivities(intents);
    }

    /**
     * 以 Home 作为任务栈根页启动，与 startAfterBind 区分。
     */
    public static void startAsRoot(Context context, int newConnect) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("new_connect", newConnect);
        // Home becomes the only activity in a fresh task, so Back leaves the app instead of
        // showing the device list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 将多个文件打包为 zip
     */
    public static void zipFiles(File[] files, File zipFile) {
        // Each regular file becomes a flat entry named by its file name, and directories and null
        // entries are skipped. Two files with the same name make ZipOutputStream throw a
        // ZipException, which is rethrown unchecked like any other IOException.
        try (ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)))) {
            // A single 8 KB buffer is reused for every file; each loop pass writes only the bytes
            // that read returned.
            byte[] buffer = new byte[8192];
            for (File file : files) {
                if (file == null || !file.isFile()) continue;
                try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file))) {
                    zos.putNextEntry(new ZipEntry(file.getName()));
                    int read;
                    while ((read = bis.read(buffer)) != -1) {
                        zos.write(buffer, 0, read);
                    }
                    // Each entry is closed before the next putNextEntry. The try-with-resources
                    // then closes the input file, and the outer one finishes the archive.
                    zos.closeEntry();
                }
            }
        } catch (IOException e) {
            // Rethrows the original IOException unchanged and unwrapped, so callers get a checked
            // exception that zipFiles does not declare.
            throw sneakyThrow(e);
        }
    }

    /**
     * The destination is opened with FileOutputStream, so an existing file is truncated before the
     * source bytes are transferred from position 0.
     */
    public static void copyFile(File src, File dst) throws IOException {
        try (FileChannel in = new FileInputStream(src).getChannel();
             FileChannel out = new FileOutputStream(dst).getChannel()) {
            out.transferFrom(in, 0L, in.size());
        }
    }

    // 不声明受检异常地抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked and does nothing at runtime, so the
        // Throwable passed in is thrown as is. The RuntimeException return type only lets callers
        // write throw sneakyThrow(e).
        throw (T) thrown;
    }

    @Override
    public ActivityHomeBinding createViewBinding() {
        // Registers for EventBus here, before the view is bound. onResume registers again only if
        // this registration is missing, and onDestroy unregisters.
        EventBus.getDefault().register(this);
        permissiontool = new PermissionTool(this);
        return ActivityHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getPageBackgroundColorRes() {
        return R.color.page_bg;
    }

    @Override
    public String[] getPermission() {
        // Below Android 12 (API S) BLE scanning needs location permission; from S on, the
        // dedicated Bluetooth permissions apply.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return ConstantsLibrary.FOREGROUND_LOCATION_PERMISSION;
        }
        return ConstantsLibrary.BLE_PERMISSION;
    }

    @Override
    public void onBindView(ActivityHomeBinding binding) {
        // 快速加载模式
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, which gives the normal local-config path.
        connectMode = intent.getIntExtra("new_connect", 0);

        // DoubleClickHelper routes these views into onClick.
        DoubleClickHelper.click(binding.ivPersonal, this);
        DoubleClickHelper.click(binding.tvConnect, this);
        DoubleClickHelper.click(binding.tvMoreInfo, this);
        DoubleClickHelper.click(binding.llTimeZone, this);
        // The connect-failed tip drops its END_OF rule and aligns to the parent start with a
        // dimension-based margin.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.llConnectFailed.getLayoutParams();
        lp.removeRule(RelativeLayout.END_OF);
        lp.addRule(RelativeLayout.ALIGN_PARENT_START);
        lp.setMarginStart(getResources().getDimensionPixelSize(R.dimen.connect_failed_tip_margin_start));
        binding.llConnectFailed.setLayoutParams(lp);
        binding.tvConnectFailedWhy.setOnClickListener(new HomeClickListener(this, 0));
        binding.tvConnectFailedWhy.setPaintFlags(binding.tvConnectFailedWhy.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG); // 添加下划线
        // The product image is clickable only while logging is enabled; onClick then opens
        // TestLogActivity.
        if (Logger.isEnabled()) {
            DoubleClickHelper.click(binding.ivProduct, this);
        }
        if (!TextUtils.isEmpty(PreferenceSource.getAEDPicture()))
            GlideUtil.loadPic(this, binding.ivProduct, PreferenceSource.getAEDPicture());
        else
            binding.ivProduct.setImageResource(R.drawable.aed_default);

        // roleType 9 selects the manager avatar; any other value gets the default header icon.
        binding.ivPersonal.setImageResource(ConstantsLibrary.roleType == 9 ? R.drawable.icon_header_manager : R.drawable.icon_header);
        // German uses a separate format string with the same device-number argument.
        binding.tvDeviceNo.setText(String.format(getString(LanguageUtils.isDe() ? R.string.my_aed_no_de : R.string.my_aed_no), PreferenceSource.getAEDDeviceNo()));
        cards = new ArrayList();
        adapter = new HomeAdapter(cards);
        adapter.setListener(new HomeCallback(this, 0));
        // Two columns; CardSpanSizeLookup decides how many spans each card takes.
        GridLayoutManager lm = new GridLayoutManager(this, 2);
        lm.setSpanSizeLookup(new CardSpanSizeLookup(this));
        binding.rvMenu.setLayoutManager(lm);
        binding.rvMenu.setAdapter(adapter);
        // 注册蓝牙广播
        if (bleStateReceiver == null) {
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            bleStateReceiver = new BleStateReceiver(2, this);
            registerReceiver(bleStateReceiver, filter);
        }
        viewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        // Seven view model LiveData streams are observed with this activity as lifecycle owner,
        // each through a HomeObserver built with its own index.
        viewModel.getAedConfig().observe(this, new HomeObserver(this, 0));
        viewModel.getShareAedInfo().observe(this,new HomeObserver(this, 1));
        viewModel.getSaveResult().observe(this,new HomeObserver(this, 2));
        viewModel.getIsHasConfig().observe(this,new HomeObserver(this, 3));
        viewModel.getUnbindResult().observe(this,new HomeObserver(this, 4));
        viewModel.getOtaVersion().observe(this,new HomeObserver(this, 5));
        viewModel.getOtaResult().observe(this,new HomeObserver(this, 6));
        // Mode 1 resets every per-connection flag, so data collected in PendingBleConfig is
        // applied to a clean state.
        if (connectMode == 1) {
            // 模式1：PendingBleConfig 作为数据源，先显示加载中
            batteryLevel = -1;
            paramsLoaded = false;
            requesting = false;
            getHandler().removeCallbacks(paramsRefreshRunnable);
            configApplied = false;
            pollCount = 0;
            languageRequested = false;
            // A fresh, empty config makes applyParams write into a clean object rather than a
            // previously stored one.
            aedConfig = new AedConfig();
            showCardLoading();

            controller = AEDController.getInstance();
            // aedConfig is still empty here, so refreshHeader only redraws the number and picture
            // and skips the model image lookup.
            refreshHeader();

            // 延迟检查 Pending 数据并应用
            scheduleApplyPending();
        } else {
            // 从本地读取配置
            showCardLoading();
            // Mode 0 shows the spinner until the local configuration, and later the BLE replies,
            // arrive.
            viewModel.getLocalAedConfig();
        }
        viewModel.getPrivacyContent().observe(this,new HomeObserver(this, 7));
        viewModel.getUserNeedUpdateAgreementAndPrivacy();
        NetworkUtils.registerNetworkStatusChangedListener(networkListener);
        // With no network, a runnable is posted after 500 ms.
        if (!NetworkUtils.isConnected()) {
            getHandler().postDelayed(new HomeActionRunnable(this, 5), 500);
        }
        // 蓝牙连接 / 重连
        if (getIntent().getBooleanExtra("force_ble_reconnect", false)) {
            // 用户从 DeviceList 点击设备进入：无条件重连
            controller = AEDController.getInstance();
            showConnecting();
            viewModel.getNetAedConfig();
        } else {
            controller = AEDController.getInstance();
            boolean bleAlive = isAedConnected();
            Logger.i("HomeActivity", "蓝牙连接状态:" + bleAlive + ", newConnect=" + connectMode);
            // A live link is reused: the connected state is shown at once and the existing
            // AedManager is taken over without scanning.
            if (bleAlive) {
                // 已有存活连接，直接复用 AedManager
                showConnecting = false;
                disconnected = false;
                noBle = false;
                getHandler().removeCallbacks(connectTimeoutRunnable);
                setConnectFailedVisible(false);
                binding.ivBluetoothStatus.setImageResource(R.drawable.icon_connected);
                aedManager = controller.getAedManager();
            } else {
                // Mode 0 without a link starts the full connect sequence and fetches the network
                // config in parallel.
                if (connectMode != 1) {
                    startBleConnect();
                    Logger.i("HomeActivity", "获取AED网络配置");
                    viewModel.getNetAedConfig();
                } else {
                    // Mode 1 without a link does not start a scan here. It shows the disconnected
                    // state if Bluetooth is off; otherwise it shows the spinner with a 24 s
                    // timeout.
                    if (!permissiontool.isBleEnable()) {
                        showDisconnected();
                    } else {
                        // 连接已断：转圈并启动连接超时
                        showConnecting = true;
                        showConnecting();
                        scheduleConnectTimeout();
                    }
                }
            }
        }
        // The log export button appears only when logging is enabled.
        binding.tvLogExport.setVisibility(Logger.isEnabled() ? View.VISIBLE : View.GONE);
        binding.tvLogExport.setOnClickListener(new HomeClickListener(this, 1));
        // Started together with the page and stopped in onDestroy.
        LogService.startService();
    }

    /**
     * Returns true only when cards were built. saveHardwareSetting uses that result to leave mode
     * 1, and onResume calls this to refresh the cards.
     */
    public final boolean buildHomeCards() {
        // Fallback for a missing func string, or one shorter than 8 characters, on a device that
        // reported any hardware model. For example, lcdModel 0 on a non-H8 device gives
        // 1110111100000010: brightness (3) and vital signs (13) are off, and time zone (14) is on.
        if (aedConfig != null && (StringUtils.isEmpty(aedConfig.func) || aedConfig.func.length() < 8)
                && (aedConfig.boardAModel != 0 || aedConfig.wifiModel != 0 || aedConfig.lteModel != 0 || aedConfig.lcdModel != 0)) {
            char[] funcChars = new char[16];
            java.util.Arrays.fill(funcChars, '0');
            funcChars[0] = '1'; // 网络配置
            funcChars[1] = '1'; // 语言设置
            funcChars[4] = '1'; // 语音音量
            funcChars[2] = '1'; // 录音
            if (aedConfig.lcdModel != 0) {
                funcChars[3] = '1'; // 屏幕亮度
            }
            funcChars[5] = '1'; // 公用AED
            if (AedUtils.isH8Device()) {
                funcChars[13] = '1'; // 体征同步
            }
            funcChars[6] = '1'; // 自检设置
            funcChars[7] = '1'; // OTA开关
            funcChars[14] = '1'; // 时区
            aedConfig.func = new String(funcChars);
            Logger.i("HomeActivity", "use fallback func bitmap: " + aedConfig.func);
        }
        // The card order is fixed: 0, 1, 4, 2, 3, 5, 13, 14, 7, 6. addCard skips any index whose
        // character is not '1' or lies past the string, so an 8-character func never shows cards
        // 13 or 14.
        if (aedConfig != null && !StringUtils.isEmpty(aedConfig.func) && aedConfig.func.length() >= 8) {
            cards.clear();
            addCard(0);
            addCard(1);
            addCard(4);
            addCard(2);
            // The brightness card also needs a screen model, even when its func bit is set.
            if (aedConfig.lcdModel != 0) {
                addCard(3);
            }
            addCard(5);
            addCard(13);
            addCard(14);
            addCard(7);
            addCard(6);
            // One extra card of type 10, with no icon or text, is always appended after the
            // feature cards.
            cards.add(new HomeCard(0, "", "", 10, 0));
            // The adapter holds the same list object, so notifying is enough to redraw.
            adapter.notifyDataSetChanged();
            hideCardLoading();
            return true;
        }
        // Returns false when aedConfig is null or func is still empty or too short after the
        // fallback.
        return false;
    }

    /**
     * 实际 BLE 链路是否存活
     */
    public final boolean isAedConnected() {
        // Lazily fetches the controller, so this check works before onBindView has set it.
        if (controller == null){
            controller = AEDController.getInstance();
        }
        // Both a manager and an open link are required; a manager left over from a dropped link
        // counts as disconnected.
        return controller.getAedManager() != null && controller.getAedManager().isConnected();
    }

    public final void refreshHeader() {
        getBinding().tvDeviceNo.setText(String.format(getString(LanguageUtils.isDe() ? R.string.my_aed_no_de : R.string.my_aed_no), PreferenceSource.getAEDDeviceNo()));
        // 设置AED图片
        if (!TextUtils.isEmpty(PreferenceSource.getAEDPicture())) {
            GlideUtil.loadPic(this, getBinding().ivProduct, PreferenceSource.getAEDPicture());
        } else {
            getBinding().ivProduct.setImageResource(R.drawable.aed_default);
        }
        // The model image is requested only once a model is known, which happens after key 5 has
        // been applied.
        if (aedConfig != null && !TextUtils.isEmpty(aedConfig.aedDeviceModel)) {
            String aedDeviceModel = aedConfig.aedDeviceModel;
            viewModel.getAedDevicePic(aedDeviceModel,new HomeCallback(this, 1));
        }
    }

    public final void showCardLoading() {
        cardLoading = true;
        getBinding().llCardLoading.setVisibility(View.VISIBLE);
        // 兜底：20秒内参数未到齐则强制隐藏
        getHandler().removeCallbacks(cardLoadingTimeoutRunnable);
        getHandler().postDelayed(cardLoadingTimeoutRunnable, 20_000);
    }

    public final void hideCardLoading() {
        // Returns early when nothing is loading. Otherwise it also stops the mode 1 polling and
        // the hardware timeout, since both depend on cardLoading.
        if (!cardLoading) return;
        cardLoading = false;
        getHandler().removeCallbacks(cardLoadingTimeoutRunnable);
        getHandler().removeCallbacks(applyPendingRunnable);
        getHandler().removeCallbacks(hardwareTimeoutRunnable);
        getBinding().llCardLoading.setVisibility(View.GONE);
    }

    /**
     * Pending 数据齐全时，一次性应用到 aedConfig 并生成卡片
     */
    public final void applyPendingConfig() {
        // Runs only once per connection, and only after PendingBleConfig reports that its data is
        // complete.
        if (configApplied || !PendingBleConfig.isReadyToApply()) return;
        configApplied = true;
        getHandler().removeCallbacks(cardLoadingTimeoutRunnable);
        getHandler().removeCallbacks(hardwareTimeoutRunnable);

        Logger.i("HomeActivity", "apply pending ble config, params=" + PendingBleConfig.getParams().size());

        if (aedConfig == null) aedConfig = new AedConfig();
        // Parameters go in first, so func, the language ids and the network states are set before
        // saveHardwareSetting builds the cards.
        applyParams(PendingBleConfig.getParams());

        String languageOption = PendingBleConfig.getLanguageOption();
        // 将语言选项写入 aedConfig
        if (!TextUtils.isEmpty(languageOption)) {
            // An empty language option keeps the value aedConfig already had.
            aedConfig.language_option = languageOption;
        }

        paramsLoaded = true;
        requesting = false;

        // 写入硬件信息并生成全部卡片
        saveHardwareSetting(PendingBleConfig.getHardwareData());

        // The pending data is cleared after use, so a later load cannot apply stale data from this
        // device.
        PendingBleConfig.clear();
    }

    public final void addCard(int index) {
        // Bounds check and bit check together. With func 10110111, index 1 is '0' and is skipped,
        // and index 13 is past the end and is skipped too.
        if (index >= aedConfig.func.length() || aedConfig.func.charAt(index) != '1') return;
        HomeCard card = null;
        switch (index) {
            case 0:
                card = new HomeCard(R.drawable.icon_net, getString(R.string.menu_net), "--", 1);
                // When ac_version (key 128) is present, the network status comes from the WLAN and
                // mobile states; otherwise it comes from the net flag alone.
                if (aedConfig != null && !TextUtils.isEmpty(aedConfig.ac_version)) {
                    if (wifiOn && lteOn) {
                        card.status = getString(R.string.mobile_network_and_wifi);
                    } else if (wifiOn) {
                        card.status = getString(R.string.wifi_network);
                    } else if (lteOn) {
                        card.status = getString(R.string.lte_network);
                    } else {
                        card.status = getString(R.string.disable);
                    }
                } else {
                    if (aedConfig.net == 1) {
                        if (!TextUtils.isEmpty(aedConfig.net_wifi_name)) {
                            card.status = getString(R.string.mobile_network_and_wifi);
                        } else {
                            card.status = getString(R.string.mobile_network_and_wifi);
                        }
                    } else {
                        card.status = getString(R.string.disable);
                    }
                }
                break;
            case 1:
                String langName = "--";
                if (aedConfig != null) {
                    // The six language slots are scanned in order. If language1 is 0 and language2
                    // maps to a bean with a non-zero Bluetooth code, language2's name is shown in
                    // Chinese or English depending on the app language.
                    int[] langIds = {
                            aedConfig.language1, aedConfig.language2, aedConfig.language3,
                            aedConfig.language4, aedConfig.language5, aedConfig.language6
                    };
                    // 遍历所有可能的语言ID，找到第一个有效语言作为显示
                    for (int langId : langIds) {
                        if (langId != 0) {
                            LanguageBean languageBean = LanguageConstant.findLanguageById(langId);
                            if (languageBean.language_bluetooth != 0) { // 有蓝牙码说明有效
                                langName = LanguageUtils.isZh() ? languageBean.chinaTranslation : languageBean.englishTranslation;
                                break;
                            }
                        }
                    }
                }
                card = new HomeCard(R.drawable.icon_language, getString(R.string.menu_language), langName, 2);
                break;
            case 2:
                // HP devices use a different title string for the recording card.
                card = new HomeCard(R.drawable.icon_sound_record_card, getString(AedUtils.isHpDevice() ? R.string.menu_audio_record_title : R.string.menu_sound_record_title), "--", 4);
                card.status = getString(aedConfig.video_recording != 0 ? R.string.opened : R.string.disable);
                break;
            case 3:
                card = new HomeCard(R.drawable.icon_light, getString(R.string.menu_light), "--", 5);
                int screenLight = aedConfig.screen_light;
                // On HP devices, 0 is shown as Standard (3) instead of automatic.
                if (AedUtils.isHpDevice() && screenLight == 0) {
                    screenLight = 3; // hp设备把自动调整转译为标准亮度
                }
                // The mapping is 0 auto, 1 indoor, 2 outdoor, 3 standard; any other value shows
                // "--".
                card.status = screenLight == 0 ? getString(R.string.auto_adjust_1) : (screenLight == 1 ? getString(R.string.indoor) : (screenLight == 2 ? getString(R.string.outdoor) : (screenLight == 3 ? getString(R.string.standard) : "--")));
                break;
            case 4:
                card = new HomeCard(R.drawable.icon_sound, getString(R.string.menu_sound), "--", 3);
                String soundLevel = aedConfig.sound_level;
                String autoLevel = aedConfig.sound_auto;
                // Automatic volume ("1") takes precedence over the level. Otherwise levels "1" to
                // "3" map to small, middle and large, and anything else shows "--".
                card.status = TextUtils.equals("1", autoLevel) ? getString(R.string.auto_adjust_1) : (TextUtils.equals("1", soundLevel) ? getString(R.string.sound_small) : (TextUtils.equals("2", soundLevel) ? getString(R.string.sound_middle) : (TextUtils.equals("3", soundLevel) ? getString(R.string.sound_large) : "--")));
                break;
            case 5:
                card = new HomeCard(R.drawable.icon_expropriate, getString(R.string.menu_expropriate), "--", 6);
                card.status = getString(aedConfig.share_aed == 1 ? R.string.opened : R.string.disable);
                break;
            case 6:
                card = new SelfCheckCard();
                if (aedConfig != null) {
                    // The cycle, date, hour and minute values are indices into the picker string
                    // arrays. Cycle "1" means weekly and "0" means daily; any other cycle leaves
                    // smallTime unset.
                    if (!TextUtils.isEmpty(aedConfig.minor_check_cycle)) {
                        String[] weeks = getResources().getStringArray(R.array.picker_week);
                        String[] hours = getResources().getStringArray(R.array.picker_day_hour);
                        String[] minutes = getResources().getStringArray(R.array.picker_day_minute);
                        if (TextUtils.equals("1", aedConfig.minor_check_cycle)) { // 每周
                            Integer week = parseIntOrNull(aedConfig.minor_check_date);
                            Integer hour = parseIntOrNull(aedConfig.minor_check_hour);
                            Integer minute = parseIntOrNull(aedConfig.minor_check_minute);
                            // The parsed week, hour and minute index the picker arrays directly;
                            // a value outside them leaves the time unset.
                            if (week != null && hour != null && minute != null
                                    && week >= 0 && week < weeks.length
                                    && hour >= 0 && hour < hours.length
                                    && minute >= 0 && minute < minutes.length) {
                                ((SelfCheckCard) card).smallTime = String.format(getString(R.string.shelf_check_small_weekly_value), weeks[week], hours[hour], minutes[minute]);
                            }
                        } else if (TextUtils.equals("0", aedConfig.minor_check_cycle)) { // 每天
                            Integer hour = parseIntOrNull(aedConfig.minor_check_hour);
                            Integer minute = parseIntOrNull(aedConfig.minor_check_minute);
                            if (hour != null && minute != null
                                    && hour >= 0 && hour < hours.length
                                    && minute >= 0 && minute < minutes.length) {
                                ((SelfCheckCard) card).smallTime = String.format(getString(R.string.shelf_check_small_daily_value), hours[hour], minutes[minute]);
                            }
                        }
                    }
                    // The monthly day is limited to 1..28, and anything outside falls back to 1.
                    // For example, "30" becomes 1 and shows the first picker_month entry.
                    Integer monthCheck = parseIntOrNull(aedConfig.month_check);
                    if (monthCheck != null) {
                        if (monthCheck < 1 || monthCheck > 28) {
                            monthCheck = 1;
                        }
                        ((SelfCheckCard) card).monthTime = String.format(getString(R.string.shelf_check_month_value), getResources().getStringArray(R.array.picker_month)[monthCheck - 1]);
                    }
                    // The yearly value is limited to 1..6, falling back to 1. The chosen
                    // picker_year_half entry is split on a comma into the two parts used by the
                    // format string.
                    Integer yearCheckValue = parseIntOrNull(aedConfig.year_check);
                    if (yearCheckValue != null) {
                        if (yearCheckValue < 1 || yearCheckValue > 6) {
                            yearCheckValue = 1;
                        }
                        String[] arr = getResources().getStringArray(R.array.picker_year_half)[yearCheckValue - 1].split(",");
                        ((SelfCheckCard) card).yearTime = String.format(getString(R.string.shelf_check_year_value), arr[0].trim(), arr[1].trim());
                    }
                }
                break;
            case 7:
                // OTA固件升级 (func bit7 控制)
                String otaStatus = getString(aedConfig.otaSwitch == 1 ? R.string.opened : R.string.disable);
                card = new HomeCard(R.drawable.icon_ota, getString(R.string.firmware_upgrade), otaStatus, 11);
                break;
            case 14: // 时间、时区
                int i = R.drawable.icon_zone;
                String s = getString(R.string.time_zone);
                // AedUtils.formatZone builds the status from tzDetail, which key 4 fills.
                String zoneText = AedUtils.formatZone(aedConfig.tzDetail);
                card = new HomeCard(i, s, zoneText, 8);
                break;
            case 13:
                card = new HomeCard(R.drawable.icon_expropriate, getString(R.string.menu_vital_signs), "--", 12);
                card.status = getString(aedConfig.vital_signs_sync == 1 ? R.string.opened : R.string.disable);
                break;
        }
        // buildHomeCards passes only indices that have a case above, so card is assigned before it
        // is added.
        cards.add(card);
    }

    /**
     * 解析整数，为空或无效时返回 null
     */
    public static Integer parseIntOrNull(String value) {
        // " 12 " parses to 12 after trimming; null, empty or non-numeric text such as "abc"
        // returns null.
        if (TextUtils.isEmpty(value)) return null;
        try {
            return Integer.parseInt(value.trim()); // trim 兼容前后空格
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 将 BLE 返回的参数列表写入 aedConfig
     */
    public final void applyParams(List paramList) {
        // A null or empty list leaves aedConfig untouched.
        if (paramList == null || paramList.size() <= 0) return;
        if (aedConfig == null) aedConfig = new AedConfig();
        for (AedParamData param : (List<AedParamData>) paramList) {
            // Keys without a case here are ignored. requestAedParams names which keys are asked
            // for.
            switch (param.key) {
                case 1:
                    aedConfig.net_wifi_name = param.strValue;
                    break;
                case 2:
                    aedConfig.net_wifi_password = param.strValue;
                    break;
                case 3:
                    aedConfig.tzName = param.strValue;
                    break;
                case 4:
                    aedConfig.tzDetail = param.strValue;
                    break;
                case 5:
                    // The model string is cleaned before use. If it differs from lastAedModel,
                    // including the first time when lastAedModel is null, the binding type and
                    // image are synced; otherwise only the image is refreshed.
                    aedConfig.aedDeviceModel = CommonUtil.sanitizeBleString(param.strValue);
                    if (!TextUtils.isEmpty(aedConfig.aedDeviceModel)) {
                        PreferenceSource.setDeviceModel(aedConfig.aedDeviceModel);
                        String currentAedModel = aedConfig.aedDeviceModel;
                        if (!TextUtils.isEmpty(currentAedModel)) {
                            if (!TextUtils.equals(currentAedModel, lastAedModel)) {
                                // 型号变化或首次，同步绑定信息
                                lastAedModel = currentAedModel;
                                String meterNo = PreferenceSource.getAEDDeviceNo();
                                viewModel.syncBoundDeviceTypeAndImage(meterNo, currentAedModel, false, new HomeCallback(this, 2));
                            } else {
                                // 型号未变，只刷新图片
                                viewModel.getAedDevicePic(currentAedModel,new HomeCallback(this, 1));
                            }
                        }
                    }
                    break;
                case 6:
                    // Raw bytes take precedence. A text value is decoded as hex only if it is
                    // entirely hex digits of even length; otherwise its characters' bytes are
                    // used.
                    if (param.rawValue != null && param.rawValue.length > 0)
                        aedConfig.func = CommonUtil.bytesToBinaryString(param.rawValue);
                    else if (!TextUtils.isEmpty(param.strValue)) {
                        String funcValue = CommonUtil.sanitizeBleString(param.strValue);
                        if (funcValue.matches("(?i)[0-9a-f]+") && funcValue.length() % 2 == 0) {
                            aedConfig.func = CommonUtil.bytesToBinaryString(ByteUtil.hexStringToByte(funcValue));
                        } else {
                            aedConfig.func = CommonUtil.bytesToBinaryString(funcValue.getBytes());
                        }
                    }
                    break;
                case 8:
                    // The firmware version goes to preferences, not to aedConfig.
                    PreferenceSource.setAEDVersion(param.strValue);
                    break;
                case 9:
                    aedConfig.apn_data = param.strValue;
                    break;
                case 10:
                    aedConfig.net = param.value;
                    break;
                case 11:
                    aedConfig.language1 = param.value;
                    break;
                case 12:
                    aedConfig.language2 = param.value;
                    break;
                case 13:
                    aedConfig.language3 = param.value;
                    break;
                case 14:
                    aedConfig.language4 = param.value;
                    break;
                case 15:
                    // Stored as a string because addCard compares these fields with "1", "2" and
                    // "3" or parses them with parseIntOrNull.
                    aedConfig.sound_level = LogMessageBuilder.build(param.value, "", new StringBuilder());
                    break;
                case 16:
                    aedConfig.sound_auto = LogMessageBuilder.build(param.value, "", new StringBuilder());
                    break;
                case 17:
                    aedConfig.video_recording = param.value;
                    break;
                case 18:
                    aedConfig.screen_light = param.value;
                    break;
                case 19:
                    aedConfig.minor_check_cycle = LogMessageBuilder.build(param.value, "", new StringBuilder());
                    break;
                case 20:
                    aedConfig.minor_check_date = LogMessageBuilder.build(param.value, "", new StringBuilder());
                    break;
                case 21:
                    aedConfig.minor_check_hour = LogMessageBuilder.build(param.value, "", new StringBuilder());
                    break;
                case 22:
                    aedConfig.minor_check_minute = LogMessageBuilder.build(param.value, "", new StringBuilder());
                    break;
                case 23:
                    aedConfig.month_check = LogMessageBuilder.build(param.value, "", new StringBuilder());
                    break;
                case 24:
                    aedConfig.year_check = LogMessageBuilder.build(param.value, "", new StringBuilder());
                    break;
                case 25:
                    aedConfig.language5 = param.value;
                    break;
                case 26:
                    aedConfig.language6 = param.value;
                    break;
                case 27:
                    aedConfig.networkPriority = param.value;
                    break;
                case 28:
                    aedConfig.share_aed = param.value;
                    break;
                case 29:
                    aedConfig.language_count = param.value;
                    break;
                case 30:
                    // 参数30: 电量数据
                    batteryLevel = param.value;
                    // 刷新已显示的信息弹窗
                    androidx.fragment.app.FragmentManager fm  = getSupportFragmentManager();
                    // The dialog is looked up by tag; if it is already showing, its battery line
                    // is updated in place instead of a second dialog being opened.
                    DeviceInfoDialog existing = (DeviceInfoDialog) fm .findFragmentByTag("DeviceInfoDialog");
                    if (existing != null && existing.isAdded()) {
                        existing.updateBatteryLevel(batteryLevel);
                        showInfoPending = false;
                    } else if (showInfoPending) {
                        // 等待中的信息弹窗，用最新电量显示
                        showInfoPending = false;
                        // The model is passed, matching the value onClick gives the dialog.
                        String meterNo = aedConfig != null ? aedConfig.aedDeviceModel : "";
                        DeviceInfoDialog.showDialog(fm , meterNo, batteryLevel);
                    }
                    break;
                case 31:
                    aedConfig.otaSwitch = param.value;
                    break;
                case 32:
                    aedConfig.wlan_state = param.value;
                    break;
                case 33:
                    aedConfig.mobile_state = param.value;
                    break;
                case 34:
                    aedConfig.vital_signs_sync = param.value;
                    break;
                case 128:
                    // Once this is set, the network card switches to the WLAN and mobile state
                    // flags.
                    aedConfig.ac_version = param.strValue;
                    break;
            }
        }
    }

    public final void saveHardwareSetting(AedHardwareParamData hardwareParamData) {
        // With no hardware data, nothing is saved and the spinner is left to its own timeout.
        if (hardwareParamData == null) {
            Logger.e("HomeActivity", "saveAEDHardwareSetting: data is null");
            return;
        }
        if (aedConfig == null) aedConfig = new AedConfig();
        // The device number comes from preferences, so the persisted config and the follow-up
        // requests are keyed to the bound device.
        aedConfig.deviceNo = PreferenceSource.getAEDDeviceNo();
        aedConfig.boardAModel = hardwareParamData.boardAModel;
        aedConfig.boardBModel = hardwareParamData.boardBModel;
        aedConfig.cameraModel = hardwareParamData.cameraModel;
        aedConfig.lcdModel = hardwareParamData.lcdModel;
        aedConfig.screenModel = hardwareParamData.screenModel;
        aedConfig.lteModel = hardwareParamData.lteModel;
        aedConfig.wifiModel = hardwareParamData.wifiModel;
        aedConfig.bleModel = hardwareParamData.bleModel;
        aedConfig.boModel = hardwareParamData.boModel;
        aedConfig.lanButtonPos = hardwareParamData.lanButtonPos;
        aedConfig.adultChildButtonPos = hardwareParamData.adultChildButtonPos;
        aedConfig.hasOkScreen = hardwareParamData.hasOkScreen;
        aedConfig.hasRedGreenLight = hardwareParamData.hasRedGreenLight;
        aedConfig.hasSosLight = hardwareParamData.hasSosLight;
        aedConfig.isFullAutoType = hardwareParamData.auto;
        // Refreshed here because key 5 may have set the model since the header was last drawn.
        refreshHeader();

        // Persists the merged config, then asks for the share and OTA data for the same device
        // number.
        viewModel.updateLocalAedConfig(aedConfig);
        viewModel.getShareAed(aedConfig.deviceNo);
        viewModel.getOTAVersion(aedConfig.deviceNo, true);
        // Must run before buildHomeCards, because the network card reads wifiOn and lteOn.
        wifiOn = aedConfig.wlan_state == 1;
        lteOn = aedConfig.mobile_state == 1;
        if (buildHomeCards()) {
            // A successful build moves the page to mode 0, so later BLE replies are applied
            // directly.
            connectMode = 0;
        } else {
            Logger.i("HomeActivity", "initHomeCard failed, func=" + (aedConfig != null ? aedConfig.func : "null"));
            // On failure the spinner is hidden at once instead of waiting for the 20 s fallback.
            hideCardLoading();
        }
    }


    public final void scheduleApplyPending() {
        // Polling happens only while cards are loading and before a config has been applied.
        // Removing first keeps at most one poll queued.
        if (!cardLoading || configApplied) return;
        getHandler().removeCallbacks(applyPendingRunnable);
        getHandler().postDelayed(applyPendingRunnable, 400);
    }
    public final void startBleConnect() {
        // Once showDisconnected has set disconnected, no connect starts until reconnectBle clears
        // it.
        if (disconnected) return;
        // The checks run in order: BLE hardware, Bluetooth on, then GPS. Each failure returns
        // before a timeout is scheduled.
        if (!permissiontool.isBleExist()) {
            mToast.showToast(getString(R.string.toast_bluetooth_unsupport));
            return;
        }
        if (!permissiontool.isBleEnable()) {
            showDisconnected();
            return;
        }
        if (!permissiontool.isGpsEnable()) {
            mToast.showToast(getString(R.string.toast_open_gps));
            return;
        }
        showConnecting();
        reconnectCount = 0;
        scheduleConnectTimeout();
        // Binding to the BLE service happens in onPermissionRequestSuccess, not here.
        requestPermission();
    }

    // 正在连接（显示连接中动画）
    public boolean showConnecting = false;
    /**
     * Set by showDisconnected and cleared on connect or by reconnectBle. While it is true, 1003
     * and 1004 tear the link down instead of using it.
     */
    public boolean disconnected = false;
    public boolean noBle = false; // 蓝牙未开启

    public final void scheduleConnectTimeout() {
        getHandler().removeCallbacks(connectTimeoutRunnable);
        // Gives each connect attempt 24 s before connectTimeoutRunnable fires.
        getHandler().postDelayed(connectTimeoutRunnable, 24000L);
    }

    @Override
    public void beforeRequestPermissions() {
        // Shows the permission explanation before the system prompt.
        getBinding().llPermissionDes.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterRequestPermissions() {
        // A runnable follows 1 s after the permission request.
        getHandler().postDelayed(new HomeActionRunnable(this, 6), 1000);
    }

    @Override
    public void onPermissionRequestFailForever(String permission, boolean isAllPermFail) {
        // Only when every requested permission failed permanently; a dialog points the user to the
        // settings for the location or Bluetooth group.
        if (isAllPermFail) {
            switch (permission) {
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    CommonDialog.show(getSupportFragmentManager(), getString(R.string.location_permission_fail_title),
                            getString(R.string.location_permission_fail_message), false,
                            getString(R.string.go_set_up), new HomeClickListener(this, 2));
                    break;
                case Manifest.permission.BLUETOOTH_SCAN:
                case Manifest.permission.BLUETOOTH_CONNECT:
                case Manifest.permission.BLUETOOTH:
                    CommonDialog.show(getSupportFragmentManager(), getString(R.string.ble_permission_fail_title),
                            getString(R.string.ble_permission_fail_message), false,
                            getString(R.string.go_set_up), new HomeClickListener(this, 3));
                    break;
            }
        }
    }

    @Override
    public void onPermissionRequestFail(String permission) {

    }

    @Override
    public void onPermissionRequestSuccess() {
        Logger.i("HomeActivity", "开启连接服务");
        // Callbacks are attached before bindBleService, so events raised while the service binds
        // already reach callbackHandler. The verify code is the last six characters of the device
        // number.
        controller.setManager(HomeActivity.this);
        controller.setVerifyCode(PreferenceSource.getAEDDeviceNoEndSix());
        // 同时设置连接状态观察者和回调
        controller.setConnectionObserver(callbackHandler);
        controller.setAEDCallbacks(callbackHandler);
        controller.bindBleService(true);
    }


    /**
     * 停止扫描并断开连接
     */
    public final void stopBle(){
        // Cancels the connect timeout and any pending auto-reconnect before stopping the scan and
        // disconnecting.
        getHandler().removeCallbacks(connectTimeoutRunnable);
        getHandler().removeCallbacks(autoConnectRunnable);
        if (controller != null) {
            controller.stopScanBleDevice();
            controller.disConnect();
        }
    }

    public final void showConnecting() {
        showConnecting = true;
        // An animated GIF stands for the connecting state; a static icon replaces it on connect or
        // disconnect.
        Glide.with(this).asGif().load(R.drawable.bluetooth_connecting).into(getBinding().ivBluetoothStatus);
    }

    public final void showDisconnected() {
        showConnecting = false;
        // Also sets disconnected and noBle, which block startBleConnect until reconnectBle clears
        // them.
        disconnected = true;
        noBle = true;
        stopBle();
        getBinding().ivBluetoothStatus.setImageResource(R.drawable.icon_disconnect);
        setConnectFailedVisible(true);
    }

    public final void setConnectFailedVisible(boolean visible) {
        // Guards against a binding without this view.
        if (getBinding().llConnectFailed == null) return;
        getBinding().llConnectFailed.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 接收 EventBus 消息
     *
     * @param message 消息，按 message.what 区分
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // ThreadMode.MAIN delivers these on the UI thread, so views and handler timers can be
        // touched directly.
        switch (message.what) {
            case 1001:
                // 刷新本地配置
                Logger.i("HomeActivity", "刷新配置");
                // 1001 reloads the stored configuration from the view model.
                viewModel.getLocalAedConfig();
                break;
            case 1002:
                Logger.i("HomeActivity", "蓝牙连接成功");
                // 1002 means connected: the flags and the timeout are cleared, and the session is
                // marked connected for the bound device.
                showConnecting = false;
                disconnected = false;
                noBle = false;
                getHandler().removeCallbacks(connectTimeoutRunnable);
                setConnectFailedVisible(false);
                if (controller != null) {
                    controller.clearGattConnectEnqueued();
                }
                BleSessionHelper.markConnected(PreferenceSource.getAEDDeviceNo(), 1);
                getBinding().ivBluetoothStatus.setImageResource(R.drawable.icon_connected);
                // In mode 1 polling starts, so data already in PendingBleConfig can be applied.
                if (connectMode == 1) {
                    scheduleApplyPending();
                }
                break;
            case 1003:
                // 连接就绪，重置请求状态后请求配置
                paramsLoaded = false;
                requesting = false;
                pollCount = 0;
                requestCount = 0;
                languageRequested = false;
                aedManager = controller.getAedManager();
                // If the user ended the session while connecting, the link is dropped instead of
                // used.
                if (disconnected) {
                    stopBle();
                    getBinding().ivBluetoothStatus.setImageResource(R.drawable.icon_disconnect);
                    setConnectFailedVisible(true);
                } else {
                    if (!isAedConnected()) {
                        showConnecting();
                        scheduleConnectTimeout();
                    }
                    // Asks for an MTU of 247 first; parameters are requested 100 ms later through
                    // paramsRefreshRunnable.
                    if (controller != null) controller.requestManagerMtu(247);
                    getHandler().removeCallbacks(paramsRefreshRunnable);
                    getHandler().postDelayed(paramsRefreshRunnable, 100);
                }
                break;
            case 1004:
                Logger.i("HomeActivity", "蓝牙连接失败");
                // 页面不在前台时忽略断开
                if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                    Logger.i("HomeActivity", "ignore disconnect while Home not resumed");
                    break;
                }
                if (controller != null) {
                    controller.clearGattConnectEnqueued();
                }
                BleSessionHelper.clearConnected();
                requesting = false;
                getHandler().removeCallbacks(paramsRefreshRunnable);
                getBinding().ivBluetoothStatus.setImageResource(R.drawable.icon_disconnect);
                // Hiding the loading also stops the mode 1 polling and the hardware timeout.
                hideCardLoading();
                if (disconnected) {
                    stopBle();
                    setConnectFailedVisible(true);
                } else if (showConnecting) {
                    // 正在连接中，不再自动扫描
                    Logger.i("HomeActivity", "skip auto-rescan while bleReconnecting");
                } else {
                    // 5 秒后自动重连
                    if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        Logger.i("HomeActivity", "start auto connect");
                        reconnectCount = 0;
                        scheduleConnectTimeout();
                        getHandler().removeCallbacks(autoConnectRunnable);
                        getHandler().postDelayed(autoConnectRunnable, 5000);
                    }
                }
                break;
            case 1005:
                // AED 返回配置参数
                if (!isPageReady()) break;
                requesting = false;
                getHandler().removeCallbacks(hardwareTimeoutRunnable);
                // Mode 1 leaves the parameters in PendingBleConfig, makes sure the language
                // options are asked for once, and then tries to apply.
                if (connectMode == 1) {
                    if (!languageRequested && isAedConnected() && aedManager != null) {
                        languageRequested = true;
                        aedManager.getAedLanguageParams();
                    }
                    dispatchPendingConfig();
                } else {
                    // The mode 0 chain is parameters (1005), then language options (1008), then
                    // hardware (1007), which saveHardwareSetting turns into cards. The
                    // paramsLoaded guard runs the follow-up once per connection.
                    applyParams((List) message.obj);
                    if (!paramsLoaded) {
                        paramsLoaded = true;
                        if (aedManager != null && isAedConnected()) {
                            if (!languageRequested) {
                                // 先请求语言参数，硬件参数在语言之后请求
                                languageRequested = true;
                                aedManager.getAedLanguageParams();
                            } else {
                                aedManager.getAedHardwareParams();
                            }
                        }
                    }
                }
                break;
            case 1007:
                // 硬件参数
                if (!isPageReady()) break;
                // Mode 1 handles hardware through PendingBleConfig; mode 0 saves it only if the
                // payload has the expected type.
                if (connectMode == 1) {
                    dispatchPendingConfig();
                } else if (message.obj instanceof AedHardwareParamData) {
                    saveHardwareSetting((AedHardwareParamData) message.obj);
                }
                break;
            case 1008:
                // 可用语言选项
                if (!isPageReady()) break;
                if (connectMode == 1) {
                    dispatchPendingConfig();
                } else {
                    // The option string is stored, and hardware is requested next if parameters
                    // already arrived, which completes the mode 0 chain.
                    if (aedConfig == null) aedConfig = new AedConfig();
                    aedConfig.language_option = (String) message.obj;
                    if (paramsLoaded && aedManager != null && isAedConnected()) {
                        aedManager.getAedHardwareParams();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_back == v.getId()) {
            finish();
        } else if (R.id.iv_personal == v.getId()) {
            PersonalActivity.start(this);
        } else if (R.id.tv_connect == v.getId()) {
            // 清除可能残留的Pending数据，避免覆写新设备参数
            getHandler().removeCallbacks(applyPendingRunnable);
            PendingBleConfig.clear();
            controller.stopScanBleDevice(); // 停止当前连接
            controller.disConnect();
            ConnectSelectDeviceActivity.start(this);
        } else if (R.id.tv_more_info == v.getId()) {
            String model = aedConfig != null ? aedConfig.aedDeviceModel : "";
            // Three cases. A cached level is shown directly. A live link shows -2 (loading) and
            // requests key 30, which applyParams uses to update the dialog. Without a link, -1 is
            // shown.
            if (batteryLevel >= 0) {
                // 已有缓存电量，直接显示
                DeviceInfoDialog.showDialog(getSupportFragmentManager(), model, batteryLevel);
            } else if (isAedConnected() && aedManager != null) {
                // 蓝牙已连接：先显示弹窗，再读取电量
                showInfoPending = true;
                DeviceInfoDialog.showDialog(getSupportFragmentManager(), model, -2); // -2 表示加载中
                if (isAedConnected() && aedManager != null) {
                    aedManager.getAedParams(30);
                }
            } else {
                // 蓝牙未连接，直接显示（电量显示 --）
                DeviceInfoDialog.showDialog(getSupportFragmentManager(), model, -1);
            }
        } else if (R.id.ll_time_zone == v.getId()) {
            TimeZoneSettingActivity.start(this);
        } else if (R.id.iv_product == v.getId()) {
            startActivity(new Intent(this, TestLogActivity.class));
        }
    }

    public final void requestAedParams() {
        // Skipped unless resumed. In mode 1 it fetches only while cards are loading and unapplied;
        // in mode 0 only until parameters have loaded.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            Logger.i("HomeActivity", "skip getBleConfigs, activity not resumed");
            return;
        }
        // requesting keeps a second request from going out while one is still unanswered.
        if (aedManager == null || requesting) {
            return;
        }
        boolean shouldFetch = connectMode == 1
                ? (cardLoading && !configApplied)
                : !paramsLoaded;
        if (!shouldFetch) {
            return;
        }
        Logger.i("HomeActivity", "蓝牙获取配置项(iOS一次指令), hpDevice="
                + AedUtils.isHpDevice()
                + ", mtu="
                + (controller != null ? controller.peekManagerMtu() : -1));
        requestCount++;
        // 需要读取的参数 key（含义见 applyParams）
        int[] params = new int[]{
                10, 1, 2, 11, 12, 13, 14, 25, 26, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
                3, 4, 27, 5, 6, 28, 29, 30, 8, 31, 32, 33, 9, 128
        };
        if (AedUtils.isH8Device()) {
            params = Arrays.copyOf(params, 34);
            params[33] = 34; // 体征同步
        }
        // The flag and the 12 s timeout are set before sending, so a reply arriving quickly cannot
        // race them.
        requesting = true;
        getHandler().removeCallbacks(hardwareTimeoutRunnable);
        getHandler().postDelayed(hardwareTimeoutRunnable, 12_000);
        // MTU 过小时先重新协商，300ms 后再请求参数
        if (controller != null && controller.peekManagerMtu() > 0
                && controller.peekManagerMtu() < 50) {
            controller.requestManagerMtu(247);
            getHandler().postDelayed(new DispatchRunnable(13, HomeActivity.this, params), 300);
            return;
        }
        aedManager.getAedParams(params);
    }

    /**
     * 判断当前是否处理 BLE 回调：模式1 看卡片是否仍在加载，否则看页面是否处于前台。
     */
    public final boolean isPageReady() {
        // Mode 1 accepts replies only while cards load; mode 0 accepts them only while the page is
        // at least resumed.
        if (connectMode == 1) {
            return cardLoading;
        }
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * 根据 PendingBleConfig 中已有的数据，应用配置或补发所缺的 BLE 请求。
     */
    public final void dispatchPendingConfig() {
        // Stops once loading ends, the config has been applied or the activity is finishing. This
        // also ends the 400 ms polling loop.
        if (!cardLoading || configApplied || isFinishing()) return;

        // 模式1：数据已齐但缺少语言选项时，先补请求语言参数
        if (connectMode == 1
                && PendingBleConfig.isReadyToApply()
                && PendingBleConfig.getLanguageOption() == null) {
            if (!languageRequested && isAedConnected() && aedManager != null) {
                languageRequested = true;
                aedManager.getAedLanguageParams();
            }
            scheduleApplyPending();
            return;
        }

        if (PendingBleConfig.isReadyToApply()) {
            applyPendingConfig();
            return;
        }

        // Parameters are present but hardware is missing. Hardware is requested once pollCount
        // exceeds 8 and no request is outstanding; otherwise polling continues.
        if (PendingBleConfig.hasParams() && !PendingBleConfig.hasHardware()) {
            // 缺硬件参数：计次超过 8 次后主动请求
            if (isAedConnected() && aedManager != null && pollCount > 8 && !requesting) {
                Logger.i("HomeActivity", "request hardware params explicitly");
                requesting = true;
                getHandler().removeCallbacks(hardwareTimeoutRunnable);
                getHandler().postDelayed(hardwareTimeoutRunnable, 12_000);
                aedManager.getAedHardwareParams();
            } else {
                scheduleApplyPending();
            }
            return;
        }

        // Hardware is present but parameters are missing. Callbacks are re-attached to the current
        // manager and parameters are requested, unless a request is pending or the link is down.
        if (PendingBleConfig.hasHardware() && !PendingBleConfig.hasParams()) {
            // 缺配置参数：重新设置回调后请求
            if (requesting) {
                scheduleApplyPending();
                return;
            }
            if (!isAedConnected()) {
                scheduleApplyPending();
                return;
            }
            controller = AEDController.getInstance();
            controller.setConnectionObserver(callbackHandler);
            controller.setAEDCallbacks(callbackHandler);
            controller.refreshBleCallbacks();
            aedManager = controller.getAedManager();
            requestAedParams();
            return;
        }

        // 两类数据都没有
        if (!isAedConnected()) {
            scheduleApplyPending();
            return;
        }
        if (requesting) {
            return;
        }
        controller = AEDController.getInstance();
        controller.setConnectionObserver(callbackHandler);
        controller.setAEDCallbacks(callbackHandler);
        controller.refreshBleCallbacks();
        aedManager = controller.getAedManager();
        requestAedParams();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 按真实连接状态对齐 UI
        boolean force = getIntent().getBooleanExtra("force_ble_reconnect", false);
        // The extra is removed before reconnecting, so later resumes do not reconnect again.
        if (force) {
            getIntent().removeExtra("force_ble_reconnect");
            reconnectBle();
        }
        // Cards are rebuilt from the current config, except during mode 1 loading, when
        // PendingBleConfig drives the build.
        if (connectMode != 1 || !cardLoading) {
            buildHomeCards();
        }
        // A forced reconnect or a connect in progress already owns the connection state.
        if (force || showConnecting) {
            return;
        }
        // Mode 1 resumes polling. Mode 0 reconnects unless the user disconnected, or re-attaches
        // callbacks to a link that is still live.
        if (connectMode == 1) {
            scheduleApplyPending();
        } else if (!isAedConnected()) {
            if (disconnected) {
                setConnectFailedVisible(true);
            } else {
                startBleConnect();
            }
        } else {
            if (controller == null) {
                controller = AEDController.getInstance();
            }
            aedManager = controller.getAedManager();
            // 连接仍在：重新设置回调
            controller.setConnectionObserver(callbackHandler);
            controller.setAEDCallbacks(callbackHandler);
            controller.refreshBleCallbacks();
            getBinding().ivBluetoothStatus.setImageResource(R.drawable.icon_connected);
        }
    }

    /**
     * 强制重连 BLE：清理状态和卡片后重新连接
     */
    public final void reconnectBle() {
        // Clears the session, the request flags, the cards and the model memory. The spinner then
        // stays until the new connection delivers data.
        showConnecting = true;
        controller = AEDController.getInstance();
        BleSessionHelper.clearConnected();
        paramsLoaded = false;
        requesting = false;
        getHandler().removeCallbacks(paramsRefreshRunnable);
        configApplied = false;
        cards.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        showCardLoading();
        lastAedModel = null;
        // 清除断开标志
        disconnected = false;
        noBle = false;
        setConnectFailedVisible(false);
        controller.setVerifyCode(PreferenceSource.getAEDDeviceNoEndSix());
        controller.refreshBleCallbacks();
        showConnecting();
        viewModel.getNetAedConfig();
        // A live session or manager is closed before startBleConnect runs; otherwise the connect
        // starts immediately.
        if (BleSessionHelper.isBleConnected() || controller.getAedManager() != null) {
            // 仍有连接：先断开再重连
            BleSessionHelper.disconnectBeforeSwitch(new HomeActionRunnable(this, 0));
        } else {
            startBleConnect();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the one in onResume, see the new extras.
        // The extra is removed here so onResume does not reconnect a second time.
        setIntent(intent);
        if (intent.getBooleanExtra("force_ble_reconnect", false)) {
            intent.removeExtra("force_ble_reconnect");
            reconnectBle();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // Cancels the queued timers. Only scanning is stopped; the link itself is left to
        // AEDController, which onBindView checks through isAedConnected.
        getHandler().removeCallbacks(connectTimeoutRunnable);
        getHandler().removeCallbacks(cardLoadingTimeoutRunnable);
        getHandler().removeCallbacks(applyPendingRunnable);
        getHandler().removeCallbacks(hardwareTimeoutRunnable);
        getHandler().removeCallbacks(autoConnectRunnable);
        if (controller != null) {
            controller.stopScanBleDevice();
        }
        if (bleStateReceiver != null) {
            unregisterReceiver(bleStateReceiver);
        }
        EventBus.getDefault().unregister(this);
        LogService.stopService();
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener);
        super.onDestroy();
    }

    /**
     * 通过系统分享发送日志压缩包
     */
    public final void shareLogFile(File file) {
        // The authority is the package name plus ".fileprovider". The read grant lets the chosen
        // app open the zip through the content URI.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/zip");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "AED日志 " + file.getName());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "分享日志"));
    }
}
