/*
 * Loads ShelfCheckSettingActivity's stored inspection schedule into its picker indices and labels,
 * or shows a save result. Each stored string becomes an index of the matching option array through
 * index, which keeps the current index when the value cannot be used. The indices are set before
 * the labels are refreshed, because the label updates read them.
 */
package unnamed;


import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.view.setting.ShelfCheckSettingActivity;


/**
 * ShelfCheckSettingActivity: kind 0 shows the stored schedule (month and year are stored one-based),
 * kind 1 the save result.
 */
public final class ShelfCheckObserver implements Observer {
    public final ShelfCheckSettingActivity activity;
    public final int kind;

    public ShelfCheckObserver(ShelfCheckSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        ShelfCheckSettingActivity a = activity;
        switch (kind) {
            case 0: {
                // A null config keeps the current indices but still refreshes every label.
                if (o != null) {
                    AedConfig c = (AedConfig) o;
                    a.cycleIndex = index(c.minor_check_cycle, 0, a.cycleOptions, a.cycleIndex);
                    a.weekIndex = index(c.minor_check_date, 0, a.weekOptions, a.weekIndex);
                    a.hourIndex = index(c.minor_check_hour, 0, a.hourOptions, a.hourIndex);
                    a.minuteIndex = index(c.minor_check_minute, 0, a.minuteOptions, a.minuteIndex);
                    // Month and year pass base 1: a stored "3" becomes index 2, while "0" gives
                    // -1, so the current index stays.
                    a.monthIndex = index(c.month_check, 1, a.monthOptions, a.monthIndex);
                    a.yearIndex = index(c.year_check, 1, a.yearOptions, a.yearIndex);
                }
                a.updateShortShelfCheckView();
                a.getBinding().tvShortShelfCheckDate.setText(a.weekOptions[a.weekIndex]);
                a.updateShortShelfCheckTime();
                a.getBinding().tvMonthShelfCheck.setText(a.monthOptions[a.monthIndex]);
                a.updateYearShelfCheckText();
                break;
            }
            default:
                ConfigSaveEmitter.showSaveResult(a, o);
        }
    }

    /** The stored value minus base when it is a valid index of options, else fallback. */
    public static int index(String value, int base, String[] options, int fallback) {
        // Catching RuntimeException covers both a null value, where trim throws, and text that is
        // not an integer, such as "" or "a"; either returns fallback. Example: value " 5 ", base 0
        // and six options give 5.
        try {
            int i = Integer.parseInt(value.trim()) - base;
            return i >= 0 && i < options.length ? i : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
