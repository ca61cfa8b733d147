/*
 * Click handlers for SosHomeActivity chosen by type. Type 3 opens a confirmation dialog whose
 * confirm button is a new instance of type 0, so unbinding runs only after the user confirms, and
 * the result arrives through the view model's LiveData. The connection failure type hands a type 3
 * SosHomeCallback to the dialog as the retry action.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.view.dialog.CommonDialog;
import com.norvefen.aedmanage.view.dialog.SosConnectFailedDialog;
import com.norvefen.aedmanage.view.dialog.SosDeviceInfoDialog;
import com.norvefen.aedmanage.view.home.PersonalActivity;
import com.norvefen.aedmanage.view.sos.SosCallHistoryActivity;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;

/** SosHomeActivity clicks; kind 0 is the unbind confirmation. */
public final class SosHomeClickListener implements View.OnClickListener {
    public final SosHomeActivity activity;
    public final int type;

    public SosHomeClickListener(SosHomeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // Runs from the confirmation dialog opened by type 3.
                activity.settingViewModel.unbindDevice(2, activity.deviceItem.deviceNum);
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                PersonalActivity.start(activity);
                break;
            case 3:
                CommonDialog.show(activity.getSupportFragmentManager(), activity.getString(R.string.unbind_device),
                        activity.getString(R.string.sos_unbind_confirm_message), false,
                        activity.getString(R.string.unbind_confirm), new SosHomeClickListener(activity, 0));
                break;
            case 4:
                SosCallHistoryActivity.start(activity, activity.deviceItem.deviceNum);
                break;
            case 5:
                // Before any config has arrived, a blank SosConfig is used, given the device type
                // from the list item so the model name can still be shown.
                SosConfig config = activity.sosConfig != null ? activity.sosConfig : new SosConfig();
                if (activity.sosConfig == null) config.deviceType = activity.deviceItem.deviceType;
                SosDeviceInfoDialog.showDialog(activity.getSupportFragmentManager(), config.displayModelName(),
                        config.signalBars(), config.batteryPercent());
                break;
            // Shows the Bluetooth-off variant when Bluetooth is disabled; both variants retry by
            // resetting the failure flags and scanning again.
            default:
                if (activity.permissiontool.isBleEnable()) {
                    SosConnectFailedDialog.showDialog(activity.getSupportFragmentManager(), new SosHomeCallback(activity, 3));
                } else {
                    SosConnectFailedDialog.showBluetoothOff(activity.getSupportFragmentManager(), new SosHomeCallback(activity, 3));
                }
        }
    }
}
