package unnamed;

import android.content.Context;

import com.norvefen.aedmanage.util.Logger;
import com.norvefen.bluetooth.le.device.aed.AedManager;

/** The AED manager AEDController creates; library and frame logs go to the app log. */
public final class AedBleManager extends AedManager {

    public AedBleManager(Context context) {
        super(context);
    }

    @Override
    public void log(int priority, String message) {
        Logger.i("AedBleManager", message);
    }
}
