/*
 * Shows SoundSettingActivity's stored sound settings or a save result. Kind 0 sets autoAdjustMode
 * and soundLevel first, then refreshes both sections from them.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.view.setting.SoundSettingActivity;


/** SoundSettingActivity: kind 0 shows the stored auto-adjust and level, kind 1 the save result. */
public final class SoundConfigObserver implements Observer {
    public final SoundSettingActivity activity;
    public final int kind;

    public SoundConfigObserver(SoundSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        SoundSettingActivity a = activity;
        switch (kind) {
            case 0: {
                // A null config is read as an empty one, so the defaults below apply.
                AedConfig c = o == null ? new AedConfig() : (AedConfig) o;
                // An empty or missing value defaults auto-adjust to "1" and the level to "2".
                a.autoAdjustMode = TextUtils.isEmpty(c.sound_auto) ? "1" : c.sound_auto;
                a.soundLevel = TextUtils.isEmpty(c.sound_level) ? "2" : c.sound_level;
                a.refreshAdjustUi();
                a.refreshSoundLevelUi();
                break;
            }
            default:
                ConfigSaveEmitter.showSaveResult(a, o);
        }
    }
}
