/*
 * LiveData observers for SosHomeActivity by type: 0 the SOS config, 1 the OTA offer, any other the
 * unbind result. Config and OTA updates both end in applySosConfig, so the screen is redrawn from
 * the current config plus the latest offer.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.data.model.remote.response.SosOtaUpdateInfo;
import com.norvefen.aedmanage.util.ble.BleSessionHelper;
import com.norvefen.aedmanage.view.home.DeviceListActivity;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;

/**
 * SosHomeActivity observers. For the OTA info, otaTargetVersion and otaVersionCode hold the offered
 * version and otaRemark its release notes, as applySosConfig and the upgrade card read them.
 */
public final class SosHomeObserver implements Observer {
    public final SosHomeActivity activity;
    public final int type;

    public SosHomeObserver(SosHomeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 0:
                activity.applySosConfig((SosConfig) o);
                break;
            case 1:
                SosOtaUpdateInfo info = (SosOtaUpdateInfo) o;
                // A null offer clears all three fields, so the next applySosConfig sees no offer.
                activity.otaTargetVersion = info == null ? null : info.version;
                activity.otaVersionCode = info == null ? null : info.version;
                activity.otaRemark = info == null ? null : info.remark;
                // Redraws with the current config, which may still be null, so the new offer
                // applies without waiting for a config update.
                activity.applySosConfig(activity.sosConfig);
                break;
            default:
                // Only Boolean.TRUE counts as success; false or null shows unbind_fail.
                if (Boolean.TRUE.equals(o)) {
                    activity.mToast.showToast(R.string.unbind_success);
                    // The stored connection is cleared and scanning stopped before navigating
                    // away.
                    BleSessionHelper.clearConnected();
                    activity.stopBleScan();
                    DeviceListActivity.navigateAfterUnbind(activity, activity.settingViewModel);
                } else {
                    activity.mToast.showToast(R.string.unbind_fail);
                }
        }
    }
}
