package com.norvefen.aedmanage.util.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Message;
import android.text.TextUtils;

import com.norvefen.aedmanage.data.model.local.SosCallHistoryRecord;
import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.bluetooth.le.device.aed.AESUtil;
import com.norvefen.bluetooth.le.device.aed.AedManager;
import com.norvefen.bluetooth.le.device.aed.AedParamData;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.ValueChangedCallback;

import org.greenrobot.eventbus.EventBus;

import unnamed.SosNotifyCallback;

public class SosController {

    /**
     * SOS 参数 key 定义。
     */
    public static final int KEY_FIRST_AID = 1;
    public static final int KEY_EMERGENCY_1 = 2;
    public static final int KEY_EMERGENCY_2 = 3;
    public static final int KEY_EMERGENCY_3 = 4;
    public static final int KEY_EMERGENCY_4 = 5;
    public static final int KEY_EMERGENCY_5 = 6;
    public static final int KEY_ADDRESS = 7;
    public static final int KEY_LAT = 8;
    public static final int KEY_LNG = 9;
    public static final int KEY_APN = 10;
    public static final int KEY_DEVICE_TYPE = 11;
    public static final int KEY_DEVICE_SN = 12;
    public static final int KEY_ICCID = 13;
    public static final int KEY_SOFTWARE_VERSION = 14;
    public static final int KEY_VOICE_VERSION = 15;
    public static final int KEY_LANGUAGE = 16;
    public static final int KEY_BATTERY = 17;
    public static final int KEY_IOT_CONNECT = 18;
    public static final int KEY_SIGNAL_QUALITY = 19;
    public static final int[] SOS_QUERY_KEYS = {
            KEY_FIRST_AID,
            KEY_EMERGENCY_1,
            KEY_EMERGENCY_2,
            KEY_EMERGENCY_3,
            KEY_EMERGENCY_4,
            KEY_EMERGENCY_5,
            KEY_ADDRESS,
            KEY_LAT,
            KEY_LNG,
            KEY_APN,
            KEY_DEVICE_TYPE,
            KEY_DEVICE_SN,
            KEY_ICCID,
            KEY_SOFTWARE_VERSION,
            KEY_VOICE_VERSION,
            KEY_LANGUAGE,
            KEY_BATTERY,
            KEY_IOT_CONNECT,
            KEY_SIGNAL_QUALITY
    };

    public static final SosController instance = new SosController();

    public final ArrayList<SosCallHistoryRecord> callHistory = new ArrayList<>();

    public boolean notifyHookInstalled;

    public boolean bleConfigApplied;

    public static SosController getInstance() {
        return instance;
    }

    public boolean isConnected() {
        BleManager manager = AEDController.getInstance().getAedManager();
        return manager != null && manager.isConnected();
    }

    public boolean isBleConfigApplied() {
        return bleConfigApplied;
    }

    public void setBleConfigApplied(boolean applied) {
        this.bleConfigApplied = applied;
    }

    public void reset() {
        bleConfigApplied = false;
        notifyHookInstalled = false;
        callHistory.clear();
    }

    /**
     * 一次性查询SOS板卡全部信息：固件/iccid/型号/电量/APN/语音包/信号/IOT/地址/经纬度/语言/急救/联系人/联系人。
     */
    public void queryAllSosInfos() {
        if (!isConnected()) {
            Logger.i("SosController", "queryAllSosInfos skipped: not connected");
            return;
        }
        ensureNotifyHook();
        AedManager manager = AEDController.getInstance().getAedManager();
        int[] keys = SOS_QUERY_KEYS;
        Logger.i("SosController", "queryAllSosInfos keys=" + keys.length);
        manager.getAedParams(keys);
    }

    /**
     * 将完整 SOS 配置写入硬件（急救/联系人/apn/语言）。写入前自动安装通知钩子。
     */
    public void writeConfig(SosConfig config) {
        if (config == null || !isConnected()) {
            return;
        }
        ensureNotifyHook();
        ArrayList<AedParamData> list = new ArrayList<>();
        list.add(createParam(KEY_FIRST_AID, emptyIfNull(config.firstAid)));
        list.add(createParam(KEY_EMERGENCY_1, emptyIfNull(config.emergencyPhone1)));
        list.add(createParam(KEY_EMERGENCY_2, emptyIfNull(config.emergencyPhone2)));
        list.add(createParam(KEY_EMERGENCY_3, emptyIfNull(config.emergencyPhone3)));
        list.add(createParam(KEY_EMERGENCY_4, emptyIfNull(config.emergencyPhone4)));
        list.add(createParam(KEY_EMERGENCY_5, emptyIfNull(config.emergencyPhone5)));
        list.add(createParam(KEY_APN, emptyIfNull(config.apn)));
        AEDController.getInstance().getAedManager().sendStrAedParams(list);
        int language = config.languageBluetoothId();
        if (language > 0) {
            writeLanguage(language);
        }
    }

    public void writeLanguage(int languageId) {
        if (!isConnected()) {
            return;
        }
        ensureNotifyHook();
        ArrayList<AedParamData> list = new ArrayList<>();
        list.add(new AedParamData(KEY_LANGUAGE, 2, languageId));
        AEDController.getInstance().getAedManager().sendIntegerAedParams(list);
    }

    public void writeFirstAid(String firstAid) {
        sendParam(KEY_FIRST_AID, emptyIfNull(firstAid));
    }

    public void writeApn(String apn) {
        sendParam(KEY_APN, emptyIfNull(apn));
    }

    public void writeEmergencyContacts(String e1, String e2, String e3, String e4, String e5) {
        if (!isConnected()) {
            return;
        }
        ArrayList<AedParamData> list = new ArrayList<>();
        list.add(createParam(KEY_EMERGENCY_1, emptyIfNull(e1)));
        list.add(createParam(KEY_EMERGENCY_2, emptyIfNull(e2)));
        list.add(createParam(KEY_EMERGENCY_3, emptyIfNull(e3)));
        list.add(createParam(KEY_EMERGENCY_4, emptyIfNull(e4)));
        list.add(createParam(KEY_EMERGENCY_5, emptyIfNull(e5)));
        AEDController.getInstance().getAedManager().sendStrAedParams(list);
    }

    /**
     * 查询通话记录，结果在 cmd=0x82 的回复中经 AES 解密后解析。
     */
    public void queryCallHistory(int pageNo, int pageCount) {
        if (!isConnected()) {
            postCallHistory(new ArrayList<>());
            return;
        }
        ensureNotifyHook();
        int normalizedPageNo = Math.max(1, Math.min(pageNo, 30));
        int normalizedPageCount = Math.max(1, Math.min(pageCount, 30));
        byte startIndex = (byte) Math.min(normalizedPageNo, normalizedPageCount);
        byte endIndex = (byte) normalizedPageCount;
        byte[] data = AESUtil.encryptAES(new byte[]{startIndex, endIndex});
        if (data == null) {
            Logger.e("SosController", "queryCallHistory encrypt failed");
            postCallHistory(new ArrayList<>());
            return;
        }
        AedManager manager = AEDController.getInstance().getAedManager();
        try {
            Field characteristicField = AedManager.class.getDeclaredField("writeCharacteristic");
            characteristicField.setAccessible(true);
            BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) characteristicField.get(manager);
            Method sendRaw = AedManager.class.getDeclaredMethod("sendFrame", BluetoothGattCharacteristic.class, byte.class, byte[].class);
            sendRaw.setAccessible(true);
            sendRaw.invoke(manager, characteristic, (byte) 2, data);
        } catch (Exception ex) {
            Logger.e("SosController", "sendRawCommand", ex);
        }
    }

    public List<SosCallHistoryRecord> getCallHistoryList() {
        return new ArrayList<>(callHistory);
    }

    /**
     * 通过反射安装通知回调钩子，拦截 SOS 专用回复。
     */
    public void ensureNotifyHook() {
        if (notifyHookInstalled || !isConnected()) {
            return;
        }
        AedManager manager = AEDController.getInstance().getAedManager();
        try {
            Field notifyCharField = AedManager.class.getDeclaredField("notifyCharacteristic");
            notifyCharField.setAccessible(true);
            BluetoothGattCharacteristic notifyCharacteristic = (BluetoothGattCharacteristic) notifyCharField.get(manager);
            if (notifyCharacteristic == null) {
                return;
            }
            Class<?> clazz = manager.getClass();
            Method setCallback = null;
            while (clazz != null) {
                try {
                    setCallback = clazz.getDeclaredMethod("setNotificationCallback", BluetoothGattCharacteristic.class);
                    break;
                } catch (NoSuchMethodException ignored) {
                    clazz = clazz.getSuperclass();
                }
            }
            if (setCallback == null) {
                return;
            }
            setCallback.setAccessible(true);
            ValueChangedCallback callback = (ValueChangedCallback) setCallback.invoke(manager, notifyCharacteristic);
            if (callback == null) {
                return;
            }
            callback.with(new SosNotifyCallback(this, manager));
            notifyHookInstalled = true;
            Logger.i("SosController", "SOS notify hook installed");
        } catch (Exception ex) {
            Logger.e("SosController", "ensureNotifyHook", ex);
        }
    }

    public final void handleCompletePacket(AedManager manager, byte[] data, Method dispatch) {
        try {
            if (data != null && data.length >= 6) {
                int cmd = data[4] & 0xFF;
                if (cmd == 0x82) {
                    byte[] payload = AESUtil.decryptAES(Arrays.copyOfRange(data, 5, data.length - 1));
                    postCallHistory(SosCallHistoryRecord.parse(payload));
                    return;
                }
                if (cmd == 0x89) {
                    byte[] payload = AESUtil.decryptAES(Arrays.copyOfRange(data, 5, data.length - 1));
                    String language = CommonUtil.sosLanguageConfigStrFromBytes(payload);
                    if (!TextUtils.isEmpty(language)) {
                        PendingBleConfig.setLanguageOption(language);
                        Message msg = Message.obtain();
                        msg.what = 1008;
                        msg.obj = language;
                        EventBus.getDefault().post(msg);
                    }
                    return;
                }
            }
            dispatch.invoke(null, manager, data);
        } catch (Exception ex) {
            Logger.e("SosController", "handleCompletePacket", ex);
        }
    }

    public void queryLanguageOptions() {
        if (!isConnected()) {
            Logger.i("SosController", "queryLanguageOptions skipped: not connected");
            return;
        }
        ensureNotifyHook();
        AedManager manager = AEDController.getInstance().getAedManager();
        if (manager == null) {
            return;
        }
        try {
            manager.getAedLanguageParams();
        } catch (Exception ex) {
            Logger.e("SosController", "queryLanguageOptions", ex);
        }
    }

    public boolean applyParamsToConfig(SosConfig config, List<AedParamData> params) {
        if (config == null || params == null || params.isEmpty()) {
            return false;
        }
        boolean deviceTypeUpdated = false;
        for (AedParamData item : params) {
            if (item == null) {
                continue;
            }
            String value = null;
            if (item.strValue != null) {
                String s = item.strValue;
                int end = s.indexOf('\u0000');
                if (end >= 0) {
                    s = s.substring(0, end);
                }
                value = s.trim();
            }
            switch (item.key) {
                case KEY_FIRST_AID:
                    if (value != null) {
                        config.firstAid = value;
                    }
                    break;
                case KEY_EMERGENCY_1:
                    if (value != null) {
                        config.emergencyPhone1 = value;
                    }
                    break;
                case KEY_EMERGENCY_2:
                    if (value != null) {
                        config.emergencyPhone2 = value;
                    }
                    break;
                case KEY_EMERGENCY_3:
                    if (value != null) {
                        config.emergencyPhone3 = value;
                    }
                    break;
                case KEY_EMERGENCY_4:
                    if (value != null) {
                        config.emergencyPhone4 = value;
                    }
                    break;
                case KEY_EMERGENCY_5:
                    if (value != null) {
                        config.emergencyPhone5 = value;
                    }
                    break;
                case KEY_ADDRESS:
                    if (value != null) {
                        config.address = value;
                    }
                    break;
                case KEY_LAT:
                    if (value != null) {
                        config.lat = value;
                    }
                    break;
                case KEY_LNG:
                    if (value != null) {
                        config.lng = value;
                    }
                    break;
                case KEY_APN:
                    if (value != null) {
                        config.apn = value;
                    }
                    break;
                case KEY_DEVICE_TYPE:
                    if (!TextUtils.isEmpty(value)) {
                        config.deviceType = value;
                        deviceTypeUpdated = true;
                    }
                    break;
                case KEY_DEVICE_SN:
                    if (value != null) {
                        config.deviceSn = value;
                    }
                    break;
                case KEY_ICCID:
                    if (value != null) {
                        config.iccid = value;
                    }
                    break;
                case KEY_SOFTWARE_VERSION:
                    if (value != null) {
                        config.softwareVersion = value;
                    }
                    break;
                case KEY_VOICE_VERSION:
                    if (value != null) {
                        config.voiceVersion = value;
                    }
                    break;
                case KEY_LANGUAGE:
                    config.language = String.valueOf(item.value);
                    break;
                case KEY_BATTERY:
                    config.battery = String.valueOf(item.value);
                    break;
                case KEY_IOT_CONNECT:
                    config.iotConnect = String.valueOf(item.value);
                    break;
                case KEY_SIGNAL_QUALITY:
                    config.signalQuality = String.valueOf(item.value);
                    break;
                default:
                    break;
            }
        }
        bleConfigApplied = true;
        return deviceTypeUpdated;
    }

    public void applyBleConfig(SosConfig bleConfig) {
        bleConfigApplied = true;
        if (bleConfig != null) {
            writeConfig(bleConfig);
        }
    }

    public final void sendParam(int key, String value) {
        if (!isConnected()) {
            return;
        }
        ensureNotifyHook();
        ArrayList<AedParamData> list = new ArrayList<>();
        list.add(createParam(key, value));
        AEDController.getInstance().getAedManager().sendStrAedParams(list);
    }

    public static AedParamData createParam(int key, String value) {
        String str = emptyIfNull(value);
        return new AedParamData(key, str.getBytes(AedManager.DEVICE_CHARSET).length, str);
    }

    public final void postCallHistory(List<SosCallHistoryRecord> records) {
        callHistory.clear();
        if (records != null) {
            callHistory.addAll(records);
        }
        Message msg = Message.obtain();
        msg.what = 1009;
        msg.obj = getCallHistoryList();
        EventBus.getDefault().post(msg);
    }

    public static String emptyIfNull(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

}
