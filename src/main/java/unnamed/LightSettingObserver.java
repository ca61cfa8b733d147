/*
 * Observer that loads the stored screen brightness into LightSettingActivity for kind 0 and
 * reports a save result for any other kind.
 */
package unnamed;


import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.view.setting.LightSettingActivity;


/** LightSettingActivity: kind 0 shows the stored brightness, kind 1 the save result. */
public final class LightSettingObserver implements Observer {
    public final LightSettingActivity activity;
    public final int kind;

    public LightSettingObserver(LightSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        LightSettingActivity a = activity;
        switch (kind) {
            case 0:
                if (o != null) a.lightMode = ((AedConfig) o).screen_light;
                // On an hpDevice, a stored 0 becomes 3, so that device never starts in mode 0.
                if (a.hpDevice && a.lightMode == 0) a.lightMode = 3;
                // selectedLightMode is never 0: with lightMode 0 it becomes 3, the value the
                // switches fall back to when leaving mode 0.
                a.selectedLightMode = a.lightMode == 0 ? 3 : a.lightMode;
                a.refreshAdjustMode();
                break;
            default:
                ConfigSaveEmitter.showSaveResult(a, o);
        }
    }
}
