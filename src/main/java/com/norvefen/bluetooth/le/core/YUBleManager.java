/*
 * Abstract BleManager base holding a callbacks object, a cache-clearing flag and an optional
 * connect filter. connectable() hands the filtering of scan results to the OnConnectListener. The
 * bonding, notification and MTU overrides only call super and are declared public here, so code
 * outside a subclass can call them; GattCallback does the same for the GATT callback base.
 */
package com.norvefen.bluetooth.le.core;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.MtuRequest;
import no.nordicsemi.android.ble.Request;
import no.nordicsemi.android.ble.ValueChangedCallback;
import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;

/**
 * BLE管理抽象类，通过OnConnectListener筛选可连接的设备
 */
public abstract class YUBleManager<E extends YUBleCallback> extends BleManager {
	/**
	 * Starts false, so the cache is kept on disconnect until setClearCache(true) is called;
	 * shouldClearCacheWhenDisconnected returns it.
	 */
	public boolean clearCache = false;
	/**
	 * Stored as YUBleCallback rather than E, so getCallbacks must cast.
	 */
	public YUBleCallback callbacks;
	public OnConnectListener connectListener;

	public YUBleManager(final Context context) {
		super(context);
	}

	public YUBleManager(final Context context, final Handler handler) {
		super(context, handler);
	}

	/**
	 * 返回设置的回调接口，类型由派生类的E决定
	 * @return 回调接口
	 */
	public E getCallbacks() {
		// The unchecked cast does no check here, so a wrong type set through the public field
		// fails only at the caller.
		return (E)callbacks;
	}

	public void setCallbacks(E callbacks) {
		this.callbacks = callbacks;
	}

	public void setClearCache(boolean clearCache) {
		this.clearCache = clearCache;
	}

	@Override
	public boolean shouldClearCacheWhenDisconnected() {
		return clearCache;
	}

	/**
	 * Empty body, so all library log output is dropped.
	 */
	@Override
	public void log(int priority, @NonNull String message) {
	}

	public boolean connectable(@NonNull BluetoothDevice device, int rssi, @NonNull ScanRecord record) {
		// The listener is read into a local once, so a concurrent setOnConnectListener(null)
		// cannot null it between the check and the call.
		OnConnectListener listener = this.connectListener;
		// With no listener set, every scanned device counts as connectable.
		return null == listener || listener.connectable(device, rssi, record);
	}

	public void setOnConnectListener(OnConnectListener connectListener) {
		this.connectListener = connectListener;
	}

	@Override
	public Request createBond() {
		return super.createBond();
	}

	@Override
	public ValueChangedCallback setNotificationCallback(BluetoothGattCharacteristic characteristic) {
		return super.setNotificationCallback(characteristic);
	}

	@Override
	public WriteRequest enableNotifications(BluetoothGattCharacteristic characteristic) {
		return super.enableNotifications(characteristic);
	}

	@Override
	public MtuRequest requestMtu(int mtu) {
		return super.requestMtu(mtu);
	}

	@Override
	public int getMtu() {
		return super.getMtu();
	}

	/**
	 * Public base for GATT callbacks kept outside the manager's class.
	 */
	public abstract static class GattCallback extends BleManagerGattCallback {
	}

	/**
	 * 连接列表筛选接口<br/>
	 */
	public interface OnConnectListener {
		/**
		 * Returns true if the scanned device may be connected, judged from its signal strength and
		 * advertising record.
		 */
		boolean connectable(@NonNull BluetoothDevice device, int rssi, @NonNull ScanRecord record);
	}
}
