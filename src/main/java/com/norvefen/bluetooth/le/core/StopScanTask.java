package com.norvefen.bluetooth.le.core;

public final class StopScanTask implements Runnable {
	public final BleService$2 owner;

	public StopScanTask(BleService$2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Stops the scanner of the owner's bleService when run.
		owner.bleService.scanner.stopScan();
	}
}
