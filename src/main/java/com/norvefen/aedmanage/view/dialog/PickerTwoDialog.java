/*
 * Bottom dialog with two side-by-side pickers that returns both picked values as a two-element
 * Integer array. The show overloads save the title, both string arrays and optional default
 * indexes into the fragment arguments, and initView reads them back. showTimePicker fills those
 * arguments from application string resources.
 */
package com.norvefen.aedmanage.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.Utils;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.DialogPickerTwoBinding;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.function.Consumer;

/**
 * 两列选择器弹窗
 */
public class PickerTwoDialog extends BaseBottomDialogFragment<DialogPickerTwoBinding> {
    /**
     * Static, so the latest show call sets the consumer that every instance uses, and nothing here
     * clears it.
     */
    public static Consumer callback;

    /**
     * The strings come from the application context through Utils.getApp, so no activity is needed
     * for them. The two defaults are indexes into R.array.picker_day_hour and
     * R.array.picker_day_minute.
     */
    public static PickerTwoDialog showTimePicker(FragmentManager fragmentManager, int defaultHourSelector, int defaultMinSelector,  Consumer<Integer[]> callback) {
        return show(fragmentManager, Utils.getApp().getString(R.string.select_time),
                Utils.getApp().getResources().getStringArray(R.array.picker_day_hour),
                Utils.getApp().getResources().getStringArray(R.array.picker_day_minute), defaultHourSelector, defaultMinSelector,  callback);
    }

    public static PickerTwoDialog show(FragmentManager fragmentManager, String title,
                                       String[] data1, String[] data2, Consumer<Integer[]> callback) {
        PickerTwoDialog dialog = new PickerTwoDialog();
        PickerTwoDialog.callback = callback;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putStringArray("picker_data_1", data1);
        bundle.putStringArray("picker_data_2", data2);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "PickerTwoDialog");
        return dialog;
    }

    /**
     * Also stores one default index per column, under default_selector_1 and default_selector_2.
     */
    public static PickerTwoDialog show(FragmentManager fragmentManager, String title,
                                       String[] data1, String[] data2, int defaultSelector1, int defaultSelector2, Consumer<Integer[]> callback) {
        PickerTwoDialog dialog = new PickerTwoDialog();
        PickerTwoDialog.callback = callback;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putStringArray("picker_data_1", data1);
        bundle.putStringArray("picker_data_2", data2);
        bundle.putInt("default_selector_1", defaultSelector1);
        bundle.putInt("default_selector_2", defaultSelector2);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "PickerTwoDialog");
        return dialog;
    }

    @Override
    public DialogPickerTwoBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogPickerTwoBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogPickerTwoBinding binding) {
        DoubleClickHelper.click(binding.ivClose, v -> dismiss());

        String title = getArguments().getString("title");
        String[] data1 = getArguments().getStringArray("picker_data_1");
        String[] data2 = getArguments().getStringArray("picker_data_2");

        // Each default falls back to 0 when the overload without defaults was used.
        int defaultSelector1 = getArguments().getInt("default_selector_1", 0);
        int defaultSelector2 = getArguments().getInt("default_selector_2", 0);

        binding.tvTitle.setText(title);
        binding.picker1.setDisplayedValues(data1, true);
        // Both arrays must be non-null. Each column's maximum is its array length minus one, so a
        // 24-entry array gives 23.
        binding.picker1.setMaxValue(data1.length - 1);
        binding.picker1.setPickedIndexRelativeToMin(defaultSelector1);
        binding.picker2.setDisplayedValues(data2, true);
        binding.picker2.setMaxValue(data2.length - 1);
        binding.picker2.setPickedIndexRelativeToMin(defaultSelector2);
        binding.tvEnsure.setOnClickListener(v -> {
            if (callback != null){
                // Element 0 is the first column's value and element 1 the second's. For example,
                // {8, 30} means the ninth and thirty-first entries when both minimums are zero.
                callback.accept(new Integer[]{binding.picker1.getValue(), binding.picker2.getValue()});
            }
            dismiss();
        });
    }
}
