/*
 * Handles the Wi-Fi scan-results broadcast for WifiSettingActivity. It hides the progress dialog,
 * then rebuilds the activity's shared wifiList with one entry per non-empty SSID. It opens
 * SelectWifiDialog with the current network name preselected, and a DispatchingConsumer of kind 8
 * receives the pick.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.text.TextUtils;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.view.dialog.SelectWifiDialog;
import com.norvefen.aedmanage.view.setting.WifiSettingActivity;

import java.util.HashSet;

/**
 * WifiSettingActivity: on SCAN_RESULTS_AVAILABLE_ACTION, once per scan request, lists the
 * named networks once each and offers them in SelectWifiDialog (the pick goes to DispatchingConsumer's
 * Wi-Fi branch).
 */
public final class WifiScanReceiver extends BroadcastReceiver {
    public final WifiSettingActivity activity;

    public WifiScanReceiver(WifiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WifiSettingActivity a = activity;
        // The progress dialog is hidden even when the broadcast is then ignored.
        a.dismissProgressDialog();
        // A true flag means this scan was already handled, so scanRequested must be false again
        // before a later broadcast is processed.
        if (a.scanRequested) return;
        a.scanRequested = true;
        a.wifiList.clear();
        HashSet<String> seen = new HashSet<>();
        for (ScanResult result : a.wifiManager.getScanResults()) {
            // Hidden networks with an empty SSID are skipped, and seen.add returns false for
            // repeats. So only the first result per name is kept; for example, two access points
            // named "Home" give one row.
            if (!TextUtils.isEmpty(result.SSID) && seen.add(result.SSID)) {
                a.wifiList.add(result);
            }
        }
        if (a.wifiList.isEmpty()) {
            // With no named network in range, a toast is shown and no dialog opens.
            a.showMessage(R.string.toast_wifi_empty);
            return;
        }
        SelectWifiDialog.show(a.getSupportFragmentManager(), a.wifiList,
                a.getBinding().tvWifiName.getText().toString(), new DispatchingConsumer(8, a));
    }
}
