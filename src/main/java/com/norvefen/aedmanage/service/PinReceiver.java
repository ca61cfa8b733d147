/*
 * Answers Bluetooth pairing requests, but only for the AED device that AEDController's manager
 * currently holds. If that device is already bonded and BLUETOOTH_CONNECT is granted, it first
 * removes the bond through the hidden removeBond method and waits 300 ms. For the PIN variant it
 * aborts the broadcast, sets a fixed PIN and confirms pairing. For the consent variant it only
 * confirms, by reflection. The unbonding step and each variant swallow their own exceptions, so a
 * failed unbond does not stop the variant handling.
 */
package com.norvefen.aedmanage.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.bluetooth.le.device.aed.AedManager;

import java.lang.reflect.Method;

public class PinReceiver extends BroadcastReceiver {

    @SuppressLint("MissingPermission")
    @RequiresApi(api = Build.VERSION_CODES.S)
    @Override
    public void onReceive(Context context, Intent intent) {

        // Any other broadcast action is ignored.
        if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(intent.getAction())) {

            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Only the device the app is connecting to is answered; any other pairs through the system prompt.
            AedManager manager = AEDController.getInstance().getAedManager();
            // BluetoothDevice.equals compares hardware addresses, so a request from any other
            // device, or when no manager exists, returns before anything is touched.
            if (manager == null || !device.equals(manager.getBluetoothDevice())) {
                return;
            }

            try {
                // 如果已经配对 先取消配对
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    // Only a bonded device is unpaired; the sleep blocks onReceive for 300 ms
                    // before the pairing variant is read.
                    if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                        Method removeBond = BluetoothDevice.class.getMethod("removeBond");
                        boolean result = (boolean) removeBond.invoke(device);
                        Thread.sleep(300);
                    }
                }
            } catch (Exception e) { }

            /**
             *  int PAIRING_VARIANT_PIN = 0;            // 输入pin码
             *  int PAIRING_VARIANT_PASSKEY = 1;        // 输入passkey
             *  int PAIRING_VARIANT_PASSKEY_CONFIRMATION = 2;// 确认passkey
             *  int PAIRING_VARIANT_CONSENT = 3;        // 只需确认
             */
            int type = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, -1);

            // For the PIN variant, abortBroadcast runs first so later receivers of an ordered
            // broadcast do not see the request, then the PIN is set and confirmed.
            if (type == 0) {
                try {
                    abortBroadcast();
                    byte[] pin = "599999".getBytes("UTF-8");
                    // Without the permission nothing is set, and the request is left unanswered by
                    // this receiver.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                        device.setPin(pin);
                        device.setPairingConfirmation(true);
                    }
                } catch (Exception e) {
                }
            }

            // For the consent variant only a confirmation is needed; it is invoked by reflection
            // and any failure is swallowed.
            if (type == 3) {
                try {
                    Method mPairing = device.getClass().getMethod("setPairingConfirmation", boolean.class);
                    mPairing.invoke(device, true);
                } catch (Exception e) {
                }
            }
        }
    }
}
