package com.norvefen.bluetooth.le.core;

import java.util.List;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * The service's own scan callback: results go to the callback set on the binder, or, with none
 * set, a device the manager finds connectable stops the scan and is connected.
 */
public final class BleScanCallback extends ScanCallback {
	public final BleService bleService;

	public BleScanCallback(BleService bleService) {
		this.bleService = bleService;
	}

	@Override
	public void onScanResult(int callbackType, ScanResult result) {
		ScanCallback external = bleService.scanCallBack;
		if (external != null) {
			external.onScanResult(callbackType, result);
			return;
		}
		BleManager manager = bleService.mBleManager;
		if (manager instanceof YUBleManager && result.getScanRecord() != null
				&& ((YUBleManager<?>) manager).connectable(result.getDevice(), result.getRssi(), result.getScanRecord())) {
			bleService.handler.post(new StopScanTask(this));
			bleService.handler.post(new ConnectTask(this, result.getDevice()));
		}
	}

	@Override
	public void onBatchScanResults(List<ScanResult> results) {
		for (ScanResult result : results) {
			onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
		}
	}

	@Override
	public void onScanFailed(int errorCode) {
		ScanCallback external = bleService.scanCallBack;
		if (external != null) {
			external.onScanFailed(errorCode);
		}
	}
}
