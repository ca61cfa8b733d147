/*
 * Observes HomeActivity's view-model LiveData, and for two kinds also answers the dialogs it
 * opens. Config and share-state updates are written into the activity's aedConfig and rebuild the
 * home cards. A local save success pushes the config to the server, and a missing config or a
 * completed unbind leaves through the device list's unbind navigation. A firmware reply opens the
 * update dialog and keeps the reply for the dialog's update button; an agreement reply may open
 * the privacy dialog, whose answers either accept or log out.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.remote.request.ShareAedBody;
import com.norvefen.aedmanage.data.model.remote.response.OTAVersionResp;
import com.norvefen.aedmanage.data.model.remote.response.PrivacyResp;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.view.dialog.PrivacyUpdateDialog;
import com.norvefen.aedmanage.view.dialog.VersionOTADialog;
import com.norvefen.aedmanage.view.home.DeviceListActivity;
import com.norvefen.aedmanage.view.home.HomeActivity;
import com.norvefen.base.remote.Ret;

/**
 * HomeActivity's view-model observers: 0 local config, 1 share state, 2 local save, 3 has config,
 * 4 unbind, 5 firmware version (also the dialog's update button), 6 firmware update request,
 * 7 agreement/privacy versions (also the dialog's answer).
 */
public final class HomeObserver implements Observer, View.OnClickListener, PrivacyUpdateDialog.OnClickListener {
    public final HomeActivity activity;
    public final int kind;
    /**
     * Set only by kind 5, just before its dialog opens; onClick reads its firmware id.
     */
    public OTAVersionResp otaVersion;

    public HomeObserver(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        HomeActivity a = activity;
        switch (kind) {
            case 0: {
                AedConfig config = (AedConfig) value;
                if (config == null) {
                    return;
                }
                a.aedConfig = config;
                // A state value of 1 means on; any other value counts as off.
                a.wifiOn = config.wlan_state == 1;
                a.lteOn = config.mobile_state == 1;
                a.buildHomeCards();
                a.refreshHeader();
                break;
            }
            case 1: {
                Ret ret = (Ret) value;
                // Ignored until a local config has been loaded, because the share flag is stored
                // on that config.
                if (ret != null && ret.success && ret.data != null && a.aedConfig != null) {
                    // Stored as an int flag: 1 for shared, 0 for not shared.
                    a.aedConfig.share_aed = ((ShareAedBody) ret.data).toShare ? 1 : 0;
                    a.buildHomeCards();
                }
                break;
            }
            case 2:
                if (Boolean.TRUE.equals(value)) {
                    a.viewModel.saveAedConfigToNet();
                }
                break;
            case 3:
                // Only an explicit false counts; null leaves the screen in place.
                if (Boolean.FALSE.equals(value)) {
                    DeviceListActivity.navigateAfterUnbind(a, a.viewModel);
                }
                break;
            case 4:
                if (Boolean.TRUE.equals(value)) {
                    DeviceListActivity.navigateAfterUnbind(a, a.viewModel);
                }
                break;
            case 5: {
                Ret ret = (Ret) value;
                OTAVersionResp resp = ret != null && ret.success ? (OTAVersionResp) ret.data : null;
                // No dialog is shown for a failed or silent reply, an empty latest version, a
                // latest version equal to the current one, or while a VersionOTADialog is already
                // attached.
                if (resp == null || resp.silence || TextUtils.isEmpty(resp.latestVersionB)
                        || TextUtils.equals(resp.latestVersionB, resp.versionB)
                        || a.getSupportFragmentManager().findFragmentByTag("VersionOTADialog") != null) {
                    return;
                }
                otaVersion = resp;
                VersionOTADialog.showDialog(resp, this);
                break;
            }
            case 6: {
                Ret ret = (Ret) value;
                if (ret != null && ret.success) {
                    a.mToast.showToast(R.string.version_ota_success);
                } else if (ret != null && !TextUtils.isEmpty(ret.msg)) {
                    a.mToast.showToast(ret.msg);
                }
                break;
            }
            default: {
                Ret ret = (Ret) value;
                PrivacyResp resp = ret != null && ret.success ? (PrivacyResp) ret.data : null;
                // The dialog shows if either the user agreement flag or the privacy flag is set.
                if (resp != null && (resp.user_flag || resp.privacy_flag)) {
                    PrivacyUpdateDialog.showDialog(resp, this);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        activity.viewModel.otaUpdateAED(PreferenceSource.getAEDDeviceNo(), otaVersion.latestFirmwareBId);
    }

    @Override
    public void onConfirm() {
        activity.viewModel.acceptVersionContent();
    }

    @Override
    public void onCancel() {
        // Declining the updated terms forces a logout through the account repository.
        activity.viewModel.accountRepository.forceLogout(activity, false);
    }
}
