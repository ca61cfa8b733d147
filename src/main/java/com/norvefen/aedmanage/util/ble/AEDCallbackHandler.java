/*
 * Receives AED BLE callbacks, keeps AEDController's handshake state in step, and re-broadcasts
 * each event on the default EventBus as a Message whose what is a fixed integer code. Data reads
 * (hardware, language, parameters) are stored in PendingBleConfig before their event is posted. A
 * successful handshake updates the controller first and then posts two messages. A dropped link
 * resets the controller and then posts. Device ready only arms the controller's handshake
 * watchdog.
 */
package com.norvefen.aedmanage.util.ble;

import android.bluetooth.BluetoothDevice;
import android.os.Message;

import com.norvefen.aedmanage.data.event.SettingResultEvent;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.bluetooth.le.core.CallbacksHandler;
import com.norvefen.bluetooth.le.device.aed.AedCallbacks;
import com.norvefen.bluetooth.le.device.aed.AedHardwareParamData;
import com.norvefen.bluetooth.le.device.aed.AedParamData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AEDCallbackHandler extends CallbacksHandler.DefaultCallbacks implements AedCallbacks {

    private static final String TAG = "AEDController";

    /** 从消息池取出 Message 并填入 what / obj */
    private static Message obtainMessage(int what, Object obj) {
        // Message.obtain takes an instance from the shared pool. Subscribers receive it through
        // EventBus by its type, not through a Handler.
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }

    @Override
    public void aedHandshakeSuccess() {
        Logger.i(TAG, "aedHandshakeSuccess: ");
        // The controller is updated before anything is posted, so subscribers reacting to these
        // events already see handshakeDone set and the watchdog cancelled.
        AEDController.getInstance().onHandshakeSuccess();
        EventBus.getDefault().post(obtainMessage(1002, null));
        EventBus.getDefault().post(obtainMessage(1003, null));
    }

    @Override
    public void aedHardwareParamsRead(AedHardwareParamData data) {
        // Null data is logged and dropped: nothing is cached and no event is posted.
        if (data == null) {
            Logger.e(TAG, "aedHardwareParamsRead: null data");
            return;
        }
        Logger.i(TAG, "AedHardwareParamData = " + data.toString());
        PendingBleConfig.setHardwareData(data);
        EventBus.getDefault().post(
                obtainMessage(1007, data));
    }

    @Override
    public void aedLanguageParamsRead(byte[] response) {
        // The raw response goes to the converter without a null check.
        String config = CommonUtil.aedLanguageConfigStrFromBytes(response);
        PendingBleConfig.setLanguageOption(config);
        EventBus.getDefault().post(
                obtainMessage(1008, config));
    }

    @Override
    public void aedParamsRead(List<AedParamData> data) {
        // The list is iterated without a null check, so a null list would throw here before
        // anything is cached or posted.
        for (AedParamData item : data) {
            Logger.i(TAG, "aedParamsRead: " + item.toString());
        }
        PendingBleConfig.appendParams(data);
        EventBus.getDefault().post(
                obtainMessage(1005, data));
    }

    @Override
    public void aedDeviceVersion(int firmwareVersion) {}

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        Logger.i(TAG, "onDeviceConnected: " + device.getName() + "  " + device.getAddress());
    }

    @Override
    public void onDeviceConnecting(BluetoothDevice device) {
        Logger.i(TAG, "onDeviceConnecting: " + device.getName());
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int reason) {
        Logger.i(TAG, "onDeviceDisconnected: " + device.getName() + "  reason = " + reason);
        // Handshake state is cleared and the watchdog cancelled before subscribers hear of the
        // disconnect.
        AEDController.getInstance().onGattLinkDropped();
        EventBus.getDefault().post(
                obtainMessage(1004, null));
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        Logger.i(TAG, "onDeviceReady: " + device.getName());
        // Arms a 3000 ms handshake watchdog, unless the handshake has already completed.
        AEDController.getInstance().onGattReadyAwaitingHandshake();
    }

    @Override
    public void setAedParamsResult(boolean result) {
        // The result is published twice, once as a Boolean inside a Message and once as a
        // SettingResultEvent, so subscribers of either type receive it.
        EventBus.getDefault().post(
                obtainMessage(1006, result));
        SettingResultEvent event = new SettingResultEvent();
        event.success = result;
        EventBus.getDefault().post(event);
    }
}
