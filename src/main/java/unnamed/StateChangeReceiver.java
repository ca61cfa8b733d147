/*
 * Re-reads the Bluetooth, location and nearby-device state on SystemPermissionActivity for every
 * broadcast it is registered to receive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvefen.aedmanage.view.SystemPermissionActivity;

/**
 * Bluetooth (kind 0) or location provider (kind 1) changes refresh the permission page.
 */
public final class StateChangeReceiver extends BroadcastReceiver {
    public final SystemPermissionActivity activity;
    public final int kind;

    public StateChangeReceiver(SystemPermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action and extras are not read, so each broadcast triggers one full status
        // refresh.
        activity.refreshBleGpsAndNearbyStatus();
    }
}
