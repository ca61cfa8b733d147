/*
 * Runnable that has the BLE manager of the owning scan callback's service connect directly to one
 * device, without autoConnect, retrying Integer.MAX_VALUE times at 1000 ms intervals.
 */
package com.norvefen.bluetooth.le.core;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.BleManager;

public final class ConnectTask implements Runnable {
	public final BleScanCallback owner;
	public final BluetoothDevice device;

	public ConnectTask(BleScanCallback owner, BluetoothDevice device) {
		this.owner = owner;
		this.device = device;
	}

	@Override
	public final void run() {
		BleManager bleManager = owner.bleService.mBleManager;
		// With no manager set, the run does nothing.
		if (null != bleManager) {
			bleManager.connect(device).useAutoConnect(false).retry(Integer.MAX_VALUE, 1000).enqueue();
		}
	}
}
