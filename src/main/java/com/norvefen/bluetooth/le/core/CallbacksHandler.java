/*
 * Turns BLE connection callbacks into EventBus messages. DefaultCallbacks implements both the
 * connection and bonding observers with empty bodies, so a subclass overrides only the events it
 * needs. EventBusCallback overrides the connecting, connected, disconnected and ready events, each
 * posting a new android.os.Message on the default EventBus. Subscribers tell the events apart by
 * msg.what: one code marks a connection-state change, with the BluetoothProfile state in arg1, and
 * another marks the ready event.
 */
package com.norvefen.bluetooth.le.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Message;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.observer.BondingObserver;
import no.nordicsemi.android.ble.observer.ConnectionObserver;

import org.greenrobot.eventbus.EventBus;

public class CallbacksHandler {

	/**
	 * 事件总线回调
	 */
	public static class EventBusCallback extends DefaultCallbacks {

		/**
		 * All three state changes share one what code, and the state travels in arg1; for example,
		 * a connected device posts arg1 = BluetoothProfile.STATE_CONNECTED.
		 */
		public static void postConnectionState(int state) {
			final Message msg = new Message();
			msg.what = 4096;
			msg.arg1 = state;
			EventBus.getDefault().post(msg);
		}

		@Override
		public void onDeviceConnected(@NonNull BluetoothDevice device) {
			postConnectionState(BluetoothProfile.STATE_CONNECTED);
		}

		@Override
		public void onDeviceConnecting(@NonNull BluetoothDevice device) {
			postConnectionState(BluetoothProfile.STATE_CONNECTING);
		}

		@Override
		public void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
			postConnectionState(BluetoothProfile.STATE_DISCONNECTED);
		}

		@Override
		public void onDeviceReady(@NonNull BluetoothDevice device) {
			// The ready message sets no arg1, so it stays 0.
			final Message msg = new Message();
			msg.what = 4608;
			EventBus.getDefault().post(msg);
		}
	}


	/**
	 * 默认不处理任何连接事件
	 */
	public static class DefaultCallbacks implements ConnectionObserver, BondingObserver {

		@Override
		public void onDeviceConnecting(@NonNull BluetoothDevice device) {}

		@Override
		public void onDeviceConnected(@NonNull BluetoothDevice device) {}

		@Override
		public void onDeviceFailedToConnect(@NonNull BluetoothDevice device, int reason) {
		}

		@Override
		public void onDeviceReady(@NonNull BluetoothDevice device) {
		}

		@Override
		public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
		}

		@Override
		public void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
		}

		@Override
		public void onBondingRequired(@NonNull BluetoothDevice device) {
		}

		@Override
		public void onBonded(@NonNull BluetoothDevice device) {
		}

		@Override
		public void onBondingFailed(@NonNull BluetoothDevice device) {
		}
	}
}
