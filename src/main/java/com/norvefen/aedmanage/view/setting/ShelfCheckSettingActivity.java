/*
 * Edits the AED's shelf-check schedule with picker dialogs: a short-check cycle with a weekday and
 * an hour:minute time, plus a monthly and a yearly choice. Each choice is kept as an index into a
 * string array loaded from resources. Save sends all six indices to the device as integer
 * parameters 19 to 24. A later EventBus Message with what 1006 then either stores the same values
 * through saveShelfCheckConfig or shows a failure message. EventBus registration happens in
 * createViewBinding and is removed in onDestroy.
 */
package com.norvefen.aedmanage.view.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivitySettingShelfCheckBinding;
import com.norvefen.aedmanage.util.LanguageUtils;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.dialog.PickerOneDialog;
import com.norvefen.aedmanage.view.dialog.PickerTwoDialog;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;
import com.norvefen.bluetooth.le.device.aed.AedParamData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ShelfCheckObserver;
import unnamed.ShelfCheckPickerListener;

public class ShelfCheckSettingActivity extends BaseActivity<ActivitySettingShelfCheckBinding> implements
        View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShelfCheckSettingActivity.class));
    }

    public String[] cycleOptions;
    public String[] weekOptions;
    public String[] hourOptions;
    public String[] minuteOptions;
    public String[] monthOptions;
    public String[] yearOptions;
    /**
     * Each index selects an entry in the matching options array, and the update methods read them
     * without bounds checks. cycleIndex starts at 1, so the weekday row is shown by default.
     */
    public int cycleIndex = 1;
    public int weekIndex = 0;
    public int hourIndex = 0;
    public int minuteIndex = 0;
    public int monthIndex = 0;
    public int yearIndex = 0;

    public SettingAedViewModel settingViewModel;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public ActivitySettingShelfCheckBinding createViewBinding() {
        // Registration happens while the view binding is created, so this activity already
        // receives messages before onBindView runs.
        EventBus.getDefault().register(this);
        return ActivitySettingShelfCheckBinding.inflate(getLayoutInflater());
    }

    public final void updateShortShelfCheckView() {
        getBinding().tvShortShelfCheck.setText(cycleOptions[cycleIndex]);
        // Cycle index 1 shows the weekday row and 0 hides it; any other index leaves its
        // visibility as it was.
        if (cycleIndex == 1) {
            getBinding().rlShortShelfCheckDate.setVisibility(View.VISIBLE);
        } else {
            if (cycleIndex == 0) getBinding().rlShortShelfCheckDate.setVisibility(View.GONE);
        }
    }

    public final void updateShortShelfCheckTime() {
        // Joins the selected hour and minute entries with a colon, e.g. hour entry "08" and minute
        // entry "30" give "08:30".
        getBinding().tvShortShelfCheckTime.setText(hourOptions[hourIndex] + ":" + minuteOptions[minuteIndex]);
    }

    public final void updateYearShelfCheckText() {
        if (LanguageUtils.isZh()) {
            getBinding().tvYearShelfCheck.setText(yearOptions[yearIndex]);
        } else {
            // Outside Chinese, each comma in the year entry becomes a line break, so a
            // comma-separated entry is shown on several lines.
            getBinding().tvYearShelfCheck.setText(yearOptions[yearIndex].replace(",", "\n"));
        }
    }

    @Override
    public void onBindView(ActivitySettingShelfCheckBinding binding) {
        DoubleClickHelper.click(binding.rlShortShelfCheck, this);
        DoubleClickHelper.click(binding.rlShortShelfCheckDate, this);
        DoubleClickHelper.click(binding.rlShortShelfCheckTime, this);
        DoubleClickHelper.click(binding.rlMonthShelfCheck, this);
        DoubleClickHelper.click(binding.rlYearShelfCheck, this);
        DoubleClickHelper.click(binding.tvSave, this);

        // The update methods index into these arrays, so they must be loaded before the config is
        // loaded and any picker opens.
        cycleOptions = getResources().getStringArray(R.array.picker_check_cycle);
        weekOptions = getResources().getStringArray(R.array.picker_week);
        hourOptions = getResources().getStringArray(R.array.picker_day_hour);
        minuteOptions = getResources().getStringArray(R.array.picker_day_minute);
        monthOptions = getResources().getStringArray(R.array.picker_month);
        yearOptions = getResources().getStringArray(R.array.picker_year_half);

        settingViewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        settingViewModel.getAedConfig().observe(this, new ShelfCheckObserver(this, 0));
        settingViewModel.getSaveResult().observe(this, new ShelfCheckObserver(this, 1));
        settingViewModel.getLocalAedConfig();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_short_shelf_check) {
            // Each dialog gets a ShelfCheckPickerListener with its own code from 0 to 4, so one
            // listener class can tell which choice it is handling.
            PickerOneDialog.show(
                    getSupportFragmentManager(),
                    getString(R.string.select_short_shelf_check),
                    cycleOptions,
                    cycleIndex,
                    new ShelfCheckPickerListener(this, 0)
            );
        } else if (v.getId() == R.id.rl_short_shelf_check_date) {
            PickerOneDialog.show(
                    getSupportFragmentManager(),
                    getString(R.string.select_short_shelf_check_date),
                    weekOptions,
                    weekIndex,
                    new ShelfCheckPickerListener(this, 1));
        } else if (v.getId() == R.id.rl_short_shelf_check_time) {
            PickerTwoDialog.show(
                    getSupportFragmentManager(),
                    getString(R.string.select_short_shelf_check_time),
                    hourOptions,
                    minuteOptions,
                    hourIndex,
                    minuteIndex,
                    new ShelfCheckPickerListener(this, 2));
        } else if (v.getId() == R.id.rl_month_shelf_check) {
            PickerOneDialog.show(
                    getSupportFragmentManager(),
                    getString(R.string.select_month_shelf_check),
                    monthOptions,
                    monthIndex,
                    new ShelfCheckPickerListener(this, 3));
        } else if (v.getId() == R.id.rl_year_shelf_check) {
            PickerOneDialog.show(
                    getSupportFragmentManager(),
                    getString(R.string.select_year_shelf_check),
                    yearOptions,
                    yearIndex,
                    new ShelfCheckPickerListener(this, 4));
        } else if (v.getId() == R.id.tv_save) {
            if (AEDController.getInstance().getAedManager() == null || !AEDController.getInstance().getAedManager().isConnected()) {
                mToast.showToast(getString(R.string.toast_aed_disconnect));
                return;
            }
            // Cycle, weekday, hour and minute are sent as raw indices. Month and year are sent one
            // higher, e.g. monthIndex 0 is sent as 1 and yearIndex 2 as 3.
            ArrayList<AedParamData> list = new ArrayList<>();
            list.add(new AedParamData(19, 2, cycleIndex));
            list.add(new AedParamData(20, 2, weekIndex));
            list.add(new AedParamData(21, 2, hourIndex));
            list.add(new AedParamData(22, 2, minuteIndex));
            list.add(new AedParamData(23, 2, monthIndex + 1));
            list.add(new AedParamData(24, 2, yearIndex + 1));
            AEDController.getInstance().getAedManager().sendIntegerAedParams(list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case 1006:
                boolean result = (boolean) message.obj;
                if (result) {
                    // The values are rebuilt from the current indices when the message arrives,
                    // with the same +1 offset for month and year as the device write, so yearIndex
                    // 2 is stored as "3".
                    String short_shelf_check_cycle = String.valueOf(cycleIndex);
                    String short_shelf_check_time = String.valueOf(weekIndex);
                    String day_shelf_check_hour = String.valueOf(hourIndex);
                    String day_shelf_check_minute = String.valueOf(minuteIndex);
                    String cycle_shelf_check_month = String.valueOf(monthIndex + 1);
                    String cycle_shelf_check_day = String.valueOf(yearIndex + 1);

                    settingViewModel.saveShelfCheckConfig(
                            short_shelf_check_cycle,
                            short_shelf_check_time,
                            day_shelf_check_hour,
                            day_shelf_check_minute,
                            cycle_shelf_check_month,
                            cycle_shelf_check_day
                    );
                } else {
                    showMessage(R.string.setting_fail);
                }
                break;
        }
    }

}
