/*
 * Routes LiveData updates of WifiSettingActivity by kind: kind 0 fills the screen from the stored
 * AedConfig, and any other kind handles a save result. Both read and write the activity's fields
 * and binding directly.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.view.setting.WifiSettingActivity;

/** WifiSettingActivity: kind 0 shows the stored Wi-Fi name and password, kind 1 the save result (RESULT_OK to the caller). */
public final class ResultObserver implements Observer {
    public final WifiSettingActivity activity;
    public final int kind;

    public ResultObserver(WifiSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        WifiSettingActivity a = activity;
        switch (kind) {
            case 0:
                // A null config leaves the fields and inputs as they were.
                if (o == null) return;
                AedConfig c = (AedConfig) o;
                // The activity fields and the visible inputs get the same stored values.
                a.savedWifiName = c.net_wifi_name;
                a.savedWifiPassword = c.net_wifi_password;
                a.getBinding().tvWifiName.setText(c.net_wifi_name);
                a.getBinding().etWifiPassword.setText(c.net_wifi_password);
                break;
            default:
                // Only Boolean.TRUE counts as success; false or null shows setting_fail and keeps
                // the screen open.
                if (Boolean.TRUE.equals(o)) {
                    a.mToast.showSuccessToast();
                    a.setResult(Activity.RESULT_OK);
                    a.finish();
                } else {
                    a.showMessage(R.string.setting_fail);
                }
        }
    }
}
