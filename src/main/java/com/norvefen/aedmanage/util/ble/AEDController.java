/*
 * Singleton that drives the AED BLE lifecycle on top of a bound BleService: binding, scanning,
 * choosing a scan result to connect to, tracking the handshake and tearing down the link.
 * bindBleService binds the service, and scanBleDevice scans through its binder, binding first if
 * needed. Each scan result passes through tryConnectScanResult, which filters it and enqueues a
 * GATT connect on an AedBleManager. Callback entry points then arm the 3000 ms handshake watchdog,
 * clear it on success, or reset state when the link drops. disconnectThen serialises teardown:
 * while disconnectInFlight is set, scans and connects are refused and only the continuation is
 * replaced. finishDisconnect closes the manager and runs that continuation.
 */
package com.norvefen.aedmanage.util.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norvefen.aedmanage.AedApplication;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.bluetooth.le.core.BleService;
import com.norvefen.bluetooth.le.device.aed.AedCallbacks;
import com.norvefen.bluetooth.le.device.aed.AedManager;

import java.lang.reflect.Method;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.observer.ConnectionObserver;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import unnamed.AedBleManager;
import unnamed.AedConnectCallback;
import unnamed.BleServiceConnection;
import unnamed.ControllerStateTask;
import unnamed.LogMessageBuilder;

/**
 * AED 设备控制器
 * 封装 BLE 服务绑定、扫描、连接与断开
 */

public class AEDController {

    private final static String TAG = "AEDController";

    
    /**
     * Created lazily by setManager and set to null by closeManager, so a new instance is built for
     * the next connect after a close.
     */
    public AedBleManager manager;
    
    public AedCallbacks aedCallbacks;
    
    public ConnectionObserver connectionObserver;
    
    /**
     * unbindBleService only unbinds while this is true, and clears it afterwards.
     */
    public boolean connecting = false;
    
    /**
     * volatile so that reads on other threads see handshake completion. It is set only by
     * onHandshakeSuccess and cleared on bind, connect, link drop and close.
     */
    public volatile boolean handshakeDone = false;
    
    /**
     * Set when a connect request is enqueued. It stays true until the handshake succeeds, the link
     * drops, or the manager is closed.
     */
    public volatile boolean gattConnectEnqueued = false;
    
    public int connectAttempts = 0;
    
    /** 握手探测轮次计数 */
    public int handshakeAttempts = 0;
    
    /**
     * Re-entry guard for finishDisconnect. Only disconnectThen clears it, at the start of a new
     * teardown.
     */
    public boolean finishingDisconnect = false;
    
    /**
     * While true, scanBleDevice and tryConnectScanResult refuse to start anything, and
     * disconnectThen only swaps the continuation. finishDisconnect clears it.
     */
    public boolean disconnectInFlight = false;
    
    /**
     * When true, a scan result is accepted only if its device number equals the one saved in
     * PreferenceSource.
     */
    public boolean autoConnectOnly = true;
    
    /**
     * Main-looper handler that runs the watchdog, the disconnect timeout and delayed
     * continuations.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 状态任务类型：握手看门狗 / 断开超时 */
    private static final int CALLBACK_PROBE_TIMEOUT_ID  = 0;
    private static final int CALLBACK_FINISH_TIMEOUT_ID = 1;

    /**
     * 握手看门狗（{@link #CALLBACK_PROBE_TIMEOUT_ID}）与断开超时任务（{@link #CALLBACK_FINISH_TIMEOUT_ID}）。
     */
    public final ControllerStateTask watchdogRunnable      = new ControllerStateTask(this, CALLBACK_PROBE_TIMEOUT_ID);
    /**
     * Both tasks are posted and removed by identity, so they are created once and reused.
     */
    public final ControllerStateTask disconnectTimeoutRunnable = new ControllerStateTask(this, CALLBACK_FINISH_TIMEOUT_ID);

    /**
     * Set only when a real GATT disconnect was issued. finishDisconnect then delays the
     * continuation by 1800 ms instead of running it inline.
     */
    public boolean deferContinuation = false;
    /**
     * Work to run after teardown. A later disconnectThen call during the same teardown can replace
     * it.
     */
    public Runnable pendingContinuation;
    public String verifyCode;
    public BluetoothDevice connectDevice;
    public final Context appContext;
    public BleService.LocalBinder serviceBinder;
    public final BleServiceConnection serviceConnection = new BleServiceConnection(this);
  
    /**
     * Lazily created by the synchronized getInstance. The constructor keeps only the application
     * context, so the singleton never holds an Activity.
     */
    public static AEDController sInstance;

    public AEDController(AedApplication app) {
        this.appContext = app.getApplicationContext();
    }

    public synchronized static AEDController getInstance() {
        if (sInstance == null) {
            sInstance = new AEDController(AedApplication.getInstance());
        }
        return sInstance;
    }

    /** 扫描回调：前置过滤 AED；仅连接模式下只接受与 PreferenceSource.getAEDDeviceNo() 一致的设备号 */
    public final boolean tryConnectScanResult(ScanResult scanResult) {
        // Results with no device or scan record are rejected before any parsing.
        if (scanResult == null || scanResult.getDevice() == null || scanResult.getScanRecord() == null) {
            return false;
        }
        String deviceName = BleDeviceFilter.resolveDeviceName(scanResult);
        if (!BleDeviceFilter.isSupportedDeviceName(deviceName)) {
            return false;
        }
        String payload = BleDeviceFilter.parseManufacturerPayload(scanResult.getScanRecord());
        Logger.i(TAG, LogMessageBuilder.start("ScanResult: DeviceName:", deviceName, "  deviceMac:")
                .append(scanResult.getDevice())
                .append("  rssi:").append(scanResult.getRssi())
                .append("  payload:").append(payload)
                .append("  verifyCode:").append(getVerifyCode())
                .toString());
        // The payload must match the verify code that was set through setVerifyCode.
        if (!BleDeviceFilter.matchesVerifyCode(payload, getVerifyCode())) {
            return false;
        }
        String connectDeviceNo = BleDeviceFilter.extractDeviceNumber(payload);
        // An empty device number is always rejected. With autoConnectOnly set, a saved number "A1"
        // and a payload number "B2" are rejected; with it cleared, "B2" is accepted and saved
        // below.
        if (TextUtils.isEmpty(connectDeviceNo)
                || (autoConnectOnly && !TextUtils.equals(PreferenceSource.getAEDDeviceNo(), connectDeviceNo))) {
            return false;
        }
        // Checked after filtering and logging. No connect starts while a teardown is running.
        if (disconnectInFlight) {
            Logger.i(TAG, "tryConnectScanResult: skip, disconnect in flight");
            return false;
        }
        // The device number and verify code are saved before connecting, so the next paired-only
        // scan matches this device.
        PreferenceSource.setAEDDeviceNo(connectDeviceNo);
        PreferenceSource.setAEDDeviceNoEndSix(getVerifyCode());
        // 提取 SOS 设备类型并保存到 PreferenceSource
        String sosDeviceType = BleDeviceFilter.parseSosDeviceType(payload);
        if (!TextUtils.isEmpty(sosDeviceType)) {
            PreferenceSource.setSosDeviceType(sosDeviceType);
        }
        if (serviceBinder != null && serviceBinder.getScanner() != null) {
            // Scanning stops first, so later results cannot enqueue a second connect.
            serviceBinder.getScanner().stopScan();
        }
        AedBleManager aedManager = manager;
        // After closeManager the manager is null. A new one is built and registered with the
        // service together with the observer and callbacks.
        if (aedManager == null) {
            setManager(appContext);
            aedManager = manager;
            if (serviceBinder != null && aedManager != null) {
                try {
                    serviceBinder.setBleManager(aedManager, connectionObserver, aedCallbacks);
                } catch (Exception e) {
                    Logger.e(TAG, "tryConnectScanResult setBleManager", e);
                }
            }
        }
        if (aedManager == null) {
            Logger.e(TAG, "tryConnectScanResult: AedManager null, skip");
            return false;
        }
        // Connection state is reset before enqueuing. The connect is direct (no auto-connect) and
        // retries 3 times, 500 ms apart.
        gattConnectEnqueued = true;
        handshakeDone = false;
        connectAttempts = 0;
        aedManager
                .connect(scanResult.getDevice())
                .useAutoConnect(false)
                .retry(3, 500)
                .enqueue();
        return true;
    }

    public final void closeManager() {
        // Cancels the watchdog first so it cannot fire against a closed manager.
        mainHandler.removeCallbacks(watchdogRunnable);
        handshakeDone = false;
        gattConnectEnqueued = false;
        BleManager old = manager;
        // The field is cleared before close(), so other code reading it sees null during shutdown.
        // SosController reset failures are swallowed.
        manager = null;
        connectDevice = null;
        try {
            SosController.getInstance().reset();
        } catch (Exception ignored) {
        }
        // With no manager there is nothing to close, and the receive assembler is left untouched.
        if (old == null) {
            return;
        }
        try {
            old.close();
            Logger.i(TAG, "AedManager closed");
        } catch (Exception e) {
            Logger.e(TAG, "AedManager close", e);
        }
        AedBleRxAssembler.getInstance().reset();
    }

    public final void finishDisconnect() {
        // Makes repeat calls no-ops (for example, from both the timeout and the disconnect
        // callback) until disconnectInFlight is restarted.
        if (finishingDisconnect) {
            return;
        }
        finishingDisconnect = true;
        mainHandler.removeCallbacks(disconnectTimeoutRunnable);
        if (manager != null) {
            closeManager();
        }
        // The continuation and its delay flag are taken and cleared before running. A continuation
        // that calls disconnectThen therefore starts from clean state.
        Runnable continuation = pendingContinuation;
        pendingContinuation = null;
        boolean delay = deferContinuation;
        deferContinuation = false;
        // Cleared before the continuation runs, so the continuation can scan or connect straight
        // away.
        disconnectInFlight = false;
        if (continuation != null) {
            if (delay) {
                // After a real GATT disconnect, the continuation waits 1800 ms.
                mainHandler.postDelayed(continuation, 1800);
            } else {
                continuation.run();
            }
        }
    }

    // ============ 公开 API ============

    public void bindBleService(boolean onlyConnectPaired) {
        Logger.i(TAG, "bindBleService");
        // Resets handshake and attempt counters and cancels the watchdog. Any existing binding is
        // dropped before binding again with BIND_AUTO_CREATE.
        autoConnectOnly = onlyConnectPaired;
        handshakeDone = false;
        connectAttempts = 0;
        handshakeAttempts = 0;
        mainHandler.removeCallbacks(watchdogRunnable);
        unbindBleService();
        Intent intent = new Intent(appContext, BleService.class);
        appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void setAEDCallbacks(AedCallbacks callbacks) {
        this.aedCallbacks = callbacks;
    }

    public void setManager(Context context) {
        // Idempotent: an existing manager is kept. It uses the application context of the
        // argument, or the stored one when the argument is null.
        if (manager != null) {
            return;
        }
        Context gattContext = context != null ? context.getApplicationContext() : appContext;
        manager = new AedBleManager(gattContext);
    }

    public void setConnectionObserver(ConnectionObserver observer) {
        this.connectionObserver = observer;
    }

    public void unbindBleService() {
        if (connecting) {
            Logger.i(TAG, "unbindBleService");
            appContext.unbindService(serviceConnection);
            connecting = false;
        }
    }

    public void scanBleDevice() {
        // No scanning during teardown, so a result cannot reconnect mid-disconnect.
        if (disconnectInFlight) {
            Logger.i(TAG, "scanBleDevice: skip, disconnect in flight");
            return;
        }
        if (manager == null) {
            setManager(appContext);
        }
        if (serviceBinder != null && serviceBinder.getScanner() != null) {
            // Re-registers the current manager with the service before scanning, but only once
            // callbacks have been set.
            if (aedCallbacks != null) {
                try {
                    serviceBinder.setBleManager(manager, connectionObserver, aedCallbacks);
                } catch (Exception e) {
                    Logger.e(TAG, "scanBleDevice refresh manager", e);
                }
            }
            serviceBinder.scanBleDevice();
        } else {
            // Without a scanner, this binds in paired-only mode instead; no scan starts from this
            // call.
            bindBleService(true);
        }
    }

    /** 停止扫描，不终止已建立的连接 */
    public void stopScanBleDevice() {
        if (serviceBinder != null && serviceBinder.getScanner() != null) {
            serviceBinder.stopScanBleDevice();
        }
    }

    /** 主动断开并在 AedBleManager 关闭后执行 next；断开进行中时只更新待执行的 next。 */
    public void disconnectThen(final Runnable next) {
        // Scanning stops before teardown, so no scan result can start a connect.
        stopScanBleDevice();
        if (disconnectInFlight) {
            // A null next keeps the continuation already queued, so disConnect during a teardown
            // does not cancel earlier work.
            if (next != null) {
                pendingContinuation = next;
            }
            Logger.i(TAG, "disconnectThen: already in flight, update continuation only");
            return;
        }
        disconnectInFlight = true;
        mainHandler.removeCallbacks(disconnectTimeoutRunnable);
        pendingContinuation = next;
        finishingDisconnect = false;
        deferContinuation = false;
        AedBleManager m = manager;
        // No manager: finishes immediately and runs the continuation synchronously without delay.
        if (m == null) {
            finishDisconnect();
            return;
        }
        // Not connected: closes and finishes synchronously, without waiting for GATT.
        if (!m.isConnected()) {
            closeManager();
            finishDisconnect();
            return;
        }
        // A real disconnect defers the continuation. A 3000 ms timeout task runs alongside the
        // request's own 3000 ms timeout.
        deferContinuation = true;
        Logger.i(TAG, "disconnectThen: waiting for GATT disconnect then close");
        mainHandler.postDelayed(disconnectTimeoutRunnable, 3000);
        try {
            // Both success and failure are handled by AedConnectCallback instances bound to this
            // controller.
            m.disconnect()
                    .timeout(3000)
                    .done(new AedConnectCallback(this))
                    .fail(new AedConnectCallback(this))
                    .enqueue();
        } catch (Exception e) {
            // If the request cannot be enqueued, teardown completes here so disconnectInFlight
            // does not stay set.
            Logger.e(TAG, "disconnectThen", e);
            closeManager();
            finishDisconnect();
        }
    }

    public void disConnect() {
        disconnectThen(null);
    }

    public void clearGattConnectEnqueued() {
        gattConnectEnqueued = false;
    }

    public boolean isDisconnectInFlight() {
        return disconnectInFlight;
    }

    public boolean isGattConnectEnqueued() {
        return gattConnectEnqueued;
    }

    // ============ Setter / Getter ============

    public AedManager getAedManager() {
        return manager;
    }

    public void setConnectDeviceAddress(String address) {
    }

    public void setConnectDeviceName(String name) {
    }

    /**
     * device must not be null, because its getters are called.
     */
    public void setConnectDevice(BluetoothDevice device) {
        this.connectDevice = device;
        device.getAddress();
        device.getName();
    }

    public BluetoothDevice getConnectDevice() {
        return connectDevice;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public boolean isConnecting() {
        return connecting;
    }

    // ============ 连接回调入口 ============

    public void onGattReadyAwaitingHandshake() {
        // Ignored once the handshake is done. Otherwise the pending watchdog is removed before a
        // new one is posted, so at most one is pending.
        if (handshakeDone) {
            return;
        }
        connectAttempts = 0;
        mainHandler.removeCallbacks(watchdogRunnable);
        mainHandler.postDelayed(watchdogRunnable, 3000);
        Logger.i(TAG, "handshake watchdog armed");
    }

    /**
     * Clears counters, cancels the watchdog and marks the enqueued connect as complete.
     */
    public void onHandshakeSuccess() {
        handshakeDone = true;
        connectAttempts = 0;
        handshakeAttempts = 0;
        mainHandler.removeCallbacks(watchdogRunnable);
        gattConnectEnqueued = false;
    }

    public void onGattLinkDropped() {
        mainHandler.removeCallbacks(watchdogRunnable);
        handshakeDone = false;
        gattConnectEnqueued = false;
    }

    /** 通过反射读取 AedBleManager 的 MTU；无 manager 返回 -1，读取失败返回 -4。 */
    public int peekManagerMtu() {
        // Walks from AedBleManager up its superclasses looking for a declared getMtu, made
        // accessible so non-public methods work. The first Integer result is returned; -1 means no
        // manager and -4 means no class produced one.
        AedBleManager mgr = manager;
        if (mgr == null) {
            return -1;
        }
        Class<?> k = AedBleManager.class;
        while (k != null) {
            try {
                Method gm = k.getDeclaredMethod("getMtu");
                gm.setAccessible(true);
                Object o = gm.invoke(mgr);
                if (o instanceof Integer) {
                    return (Integer) o;
                }
            } catch (Exception ignored) {
            }
            k = k.getSuperclass();
        }
        return -4;
    }

    public void refreshBleCallbacks() {
        // Re-registers only when the binder, manager and callbacks all exist; otherwise it does
        // nothing.
        if (serviceBinder != null && manager != null && aedCallbacks != null) {
            try {
                serviceBinder.setBleManager(manager, connectionObserver, aedCallbacks);
            } catch (Exception e) {
                Logger.e(TAG, "refreshBleCallbacks", e);
            }
        }
    }

    /** 通过反射调用 requestMtu 并将请求入队。 */
    public void requestManagerMtu(int desired) {
        // Does nothing without a manager.
        if (manager == null) {
            return;
        }
        Class<?> k = AedBleManager.class;
        while (k != null) {
            try {
                // The first class in the chain that declares requestMtu(int) and invokes without
                // error ends the search, even if it returns null. Any exception, including one
                // thrown from enqueue, moves the search to the superclass.
                Method m = k.getDeclaredMethod("requestMtu", int.class);
                m.setAccessible(true);
                Object req = m.invoke(manager, desired);
                if (req != null) {
                    req.getClass().getMethod("enqueue").invoke(req);
                    Logger.i(TAG, "requestMtu enqueued: " + desired);
                }
                return;
            } catch (Exception ignored) {
                k = k.getSuperclass();
            }
        }
        // Reached only when no class in the chain worked.
        Logger.w(TAG, "requestMtu reflect failed");
    }

}
