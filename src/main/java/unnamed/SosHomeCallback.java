/*
 * Runnable tasks for SosHomeActivity chosen by type, plus the listener for the SOS firmware
 * download. Type 1 starts the download with this same instance as its listener, so progress,
 * completion and error land here. They share the activity's otaProgressDialog field with
 * dismissProgress.
 */
package unnamed;

import android.text.TextUtils;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.response.SosOtaUpdateInfo;
import com.norvefen.aedmanage.util.SosOtaDownloader;
import com.norvefen.aedmanage.util.ble.SosController;
import com.norvefen.aedmanage.view.dialog.SosOtaFailedDialog;
import com.norvefen.aedmanage.view.dialog.SosOtaProgressDialog;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;

import java.io.File;

/** SosHomeActivity tasks; kind 1 also receives the firmware download progress. */
public final class SosHomeCallback implements Runnable, SosOtaDownloader.ProgressListener {
    public final SosHomeActivity activity;
    public final int type;

    public SosHomeCallback(SosHomeActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                // Reports a failed connection only if the device is still not connected when this
                // runs.
                if (!activity.isDeviceConnected()) activity.onConnectFailed();
                break;
            case 1:
                SosOtaUpdateInfo info = activity.settingViewModel.getSosOtaUpdateInfo().getValue();
                // Missing info or an empty URL goes straight to the failure dialog with a null
                // message, without a progress dialog.
                if (info == null || TextUtils.isEmpty(info.url)) {
                    onError(null);
                    return;
                }
                activity.otaProgressDialog = SosOtaProgressDialog.show(activity.getSupportFragmentManager());
                // The file lives in the app cache directory, and its name carries the offered
                // version.
                SosOtaDownloader.download(info.url, new File(activity.getCacheDir(), "sos_ota_" + info.version), this);
                break;
            case 2:
                SosController.getInstance().queryAllSosInfos();
                SosController.getInstance().queryLanguageOptions();
                break;
            case 3:
                // Both failure flags are reset before scanning again, so the retry starts as a
                // fresh attempt.
                activity.connectFailed = false;
                activity.connectFailFlag = false;
                activity.startBleScan();
                break;
            case 5:
                activity.hideCardLoading();
                break;
            case 6:
                // Scans only while not connected.
                if (!activity.isDeviceConnected()) activity.startBleScan();
                break;
            // Type 4 and any unlisted type just start a scan.
            default:
                activity.startBleScan();
        }
    }

    @Override
    public void onProgress(float progress) {
        // Progress is dropped once the dialog has been dismissed and cleared.
        if (activity.otaProgressDialog != null) activity.otaProgressDialog.updateProgress(progress);
    }

    @Override
    public void onComplete(File file) {
        // Nothing is shown once the activity is destroyed.
        if (activity.isDestroyed()) return;
        dismissProgress();
        activity.mToast.showToast(R.string.sos_ota_update_success);
    }

    @Override
    public void onError(String message) {
        if (activity.isDestroyed()) return;
        dismissProgress();
        // Falls back to an empty version string when no SOS config has arrived.
        SosOtaFailedDialog.show(activity.getSupportFragmentManager(),
                activity.sosConfig != null ? activity.sosConfig.softwareVersion : "", message);
    }

    public void dismissProgress() {
        // dismissAllowingStateLoss lets this work even after the activity has saved its state;
        // clearing the field stops later progress updates.
        if (activity.otaProgressDialog != null) activity.otaProgressDialog.dismissAllowingStateLoss();
        activity.otaProgressDialog = null;
    }
}
