/*
 * Runs BLE scans in a repeating cycle on the main-thread handler. run flips between states: while
 * a scan is active it stops the scan and waits pauseMillis; otherwise, if running, it starts a
 * scan and waits scanMillis. With the defaults, a 10-second scan is followed by a 3-second pause,
 * so each cycle takes 13 seconds. running records that scanning was requested; scanning records
 * whether the system scan is actually on.
 */
package com.norvefen.bluetooth.le.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/** Scans in a cycle (scanMillis on, pauseMillis off) until stopped. */
public final class BleScanner implements Runnable {
	public final ScanCallback callback;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public long scanMillis = 10000;
	public long pauseMillis = 3000;
	public boolean running;
	public boolean scanning;

	public BleScanner(ScanCallback callback) {
		this.callback = callback;
	}

	/**
	 * New intervals take effect from the next delay that run posts.
	 */
	public void setIntervals(long scanMillis, long pauseMillis) {
		this.scanMillis = scanMillis;
		this.pauseMillis = pauseMillis;
	}

	public void startScan() {
		// Extra calls are ignored so that only one cycle is posted at a time.
		if (running) {
			return;
		}
		running = true;
		run();
	}

	public void stopScan() {
		running = false;
		// The pending step is removed before pausing so a queued run cannot start the scan again.
		handler.removeCallbacks(this);
		pause();
	}

	/**
	 * Begins a fresh cycle with an immediate scan start.
	 */
	public void restartScan() {
		stopScan();
		startScan();
	}

	@Override
	public void run() {
		if (scanning) {
			pause();
			handler.postDelayed(this, pauseMillis);
			return;
		}
		// After stopScan, a run that is already executing does not start a new scan.
		if (!running) {
			return;
		}
		try {
			ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
			// No filters are given, so every advertising device is reported to the callback.
			BluetoothLeScannerCompat.getScanner().startScan(null, settings, callback);
			// This flag is set only when the start succeeds. After a failure, the next run tries
			// to start again instead of pausing.
			scanning = true;
		} catch (Exception e) {
			Log.w("BleScanner", "startScan", e);
		}
		// Posted even when the start failed, so the retry comes one scan interval later.
		handler.postDelayed(this, scanMillis);
	}

	public void pause() {
		// Makes pause do nothing when no scan is on, so stopScan is safe to call at any time.
		if (!scanning) {
			return;
		}
		scanning = false;
		try {
			BluetoothLeScannerCompat.getScanner().stopScan(callback);
		} catch (Exception e) {
			Log.w("BleScanner", "stopScan", e);
		}
	}
}
