/*
 * Receives the choice of one ShelfCheckSettingActivity picker, stores it as the activity's index
 * and refreshes only the view that shows it. The indices are not range-checked here, so the
 * pickers must deliver values inside the option arrays, or the label lookups throw.
 */
package unnamed;

import com.norvefen.aedmanage.view.setting.ShelfCheckSettingActivity;

import java.util.function.Consumer;

/**
 * ShelfCheckSettingActivity pickers: kind 0 cycle, 1 weekday, 2 {hour, minute}, 3 month, 4 year
 * (indices into the option arrays).
 */
public final class ShelfCheckPickerListener implements Consumer {
    public final ShelfCheckSettingActivity activity;
    public final int kind;

    public ShelfCheckPickerListener(ShelfCheckSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        ShelfCheckSettingActivity a = activity;
        switch (kind) {
            case 0:
                a.cycleIndex = (Integer) o;
                a.updateShortShelfCheckView();
                break;
            case 1:
                a.weekIndex = (Integer) o;
                a.getBinding().tvShortShelfCheckDate.setText(a.weekOptions[a.weekIndex]);
                break;
            case 2:
                // Expects an array of at least two entries: the hour index first, then the minute
                // index.
                Integer[] time = (Integer[]) o;
                a.hourIndex = time[0];
                a.minuteIndex = time[1];
                a.updateShortShelfCheckTime();
                break;
            case 3:
                a.monthIndex = (Integer) o;
                a.getBinding().tvMonthShelfCheck.setText(a.monthOptions[a.monthIndex]);
                break;
            // Any kind above 3 is treated as the year picker.
            default:
                a.yearIndex = (Integer) o;
                a.updateYearShelfCheckText();
        }
    }
}
