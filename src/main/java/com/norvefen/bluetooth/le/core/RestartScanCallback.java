/*
 * EventBusCallback whose disconnect handler also restarts the service's scanner.
 */
package com.norvefen.bluetooth.le.core;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

public final class RestartScanCallback extends CallbacksHandler.EventBusCallback {
	public final BleService service;

	public RestartScanCallback(BleService service) {
		this.service = service;
	}

	@Override
	public final void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
		// Calling super first posts the disconnected state before the scan restarts.
		super.onDeviceDisconnected(device, reason);
		service.scanner.restartScan();
	}
}
