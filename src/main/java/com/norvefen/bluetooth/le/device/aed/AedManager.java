/*
 * Talks to a BLE device through framed commands. Send methods build a payload, mostly
 * AES-encrypted through AESUtil, and sendFrame wraps it as 0xAA 0x55, a two-byte low-first total
 * length, a command byte, the payload and a one-byte additive checksum, then queues the write.
 * Complete incoming frames go to the static handleData, which switches on the command byte and
 * reports through AedCallbacks. Scanning accepts only names that pass isSpecifiedDevice, and
 * nothing is sent until the link is up and writeCharacteristic is assigned.
 */
package com.norvefen.bluetooth.le.device.aed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.norvefen.bluetooth.le.core.YUBleManager;
import com.norvefen.bluetooth.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.utils.ParserUtils;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;

import unnamed.AedGattCallback;

public class AedManager extends YUBleManager<AedCallbacks> {
    /** The charset the device reads and writes its string parameters in. */
    public static final Charset DEVICE_CHARSET = Charset.forName("GB2312");
    public static final UUID SERVICE_UUID = UUID.fromString("0000fe60-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fe61-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fe62-0000-1000-8000-00805f9b34fb");
    /**
     * Codes 1 to 6 and 10 to 30 form one numbering with 7 to 9 left out; sendShark sends
     * COMMAND_WIFI_SSID as its frame command byte.
     */
    public static final int COMMAND_WIFI_SSID = 1;
    public static final int COMMAND_WIFI_PASSWORD = 2;
    public static final int COMMAND_TIME_ZONE_NAME = 3;
    public static final int COMMAND_TIME_ZONE_DETAIL = 4;
    public static final int COMMAND_DEVICE_MODEL = 5;
    public static final int COMMAND_FUNC_STATE = 6;

    public static final int COMMAND_GET_AED_PARAMS = 0x04;
    public static final int COMMAND_SEND_APP_VERSION = 0x03;

    /**
     * Set-parameter commands for text and integer values; their result replies, 0x86 and 0x87
     * below, share one handleData branch.
     */
    public static final int COMMAND_SET_AED_INTEGER_PARAMS = 0x07;
    public static final int COMMAND_SET_AED_STR_PARAMS = 0x06;

    /**
     * 获取AED硬件参数
     */
    public static final int COMMAND_GET_AED_HARDWARE_PARAMS = 0x08;
    /**
     * 获取AED语音参数
     */
    public static final int COMMAND_GET_AED_LANGUAGE_PARAMS = 0x09;

    public static final int COMMAND_WIFI_SWITCH = 10;
    public static final int COMMAND_LANGUAGE_ONE = 11;
    public static final int COMMAND_LANGUAGE_TWO = 12;
    public static final int COMMAND_LANGUAGE_THREE = 13;
    public static final int COMMAND_LANGUAGE_FOUR = 14;
    public static final int COMMAND_VOLUME = 15;
    public static final int COMMAND_VOLUME_AUTO_ADJUST = 16;
    public static final int COMMAND_RECORD_SWITCH = 17;
    public static final int COMMAND_SCREEN_BRIGHTNESS = 18;
    public static final int COMMAND_SELF_TEST_CYCLE = 19;
    public static final int COMMAND_SELF_TEST_CYCLE_DAY = 20;
    public static final int COMMAND_SELF_TEST_CYCLE_HOUR = 21;
    public static final int COMMAND_SELF_TEST_CYCLE_MINUTE = 22;
    public static final int COMMAND_SELF_TEST_CYCLE_DATE = 23;
    public static final int COMMAND_SELF_TEST_CYCLE_MONTH = 24;

    public static final int COMMAND_LANGUAGE_FIVE = 25;
    public static final int COMMAND_LANGUAGE_SIX = 26;
    public static final int COMMAND_NETWORK_PRIORITY = 27;
    public static final int COMMAND_SHARE_STATE = 28;
    public static final int COMMAND_LANGUAGE_COUNT = 29;
    public static final int COMMAND_BATTERY_LEVEL = 30;

    /**
     * 接收到设备版本
     */
    public static final int COMMAND_RECEIVE_DEVICE_VERSION = 0x83;
    /**
     * Reply command bytes that handleData reads at offset 4; 0x84 carries text entries and 0x85
     * integer entries, both delivered through aedParamsRead, and 0x81 is matched there as
     * handshake success without a constant.
     */
    public static final int COMMAND_RECEIVE_STRING_NOTIFY = 0x84;
    public static final int COMMAND_RECEIVE_INTEGER_NOTIFY = 0x85;
    public static final int COMMAND_SET_AED_STR_PARAMS_CALLBACK = 0x86;
    public static final int COMMAND_SET_AED_INTEGER_PARAMS_CALLBACK = 0x87;
    /**
     * 收到AED硬件参数
     */
    public static final int COMMAND_RECEIVE_AED_HARDWARE_PARAMS = 0x88;
    /**
     * 收到AED语音参数
     */
    public static final int COMMAND_RECEIVE_AED_LANGUAGE_PARAMS = 0x89;


    /**
     * Both stay null until assigned; while writeCharacteristic is null every send method does
     * nothing, because sendFrame returns early.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;

    public AedManager(Context context) {
        super(context);
    }

    @Override
    public BleManager.BleManagerGattCallback getGattCallback() {
        return new AedGattCallback(this);
    }

    /**
     * Every call constructs a new manager, so callers that rely on state such as counter must keep
     * the returned instance.
     */
    public static AedManager getInstance(Context context) {
        return new AedManager(context);
    }

    /**
     * Null or empty names fail; the M650 prefix matches in any case through root-locale
     * upper-casing, while HeartSave and myPAD must match case exactly.
     */
    public static boolean isSpecifiedDevice(final String deviceName) {
        return !TextUtils.isEmpty(deviceName) && (deviceName.toUpperCase(Locale.ROOT).startsWith("M650") || deviceName
                .startsWith("HeartSave") || deviceName.startsWith("myPAD"));
    }

    @Override
    public boolean connectable(final BluetoothDevice device, final int rssi, final ScanRecord scanRecord) {
        // A device must pass the base class check and the name filter; an unnamed device fails the
        // filter.
        return super.connectable(device, rssi, scanRecord) && isSpecifiedDevice(device.getName());
    }

    /**
     * Per-manager mutable state, also exposed through the static accessors below, which take the
     * manager as an explicit argument.
     */
    public int counter = 0;
    public byte[] lastResponse = null;

    /**
     * 帧头为 0xAA 0x55 且至少4个字节
     */
    public static boolean isValidFrame(AedManager manager, byte[] data) {
        // Four bytes is enough to read the length field; handleData requires at least six.
        return data != null && data.length >= 4 && data[0] == (byte) 0xAA && data[1] == 0x55;
    }

    public static byte[] getLastResponse(AedManager manager) {
        return manager.lastResponse;
    }

    public static byte[] setLastResponse(AedManager manager, byte[] lastResponse) {
        manager.lastResponse = lastResponse;
        return lastResponse;
    }

    public static int getCounter(AedManager manager) {
        return manager.counter;
    }

    public static int setCounter(AedManager manager, int counter) {
        manager.counter = counter;
        return counter;
    }

    public static int addToCounter(AedManager manager, int amount) {
        return manager.counter += amount;
    }

    /**
     * 从帧头中读取帧长度，无效帧返回0
     */
    public static int getFrameLength(AedManager manager, byte[] data) {
        // Bytes 2 and 3 are passed low then high, the order sendFrame writes them; a result of 0
        // can mean either a bad header or a zero length field.
        return data != null && data.length >= 4 && data[0] == (byte) 0xAA && data[1] == 0x55
                ? Utils.unsignedBytesToInt(data[2], data[3]) : 0;
    }

    /**
     * 解析解密后的完整数据帧
     */
    public static void handleData(AedManager manager, byte[] rawValue) {
        manager.log(Log.DEBUG, "AedManager = 解密后完整数据:" + ParserUtils.parse(rawValue));
        // Six bytes is the smallest frame sendFrame builds: header, two length bytes, command and
        // checksum with no payload.
        if (rawValue == null || rawValue.length < 6 || rawValue[0] != (byte) 0xAA || rawValue[1] != 0x55) {
            manager.log(Log.DEBUG, "AedManager = Data Receive error not valid data format");
            return;
        }
        // Entries in both notify replies start at offset 6, after the command at 4 and the entry
        // count at 5.
        int index = 6;
        // The command byte is read unsigned, so 0x81 and up match their int case labels instead of
        // being negative.
        switch (Utils.unsignedByteToInt(rawValue[4])) {
            // 握手成功
            case 0x81:
                manager.getCallbacks().aedHandshakeSuccess();
                break;
            case COMMAND_RECEIVE_DEVICE_VERSION: {
                int version = Utils.unsignedByteToInt(rawValue[5]);
                manager.getCallbacks().aedDeviceVersion(version);
                break;
            }
            case COMMAND_RECEIVE_STRING_NOTIFY: {
                // The declared count only sizes the list; parsing stops at the count or at the end
                // of the frame, whichever comes first.
                int paramNum = Utils.unsignedByteToInt(rawValue[5]);
                ArrayList<AedParamData> aedParams = new ArrayList<>(paramNum);
                for (int n = 0; n < paramNum && index < rawValue.length; n++) {
                    AedParamData aedParam = new AedParamData();
                    byte keyLow = rawValue[index];
                    // Each bounds failure drops only the entry being read; entries parsed before
                    // it are still delivered through aedParamsRead.
                    if (index + 1 >= rawValue.length) {
                        manager.log(Log.DEBUG, "AedManager = 解析数组越界");
                        break;
                    }
                    byte keyHigh = rawValue[index + 1];
                    if (index + 2 >= rawValue.length) {
                        manager.log(Log.DEBUG, "AedManager = 解析数组越界");
                        break;
                    }
                    byte lenByte = rawValue[index + 2];
                    // Each entry has three header bytes, key low, key high and length, and its
                    // value must start before the frame's last byte.
                    index += 3;
                    if (index >= rawValue.length) {
                        manager.log(Log.DEBUG, "AedManager = 解析数组越界");
                        break;
                    }
                    aedParam.key = Utils.unsignedBytesToInt(keyLow, keyHigh);
                    aedParam.len = Utils.unsignedByteToInt(lenByte);
                    aedParam.value = -1;
                    // A length byte of 0 gives an empty value and an empty string, and the copy
                    // loop never runs.
                    byte[] valueBytes = new byte[aedParam.len];
                    boolean outOfBounds = false;
                    for (int j = 0; j < aedParam.len; j++) {
                        valueBytes[j] = rawValue[index];
                        index++;
                        // The check follows each copied byte, so at least one byte, the checksum,
                        // must come after the value: in a 12-byte frame an entry at 6 with length
                        // 2 copies bytes 9 and 10 and ends at index 11, which passes.
                        if (index >= rawValue.length) {
                            manager.log(Log.DEBUG, "AedManager = 解析数组越界");
                            outOfBounds = true;
                            break;
                        }
                    }
                    if (outOfBounds) {
                        break;
                    }
                    aedParam.rawValue = valueBytes;
                    try {
                        // Decodes with the literal name GB2312, the same charset as DEVICE_CHARSET
                        // that sendStrAedParams encodes with, so both must change together; if
                        // decoding fails the text is empty but the entry is kept.
                        aedParam.strValue = new String(valueBytes, "GB2312");
                    } catch (UnsupportedEncodingException e) {
                        aedParam.strValue = "";
                        e.printStackTrace();
                    }
                    aedParams.add(aedParam);
                }
                // Called even with an empty list, for example when the count byte is 0.
                manager.getCallbacks().aedParamsRead(aedParams);
                break;
            }
            case COMMAND_RECEIVE_INTEGER_NOTIFY: {
                int paramNum = Utils.unsignedByteToInt(rawValue[5]);
                ArrayList<AedParamData> aedParams = new ArrayList<>(paramNum);
                for (int n = 0; n < paramNum; n++) {
                    AedParamData aedParam = new AedParamData();
                    byte keyLow = rawValue[index];
                    if (index + 1 >= rawValue.length) {
                        manager.log(Log.DEBUG, "AedManager = 解析数组越界");
                        break;
                    }
                    byte keyHigh = rawValue[index + 1];
                    if (index + 2 >= rawValue.length) {
                        manager.log(Log.DEBUG, "AedManager = 解析数组越界");
                        break;
                    }
                    byte lenByte = rawValue[index + 2];
                    if (index + 3 >= rawValue.length) {
                        manager.log(Log.DEBUG, "AedManager = 解析数组越界");
                        break;
                    }
                    byte valueLow = rawValue[index + 3];
                    if (index + 4 >= rawValue.length) {
                        manager.log(Log.DEBUG, "AedManager = 解析数组越界");
                        break;
                    }
                    byte valueHigh = rawValue[index + 4];
                    // Integer entries always advance five bytes, key low, key high, length, value
                    // low and value high, whatever the length byte says, and at least one byte
                    // must follow each entry.
                    index += 5;
                    if (index >= rawValue.length) {
                        manager.log(Log.DEBUG, "AedManager = 解析数组越界");
                        break;
                    }
                    aedParam.key = Utils.unsignedBytesToInt(keyLow, keyHigh);
                    aedParam.len = Utils.unsignedByteToInt(lenByte);
                    aedParam.value = Utils.unsignedBytesToInt(valueLow, valueHigh);
                    aedParam.strValue = null;
                    // Integer entries keep a reference to the whole frame in rawValue, not just
                    // their own bytes, and strValue is null.
                    aedParam.rawValue = rawValue;
                    aedParams.add(aedParam);
                }
                manager.getCallbacks().aedParamsRead(aedParams);
                break;
            }
            case COMMAND_SET_AED_STR_PARAMS_CALLBACK:
            case COMMAND_SET_AED_INTEGER_PARAMS_CALLBACK: {
                int result = Utils.unsignedByteToInt(rawValue[5]);
                // Text and integer set replies share one result byte at offset 5: 0 reports
                // success, any other value failure.
                manager.getCallbacks().setAedParamsResult(result == 0);
                break;
            }
            case COMMAND_RECEIVE_AED_HARDWARE_PARAMS: {
                AedHardwareParamData data = new AedHardwareParamData();
                // Reads fifteen consecutive bytes, offsets 5 to 19, so this reply must be at least
                // 20 bytes long; bytes after 19 are ignored.
                data.boardAModel = Utils.unsignedByteToInt(rawValue[5]);
                data.boardBModel = Utils.unsignedByteToInt(rawValue[6]);
                data.cameraModel = Utils.unsignedByteToInt(rawValue[7]);
                data.lcdModel = Utils.unsignedByteToInt(rawValue[8]);
                data.screenModel = Utils.unsignedByteToInt(rawValue[9]);
                data.lteModel = Utils.unsignedByteToInt(rawValue[10]);
                data.wifiModel = Utils.unsignedByteToInt(rawValue[11]);
                data.bleModel = Utils.unsignedByteToInt(rawValue[12]);
                data.boModel = Utils.unsignedByteToInt(rawValue[13]);
                data.lanButtonPos = Utils.unsignedByteToInt(rawValue[14]);
                data.adultChildButtonPos = Utils.unsignedByteToInt(rawValue[15]);
                data.hasOkScreen = Utils.unsignedByteToInt(rawValue[16]);
                data.hasRedGreenLight = Utils.unsignedByteToInt(rawValue[17]);
                data.hasSosLight = Utils.unsignedByteToInt(rawValue[18]);
                data.auto = Utils.unsignedByteToInt(rawValue[19]);
                manager.getCallbacks().aedHardwareParamsRead(data);
                break;
            }
            case COMMAND_RECEIVE_AED_LANGUAGE_PARAMS: {
                // 去掉帧头、长度、命令和校验字节
                int length = rawValue.length - 6;
                byte[] data = new byte[length];
                System.arraycopy(rawValue, 5, data, 0, length);
                manager.getCallbacks().aedLanguageParamsRead(data);
                break;
            }
            default:
                break;
        }
    }


    /**
     * 获取AED硬件参数
     */
    public void getAedHardwareParams() {
        // No payload, so the frame is six bytes: AA 55 06 00 08 0E, with checksum 0x08 + 6 = 0x0E.
        this.sendFrame(writeCharacteristic, (byte) COMMAND_GET_AED_HARDWARE_PARAMS, null);
    }

    /**
     * 获取AED语音参数
     */
    public void getAedLanguageParams() {
        this.sendFrame(writeCharacteristic, (byte) COMMAND_GET_AED_LANGUAGE_PARAMS, null);
    }

    /**
     * 16进制取低位字节：value & 0xFF
     *
     * @param keys 数组
     */
    public void getAedParams(int... keys) {
        byte[] data = new byte[1 + 2 * keys.length];
        //数组个数(1个字节) 参数1存储编号(2个字节) 参数2存储编号(2个字节)
        // key参数 1(低位放前面，高位放后面) 2个字节
        int counter = 0;
        // The count keeps only its low 8 bits, so 256 keys would be announced as 0.
        data[counter++] = (byte) (keys.length & 0xff);
        for (int key : keys) {
            data[counter++] = (byte) (key & 0xff);
            // Keys are cut to 16 bits and written low byte first: keys 0x0102 and 0x0003 give 02
            // 02 01 03 00, which encryption pads to 16 bytes for a 22-byte frame.
            data[counter++] = (byte) (key >> 8 & 0xff);
        }

        log(Log.DEBUG, "AedManager = 原始发送数据 data = " + bytesToHexString(data));
        // The plaintext is logged here; the log in sendFrame then shows the encrypted payload.
        byte[] secretData = AESUtil.encryptAES(data);
        this.sendFrame(writeCharacteristic, (byte) COMMAND_GET_AED_PARAMS, secretData);
    }

    public void sendStrAedParams(List<AedParamData> aedParams) {
        int param_num = aedParams.size();
        List<Byte> byteLists = new ArrayList<>();
        byteLists.add((byte) param_num);

        for (int i = 0; i < param_num; i++) {
            AedParamData aedParam = aedParams.get(i);
            byteLists.add((byte) (aedParam.key & 0xff));
            byteLists.add((byte) ((aedParam.key >> 8) & 0xff));
            byteLists.add((byte) aedParam.len);
            byte[] rawValue = aedParam.rawValue;
            if (rawValue == null) {
                // rawValue takes priority; text is encoded with DEVICE_CHARSET only when no raw
                // bytes are set.
                rawValue = aedParam.strValue.getBytes(DEVICE_CHARSET);
            }
            // Exactly len bytes go out per entry, cutting longer values and zero-filling shorter
            // ones: len 4 with text "ab" sends 61 62 00 00.
            for (int j = 0; j < aedParam.len; j++) {
                byteLists.add(j < rawValue.length ? rawValue[j] : (byte) 0);
            }
        }
        byte[] dataTemp = new byte[byteLists.size()];
        for (int i = 0; i < byteLists.size(); i++) {
            dataTemp[i] = byteLists.get(i);
        }
        log(Log.DEBUG, "AedManager = 原始发送数据 data = " + bytesToHexString(dataTemp));
        byte[] secretData = AESUtil.encryptAES(dataTemp);
        this.sendFrame(writeCharacteristic, (byte) COMMAND_SET_AED_STR_PARAMS, secretData);
    }

    public void sendIntegerAedParams(List<AedParamData> aedParams) {
        int param_num = aedParams.size();
        List<Byte> byteLists = new ArrayList<>();
        byteLists.add((byte) param_num);

        for (int i = 0; i < param_num; i++) {
            AedParamData aedParam = aedParams.get(i);
            byteLists.add((byte) (aedParam.key & 0xff));
            byteLists.add((byte) ((aedParam.key >> 8) & 0xff));
            byteLists.add((byte) aedParam.len);

            // Each entry is five bytes with the value cut to 16 bits, low byte first: key 30, len
            // 2 and value 300 give 1E 00 02 2C 01.
            byteLists.add((byte) (aedParam.value & 0xff));
            byteLists.add((byte) ((aedParam.value >> 8) & 0xff));
        }
        byte[] dataTemp = new byte[byteLists.size()];
        for (int i = 0; i < byteLists.size(); i++) {
            dataTemp[i] = byteLists.get(i);
        }
        log(Log.DEBUG, "AedManager = 原始发送数据 data = " + bytesToHexString(dataTemp));
        byte[] secretData = AESUtil.encryptAES(dataTemp);
        this.sendFrame(writeCharacteristic, (byte) COMMAND_SET_AED_INTEGER_PARAMS, secretData);
    }

    public void sendAppVersion(int appVersion) {
        // Only the low byte of appVersion is sent, so 300 goes out as 0x2C, then padded to one
        // 16-byte block.
        byte[] data = new byte[]{(byte) (appVersion & 0xff)};
        log(Log.DEBUG, "AedManager = 原始发送数据 data = " + bytesToHexString(data));
        byte[] secretData = AESUtil.encryptAES(data);
        this.sendFrame(writeCharacteristic, (byte) COMMAND_SEND_APP_VERSION, secretData);
    }

    public void sendShark() {
        // Sends command 1 with no payload and no encryption, as the six-byte frame AA 55 06 00 01
        // 07.
        this.sendFrame(writeCharacteristic, (byte) COMMAND_WIFI_SSID, null);
    }

    public final void sendFrame(BluetoothGattCharacteristic characteristic, byte command,
                           byte... data) {
        // Drops the request without any error when disconnected or when no characteristic is
        // given.
        if (!isConnected() || characteristic == null) {
            return;
        }
        // len counts the whole frame, header and checksum included; null data, such as a null
        // result from AESUtil, yields a bare six-byte frame.
        int len = data == null ? 6 : data.length + 6;
        byte[] frame = new byte[len];
        // 校验和 = 命令 + 长度 + 正文各字节
        int sum = command + len;
        //2字节头 + 2字节长度 + 1字节命令 + N字节正文 + 1字节校验
        int counter = 0;
        frame[counter++] = (byte) 0xAA;
        frame[counter++] = (byte) 0x55;
        // The length field goes out low byte first, so 22 becomes 16 00.
        frame[counter++] = (byte) (len & 0xff);
        frame[counter++] = (byte) (len >> 8 & 0xff);
        frame[counter++] = command;
        if (data != null) {
            System.arraycopy(data, 0, frame, counter, data.length);
            for (byte b : data) {
                // Bytes are added as signed values, but only the low 8 bits of sum are kept, and
                // those equal the unsigned total's low 8 bits.
                sum += (int) b;
            }
        }
        // Example: command 0x04 and len 22 start sum at 26; payload bytes adding 499 more make
        // 525, 0x20D, stored as 0x0D.
        frame[frame.length - 1] = (byte) (sum & 0xff);
        log(Log.DEBUG, "AedManager = 发送字节 data = " + bytesToHexString(frame));
        // Queued through the BleManager request queue with the characteristic's own write type, so
        // it runs after earlier queued operations.
        this.writeCharacteristic(characteristic, frame, characteristic.getWriteType()).enqueue();
    }

    public static String bytesToHexString(byte[] data) {
        // Formats each byte as two lowercase hex digits separated by spaces inside brackets, so
        // 0xAA, 0x05 becomes "[aa 05]".
        StringBuilder builder = new StringBuilder("[");
        for (byte b : data) {
            // Masking with 0xff maps negative bytes to 0 to 255, so 0xAA prints as aa rather than
            // a sign-extended ffffffaa.
            String hex = Integer.toHexString(b & 0xff);
            if (hex.length() == 1) {
                hex = "0".concat(hex);
            }
            builder.append(hex);
            builder.append(" ");
        }
        builder.delete(builder.length() - 1, builder.length());
        return builder.append("]").toString();
    }
}
