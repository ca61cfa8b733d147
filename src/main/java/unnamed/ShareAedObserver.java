/*
 * Reacts to three LiveData sources of ShareAEDSettingActivity by kind, with the activity's
 * expropriateChecked flag as the shared state. Kind 2 sets that flag from the stored config, and
 * kind 0 sends the current flag to the device once the backend accepts the share setting.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.databinding.ActivitySettingAedShareBinding;
import com.norvefen.aedmanage.view.setting.ShareAEDSettingActivity;
import com.norvefen.base.remote.Ret;


/**
 * ShareAEDSettingActivity: kind 0 the backend share result (on success the flag goes to the device
 * as key 28), kind 1 the local save result, kind 2 shows the stored flag.
 */
public final class ShareAedObserver implements Observer {
    public final ShareAEDSettingActivity activity;
    public final int kind;

    public ShareAedObserver(ShareAEDSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        ShareAEDSettingActivity a = activity;
        switch (kind) {
            case 0: {
                // The progress dialog closes on every outcome.
                a.dismissProgressDialog();
                Ret ret = (Ret) o;
                if (ret != null && ret.success) {
                    // Sends 1 when sharing is on and 0 when it is off.
                    a.setDeviceConfig(28, a.expropriateChecked ? 1 : 0);
                } else if (ret != null && ret.msg != null && !ret.msg.isEmpty()) {
                    // A non-empty server message is shown as is; a null reply or an empty message
                    // shows setting_fail.
                    a.showMessage(ret.msg);
                } else {
                    a.showMessage(R.string.setting_fail);
                }
                break;
            }
            case 1:
                ConfigSaveEmitter.showSaveResult(a, o);
                break;
            default: {
                // A null config counts as not shared; only share_aed equal to 1 turns the flag on.
                a.expropriateChecked = o != null && ((AedConfig) o).share_aed == 1;
                ActivitySettingAedShareBinding b = a.getBinding();
                b.scExpropriate.setChecked(a.expropriateChecked);
                // The agreement section is shown only while sharing is on.
                b.llAgree.setVisibility(a.expropriateChecked ? View.VISIBLE : View.GONE);
            }
        }
    }
}
