/*
 * Stand-in for the app's Bluetooth LE devices, an AED or an SOS call button: advertising, service
 * FE60 and the framed protocol of their firmware, on Robolectric's Bluetooth shadows.
 */
package com.norvefen.stubs;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.norvefen.bluetooth.le.device.aed.AESUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * Stand-in for one AED or SOS device, built on Robolectric's Bluetooth shadows (test side only).
 * It advertises a name and the manufacturer payload "prefix+deviceNumber", serves service FE60
 * (write FE61, notify FE62), answers each frame (AA 55 lenLo lenHi op body sum) from its own
 * parameter store and keeps every frame it received in {@link #frames}. Bodies are encrypted with
 * the app's AESUtil where the app's protocol does.
 */
public final class FakeBleDevice {
    public static final UUID SERVICE = UUID.fromString("0000fe60-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fe61-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fe62-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final Charset GB2312 = Charset.forName("GB2312");

    public final boolean sos;
    public final String name;
    public final String payload;
    public final BluetoothDevice device;
    /** String (and raw) parameters by key; a key not here is an integer parameter. */
    public final TreeMap<Integer, byte[]> strings = new TreeMap<>();
    public final TreeMap<Integer, Integer> ints = new TreeMap<>();
    public byte[] hardware = {1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0};
    public byte[] languages = {(byte) 0xC0, 0, 0, 0, 0, 0, 0, 0};
    /** SOS call records as the device stores them: serial, type, status, time u32, duration u16, phone. */
    public final List<byte[]> calls = new ArrayList<>();
    public final List<byte[]> frames = new ArrayList<>();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ByteArrayOutputStream rx = new ByteArrayOutputStream();
    public BluetoothGatt gatt;
    public BluetoothGattCallback app;
    public BluetoothGattCharacteristic notify;
    public int mtu = 23;

    public FakeBleDevice(String name, String address, String payload, boolean sos) {
        this.name = name;
        this.payload = payload;
        this.sos = sos;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(name);
        shadow.setGattConnectionInterceptor(this::onConnect);
        if (sos) {
            String[] s = {"120", "", "", "", "", "", "", "", "", "cmnet", "Assist", "SN0001", "89860000000000000000", "1.0.0.0", "1.0"};
            for (int k = 1; k <= 15; k++) {
                strings.put(k, s[k - 1].getBytes(GB2312));
            }
            int[] v = {1, 90, 1, 25};
            for (int k = 16; k <= 19; k++) {
                ints.put(k, v[k - 16]);
            }
            calls.add(new byte[]{1, 1, 0, 0x10, 0x20, 0x30, 0x60, 0x2C, 0x01, 3, '1', '2', '0'});
        } else {
            String[] s = {"wifi", "12345678", "CST", "GMT+08:00", "M650"};
            for (int k = 1; k <= 5; k++) {
                strings.put(k, s[k - 1].getBytes(GB2312));
            }
            strings.put(6, new byte[]{(byte) 0xFF, 0x06});
            strings.put(8, "1.0.0".getBytes(GB2312));
            strings.put(9, "cmnet".getBytes(GB2312));
            strings.put(128, "1.0".getBytes(GB2312));
            int[] v = {1, 1, 2, 0, 0, 2, 0, 1, 0, 1, 1, 8, 30, 1, 1, 0, 0, 0, 0, 2, 80, 0, 1, 1, 0};
            for (int k = 10; k <= 34; k++) {
                ints.put(k, v[k - 10]);
            }
        }
    }

    /** Advertises: stored for the next scan start, and handed to scans already running. */
    public void advertise(BluetoothAdapter adapter) {
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(new byte[]{2, 1, 6}, 0, 3);
        byte[] n = name.getBytes(GB2312);
        adv.write(n.length + 1);
        adv.write(9);
        adv.write(n, 0, n.length);
        byte[] m = payload.getBytes(GB2312);
        adv.write(m.length + 3);
        adv.write(0xFF);
        adv.write(0x59);
        adv.write(0);
        adv.write(m, 0, m.length);
        // The signal strength is fixed at -50 dBm here, whereas a real device's RSSI is measured
        // by the receiving radio for each advertisement and changes with distance.
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(adv.toByteArray()), -50, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        // Running scans get this advertisement once per call, whereas a real BLE device keeps
        // repeating its advertisement at intervals, so a running scan would see it again and
        // again.
        for (ScanCallback callback : new ArrayList<>(scanner.getScanCallbacks())) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    public void onConnect(BluetoothGatt newGatt) {
        gatt = newGatt;
        rx.reset();
        mtu = 23;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        ShadowBluetoothGatt shadow = Shadow.extract(newGatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Tap());
        // The app keeps its BluetoothGatt only once connectGatt has returned.
        handler.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /** Sits between the shadow and the app's callback and reads what the app writes. */
    final class Tap extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            mtu = newMtu;
            app.onMtuChanged(g, newMtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            byte[] value = ch.getValue();
            app.onCharacteristicWrite(g, ch, status);
            receive(value);
        }
    }

    /** Joins written bytes into frames by the length header. */
    public void receive(byte[] value) {
        rx.write(value, 0, value.length);
        byte[] b = rx.toByteArray();
        if (b.length < 2 || (b[0] & 0xFF) != 0xAA || (b[1] & 0xFF) != 0x55) {
            rx.reset();
            return;
        }
        if (b.length < 4) {
            return;
        }
        int length = (b[2] & 0xFF) | (b[3] & 0xFF) << 8;
        if (b.length < length) {
            return;
        }
        rx.reset();
        byte[] frame = Arrays.copyOf(b, length);
        frames.add(frame);
        int sum = 0;
        for (int i = 4; i < length - 1; i++) {
            sum += frame[i];
        }
        if (((sum + length) & 0xFF) == (frame[length - 1] & 0xFF)) {
            answer(frame[4] & 0xFF, Arrays.copyOfRange(frame, 5, length - 1));
        }
    }

    public void answer(int op, byte[] body) {
        byte[] plain = body.length > 0 ? AESUtil.decryptAES(body) : body;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        switch (op) {
            case 0x01:
                send(0x81, new byte[0]);
                break;
            case 0x02: {
                int end = Math.min(plain[1] & 0xFF, calls.size());
                int start = Math.max(plain[0] & 0xFF, 1);
                out.write(Math.max(end - start + 1, 0));
                for (int i = start; i <= end; i++) {
                    out.write(calls.get(i - 1), 0, calls.get(i - 1).length);
                }
                send(0x82, AESUtil.encryptAES(out.toByteArray()));
                break;
            }
            case 0x04: {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                ByteArrayOutputStream number = new ByteArrayOutputStream();
                int textCount = 0;
                int numberCount = 0;
                for (int i = 0; i < (plain[0] & 0xFF); i++) {
                    int key = (plain[1 + 2 * i] & 0xFF) | (plain[2 + 2 * i] & 0xFF) << 8;
                    byte[] s = strings.get(key);
                    if (s != null) {
                        textCount++;
                        text.write(new byte[]{(byte) key, (byte) (key >> 8), (byte) s.length}, 0, 3);
                        text.write(s, 0, s.length);
                    } else if (ints.containsKey(key)) {
                        numberCount++;
                        int v = ints.get(key);
                        number.write(new byte[]{(byte) key, (byte) (key >> 8), 2, (byte) v, (byte) (v >> 8)}, 0, 5);
                    }
                }
                if (textCount > 0) {
                    send(0x84, AESUtil.encryptAES(prepend(textCount, text)));
                }
                if (numberCount > 0) {
                    send(0x85, AESUtil.encryptAES(prepend(numberCount, number)));
                }
                break;
            }
            case 0x06:
            case 0x07: {
                int p = 1;
                for (int i = 0; i < (plain[0] & 0xFF); i++) {
                    int key = (plain[p] & 0xFF) | (plain[p + 1] & 0xFF) << 8;
                    int len = plain[p + 2] & 0xFF;
                    if (op == 0x06) {
                        strings.put(key, Arrays.copyOfRange(plain, p + 3, p + 3 + len));
                        p += 3 + len;
                    } else {
                        ints.put(key, (plain[p + 3] & 0xFF) | (plain[p + 4] & 0xFF) << 8);
                        p += 5;
                    }
                }
                send(op | 0x80, new byte[]{0});
                break;
            }
            case 0x08:
                send(0x88, hardware);
                break;
            case 0x09:
                send(0x89, sos ? AESUtil.encryptAES(languages) : languages);
                break;
            default:
                break;
        }
    }

    public static byte[] prepend(int count, ByteArrayOutputStream entries) {
        byte[] e = entries.toByteArray();
        byte[] all = new byte[e.length + 1];
        all[0] = (byte) count;
        System.arraycopy(e, 0, all, 1, e.length);
        return all;
    }

    /** Builds a frame and notifies it on FE62 in chunks of MTU - 3, each posted to the main looper. */
    public void send(int op, byte[] body) {
        int length = body.length + 6;
        byte[] frame = new byte[length];
        frame[0] = (byte) 0xAA;
        frame[1] = 0x55;
        frame[2] = (byte) length;
        frame[3] = (byte) (length >> 8);
        frame[4] = (byte) op;
        System.arraycopy(body, 0, frame, 5, body.length);
        int sum = op + length;
        for (byte b : body) {
            sum += b;
        }
        frame[length - 1] = (byte) sum;
        int chunk = mtu - 3;
        for (int from = 0; from < length; from += chunk) {
            byte[] part = Arrays.copyOfRange(frame, from, Math.min(length, from + chunk));
            BluetoothGatt g = gatt;
            handler.post(() -> {
                notify.setValue(part);
                app.onCharacteristicChanged(g, notify, part);
            });
        }
    }
}
