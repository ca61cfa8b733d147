/*
 * Runnable that stops the scanner of the owning scan callback's service.
 */
package com.norvefen.bluetooth.le.core;

public final class StopScanTask implements Runnable {
	public final BleScanCallback owner;

	public StopScanTask(BleScanCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.bleService.scanner.stopScan();
	}
}
