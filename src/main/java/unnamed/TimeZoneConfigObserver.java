/*
 * Observes the settings view model for TimeZoneSettingActivity. Kind 0 copies the stored zone into
 * the activity's two fields and selects it in the UI. Any other kind passes the value to
 * ConfigSaveEmitter.showSaveResult.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.view.setting.TimeZoneSettingActivity;


/**
 * TimeZoneSettingActivity: kind 0 shows the stored zone (timeZoneOffset holds tzName and
 * timeZoneName holds tzDetail, as DispatchingConsumer kind 7 fills them), kind 1 the save result.
 */
public final class TimeZoneConfigObserver implements Observer {
    public final TimeZoneSettingActivity activity;
    public final int kind;

    public TimeZoneConfigObserver(TimeZoneSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        TimeZoneSettingActivity a = activity;
        switch (kind) {
            case 0: {
                AedConfig c = (AedConfig) o;
                // A missing config, or either zone part empty, returns early, leaving the
                // activity's fields and current selection unchanged.
                if (c == null || TextUtils.isEmpty(c.tzName) || TextUtils.isEmpty(c.tzDetail)) return;
                a.timeZoneOffset = c.tzName;
                a.timeZoneName = c.tzDetail;
                // Runs after both fields hold the new values, with the same pair passed in.
                a.selectTimeZone(c.tzName, c.tzDetail);
                break;
            }
            default:
                // Every kind other than 0 lands here.
                ConfigSaveEmitter.showSaveResult(a, o);
        }
    }
}
