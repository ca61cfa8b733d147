/*
 * Bound service that owns one BleScanner for the whole process. The scanner's results go through
 * BleScanCallback, which sends them to the callback a client set, or else connects to a matching
 * device. Clients use LocalBinder to set the scan callback (which also starts scanning), the
 * interval lengths, and the device manager with its observer. Unbinding stops the scan and drops
 * the client's callback.
 */
package com.norvefen.bluetooth.le.core;

import android.app.Service;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.observer.ConnectionObserver;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;

/** Bound service that owns the scanner and the BleManager of the device being connected. */
public class BleService extends Service {
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final LocalBinder binder = new LocalBinder();
	public BleManager mBleManager;
	public BleScanner scanner;
	public ScanCallback scanCallBack;

	@Override
	public void onCreate() {
		super.onCreate();
		// The scanner is created here, so binder calls that use it work once the service is
		// created.
		scanner = new BleScanner(new BleScanCallback(this));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		scanner.stopScan();
		scanCallBack = null;
		// Returning false means the system will not call onRebind when a client binds again.
		return false;
	}

	@Override
	public void onDestroy() {
		scanner.stopScan();
		super.onDestroy();
	}

	public class LocalBinder extends Binder {

		public void setIntervals(int scanSeconds, int pauseSeconds) {
			// The long literal makes the product a long, so large second values don't overflow
			// int.
			scanner.setIntervals(scanSeconds * 1000L, pauseSeconds * 1000L);
		}

		/** Sets where scan results go and starts scanning. */
		public void setScanCallBack(ScanCallback callback) {
			// Set before scanning starts so the first results already go to this callback.
			scanCallBack = callback;
			scanner.startScan();
		}

		/** Without an observer the service rescans whenever the link drops. */
		public <E extends YUBleCallback> void setBleManager(YUBleManager<E> manager, ConnectionObserver observer, E callbacks) {
			// Passing null clears the manager, and the connection state then reads as
			// disconnected.
			mBleManager = manager;
			if (manager != null) {
				// Without an observer, a RestartScanCallback is installed so the scan restarts
				// when the link drops.
				manager.setConnectionObserver(observer != null ? observer : new RestartScanCallback(BleService.this));
				manager.setCallbacks(callbacks);
			}
		}

		public int getConnectionState() {
			// With no manager set, the state is reported as disconnected.
			return mBleManager != null ? mBleManager.getConnectionState() : BluetoothProfile.STATE_DISCONNECTED;
		}

		public BleScanner getScanner() {
			return scanner;
		}

		public void scanBleDevice() {
			scanner.startScan();
		}

		public void stopScanBleDevice() {
			scanner.stopScan();
		}
	}
}
