/*
 * Receives the NTP time result for the time-zone screen. An error only logs and shows a message. A
 * time stores its seconds for sending, shows the formatted time and reports success.
 */
package unnamed;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.util.AedUtils;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.view.setting.TimeZoneSettingActivity;

import io.reactivex.functions.BiConsumer;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * TimeZoneSettingActivity: shows the network time and keeps it as the 4-byte little-endian UTC
 * seconds sent as key 7.
 */
public final class NtpTimeSubscriber implements BiConsumer<Long, Throwable> {
    public final TimeZoneSettingActivity activity;

    public NtpTimeSubscriber(TimeZoneSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long time, Throwable error) {
        TimeZoneSettingActivity a = activity;
        // RxJava's BiConsumer gets either a value or an error, so a null time means the error
        // path.
        if (time == null) {
            Logger.e("TimeZoneSettingActivity", "getNetworkTime", error);
            a.showMessage(R.string.toast_network_exception);
            return;
        }
        // Milliseconds become seconds and are cast to int, which matches epoch seconds until 2038.
        a.extraBytes = AedUtils.toLittleEndianHex((int) (time / 1000));
        // SimpleDateFormat uses the device's default time zone and locale with the app's
        // time_format pattern.
        a.getBinding().tvTime.setText(new SimpleDateFormat(a.getString(R.string.time_format)).format(new Date(time)));
        a.showMessage(R.string.time_async_success);
    }
}
