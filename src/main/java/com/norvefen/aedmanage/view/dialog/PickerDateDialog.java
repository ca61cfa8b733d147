/*
 * Bottom dialog with year, month and day pickers that edits a Calendar and hands it to a listener
 * on confirm. Picker values are zero-based indexes: the year index is the year minus startYear,
 * the month index equals Calendar.MONTH, and the day index is the day minus one. Changing the year
 * or month rebuilds the day list through updateDays, and the ensure button converts the indexes
 * back into the same Calendar object.
 */
package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.databinding.DialogPickerDateBinding;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;

import java.util.Calendar;

/**
 * 日期选择弹窗
 */
public class PickerDateDialog extends BaseBottomDialogFragment<DialogPickerDateBinding> {
    /**
     * With 51 entries the year picker covers 2000 to 2050.
     */
    public final int startYear = 2000;
    public final DataListener listener;
    /**
     * The caller's Calendar is changed in place on confirm and then passed back to the listener.
     */
    public final Calendar calendar;

    public PickerDateDialog() {
        this(Calendar.getInstance(), null);
    }

    public PickerDateDialog(Calendar calendar, DataListener<Calendar> listener) {
        this.listener = listener;
        this.calendar = calendar;
    }

    public static String[] buildRange(int start, int count) {
        String[] data = new String[count];
        for (int i = 0; i < count; i++) {
            data[i] = String.valueOf(start + i);
        }
        return data;
    }

    public static void show(FragmentManager fragmentManager, Calendar calendar, DataListener<Calendar> listener) {
        new PickerDateDialog(calendar, listener).show(fragmentManager, "PickerDateDialog");
    }

    @Override
    public DialogPickerDateBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogPickerDateBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogPickerDateBinding binding) {
        // For 2024 this gives index 24.
        int selectedYear = calendar.get(Calendar.YEAR) - startYear;
        int selectedMonth = calendar.get(Calendar.MONTH);
        int selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        // 年
        String[] years = buildRange(startYear, 51);
        binding.pickerYear.setDisplayedValues(years);
        binding.pickerYear.setMaxValue(years.length - 1);
        binding.pickerYear.setValue(selectedYear);
        // 月
        String[] months = buildRange(1, 12);
        binding.pickerMonth.setDisplayedValues(months);
        binding.pickerMonth.setMaxValue(months.length - 1);
        binding.pickerMonth.setValue(selectedMonth);

        // The day index is the day minus one, so the 15th becomes 14.
        updateDays(binding, selectedYear, selectedMonth, selectedDay - 1);
        // Passing the current day index keeps the chosen day when it still fits, and updateDays
        // clamps it when it does not.
        binding.pickerYear.setOnValueChangedListener((picker, oldVal, newVal) ->
                updateDays(binding, newVal, binding.pickerMonth.getValue(), binding.pickerDay.getValue()));
        binding.pickerMonth.setOnValueChangedListener((picker, oldVal, newVal) ->
                updateDays(binding, binding.pickerYear.getValue(), newVal, binding.pickerDay.getValue()));

        binding.tvEnsure.setOnClickListener(v -> {
            // Day 1 is set first so that getActualMaximum reads the length of the chosen month and
            // not one shifted by an overflowing day. Other fields, such as the time of day, are
            // kept.
            calendar.set(binding.pickerYear.getValue() + startYear, binding.pickerMonth.getValue(), 1);
            int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(binding.pickerDay.getValue() + 1, maxDay));
            if (listener != null) {
                listener.callback(calendar);
            }
            dismiss();
        });
        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Rebuilds the day list for the given year and month indexes and clamps the day index to the
     * last day. Example: index 30 (the 31st) moved to February 2023 gives maxDay 28, and since 30
     * >= 28 it selects index 27, the 28th.
     */
    public final void updateDays(DialogPickerDateBinding binding, int yearValue, int monthValue, int day) {
        Calendar c = Calendar.getInstance();
        c.set(yearValue + startYear, monthValue, 1);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] days = buildRange(1, maxDay);
        binding.pickerDay.setDisplayedValues(days, true);
        binding.pickerDay.setMaxValue(days.length - 1);
        if (day >= maxDay) {
            binding.pickerDay.setValue(maxDay - 1);
        } else {
            binding.pickerDay.setValue(day);
        }
    }
}
