/*
 * Observes the settings view model for VideoRecordSettingActivity. Kind 0 loads the stored mode
 * into recordMode, the switch and the mode UI. Any other kind passes the value to
 * ConfigSaveEmitter.showSaveResult.
 */
package unnamed;


import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.view.setting.VideoRecordSettingActivity;


/** VideoRecordSettingActivity: kind 0 shows the stored recording mode (0 off, 1 sound, 2 sound and video), kind 1 the save result. */
public final class VideoRecordConfigObserver implements Observer {
    public final VideoRecordSettingActivity activity;
    public final int kind;

    public VideoRecordConfigObserver(VideoRecordSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        VideoRecordSettingActivity a = activity;
        switch (kind) {
            case 0:
                // A null config counts as mode 0. The switch is checked for any non-zero mode, so
                // mode 2 checks it and mode 0 clears it.
                a.recordMode = o == null ? 0 : ((AedConfig) o).video_recording;
                a.getBinding().scSwitch.setChecked(a.recordMode != 0);
                // Runs after recordMode and the switch have both been updated.
                a.refreshRecordModeUi();
                break;
            default:
                ConfigSaveEmitter.showSaveResult(a, o);
        }
    }
}
