/*
 * Binds a BLE service to an AEDController. On connect it stores the service binder on the
 * controller, sets the connecting flag, scan intervals and scan callback, then hands over the
 * controller's manager, observer and callbacks. On disconnect it clears the binder and the flag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.bluetooth.le.core.BleService;

public final class BleServiceConnection implements ServiceConnection {
	
	public final AEDController controller;
	
	public BleServiceConnection(AEDController controller) {
		this.controller = controller;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		BleService.LocalBinder binder = (BleService.LocalBinder) service;
		// This must come before the later calls, which reach the binder through
		// controller.serviceBinder.
		controller.serviceBinder = binder;
		controller.connecting = true;
        binder.setIntervals(10, 3);
        // The callback handler is given this connection, so it can reach the same controller.
        controller.serviceBinder.setScanCallBack(new ScanCallbackHandler(this));
      // If setBleManager throws, the stack trace is printed and the connection state is still
      // logged below.
      try {
        controller.serviceBinder.setBleManager(controller.manager, controller.connectionObserver,  controller.aedCallbacks);
      } catch (Exception e) {
          e.printStackTrace();
      }
        
      Logger.i("AEDController", "onServiceConnected:" + controller.serviceBinder.getConnectionState());
    }
    
    @Override
    public final void onServiceDisconnected(ComponentName name) {
    	controller.serviceBinder = null;
    	// The flag drops with the binder, so the two stay consistent after the service goes away.
    	controller.connecting = false;
    }

}
