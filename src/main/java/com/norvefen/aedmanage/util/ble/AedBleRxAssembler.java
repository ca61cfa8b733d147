package com.norvefen.aedmanage.util.ble;

import android.os.Handler;
import android.os.Looper;

import com.norvefen.aedmanage.util.Logger;
import com.norvefen.bluetooth.le.device.aed.AedParamData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.DispatchRunnable2;

/**
 * GATT 分片重组 + AES 解密 + 解析为 {@link com.norvefen.bluetooth.le.device.aed.AedParamData}，
 * 并投递到主线程。
 */
public final class AedBleRxAssembler {

    private static final long DUPLICATE_DISPATCH_MS = 800;

    public static final AedBleRxAssembler INSTANCE = new AedBleRxAssembler();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public byte[] rxBuffer;
    public int expectedLength;
    public int receivedLength;
    public int lastDispatchCmd;
    public long lastDispatchTime;

    public static AedBleRxAssembler getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        rxBuffer = null;
        expectedLength = 0;
        receivedLength = 0;
    }

    public synchronized void offer(byte[] notification) {
        if (notification == null || notification.length == 0) {
            return;
        }
        if (notification.length >= 2
                && (notification[0] & 0xFF) == 0xAA
                && (notification[1] & 0xFF) == 0x55) {
            if (notification.length < 4) {
                return;
            }
            int totalLength = (notification[2] & 0xFF) | ((notification[3] & 0xFF) << 8);
            if (totalLength < 6 || totalLength > 1024) {
                return;
            }
            if (notification.length >= totalLength) {
                dispatchFrame(Arrays.copyOf(notification, totalLength));
                if (notification.length > totalLength) {
                    offer(Arrays.copyOfRange(notification, totalLength, notification.length));
                }
                return;
            }
            rxBuffer = new byte[totalLength];
            expectedLength = totalLength;
            receivedLength = Math.min(notification.length, totalLength);
            System.arraycopy(notification, 0, rxBuffer, 0, receivedLength);
            return;
        }
        if (rxBuffer == null || expectedLength <= 0) {
            return;
        }
        int remain = expectedLength - receivedLength;
        int copy = Math.min(notification.length, remain);
        if (copy <= 0) {
            return;
        }
        System.arraycopy(notification, 0, rxBuffer, receivedLength, copy);
        receivedLength += copy;
        if (receivedLength >= expectedLength) {
            byte[] complete = rxBuffer;
            rxBuffer = null;
            expectedLength = 0;
            receivedLength = 0;
            dispatchFrame(complete);
        }
    }

    public final void dispatchFrame(byte[] frame) {
        if (frame == null || frame.length < 6) {
            return;
        }
        int cmd = frame[4] & 0xFF;
        if (cmd != 0x84 && cmd != 0x85) {
            return;
        }
        boolean textParam = cmd == 0x84;
        int declaredLen = (frame[2] & 0xFF) | ((frame[3] & 0xFF) << 8);
        if (declaredLen > frame.length) {
            declaredLen = frame.length;
        }
        int cipherLen = declaredLen - 6;
        if (cipherLen <= 0 || cipherLen % 16 != 0) {
            return;
        }
        byte[] cipher = Arrays.copyOfRange(frame, 5, declaredLen - 1);
        byte[] plain = AedBleAes.decrypt(cipher);
        if (plain == null || plain.length == 0) {
            return;
        }
        int validLen = 0;
        if (plain.length >= 1) {
            int count = plain[0] & 0xFF;
            int offset = 1;
            for (int i = 0; i < count; i++) {
                if (offset + 3 > plain.length) {
                    offset = plain.length;
                    break;
                }
                offset += 2;
                int slen = plain[offset++] & 0xFF;
                if (offset + slen > plain.length) {
                    offset = plain.length;
                    break;
                }
                offset += slen;
            }
            validLen = offset;
        }
        if (validLen <= 0 || validLen > plain.length) {
            validLen = plain.length;
        }
        byte[] data = Arrays.copyOf(plain, validLen);
        int idx = 0;
        int paramCount = data[idx++] & 0xFF;
        ArrayList<AedParamData> params = new ArrayList<>(paramCount);
        for (int i = 0; i < paramCount; i++) {
            if (idx + 3 > data.length) {
                break;
            }
            int paramId = (data[idx] & 0xFF) | ((data[idx + 1] & 0xFF) << 8);
            int contentLen = data[idx + 2] & 0xFF;
            idx += 3;
            if (idx + contentLen > data.length) {
                break;
            }
            byte[] value = Arrays.copyOfRange(data, idx, idx + contentLen);
            idx += contentLen;

            AedParamData param = new AedParamData();
            param.key = paramId;
            param.len = contentLen;
            param.rawValue = value;
            if (textParam) {
                param.value = -1;
                try {
                    param.strValue = new String(value, "GB2312").replace("\u0000", "");
                } catch (UnsupportedEncodingException e) {
                    param.strValue = new String(value).replace("\u0000", "");
                }
            } else {
                int intValue = 0;
                if (contentLen >= 1) {
                    intValue = value[0] & 0xFF;
                }
                if (contentLen >= 2) {
                    intValue |= (value[1] & 0xFF) << 8;
                }
                param.value = intValue;
                param.strValue = String.valueOf(intValue);
            }
            params.add(param);
        }
        if (params.isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis();
        if (cmd == lastDispatchCmd && now - lastDispatchTime < DUPLICATE_DISPATCH_MS) {
            return;
        }
        lastDispatchCmd = cmd;
        lastDispatchTime = now;
        Logger.i("AedBleRx", "assembled params cmd=0x" + Integer.toHexString(cmd) + " size=" + params.size());
        mainHandler.post(new DispatchRunnable2(3, params));
    }
}
