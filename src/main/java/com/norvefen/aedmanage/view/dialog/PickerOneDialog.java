/*
 * Bottom dialog with one picker over a string array that returns the chosen index through a static
 * consumer. show stores the title, the data and an optional default index in the fragment
 * arguments, and initView reads them back to fill the title and the picker.
 */
package com.norvefen.aedmanage.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.databinding.DialogPickerOneBinding;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.function.Consumer;

/**
 * 一列选择器弹窗
 */
public class PickerOneDialog extends BaseBottomDialogFragment<DialogPickerOneBinding> {
    /**
     * Static and shared: each show call replaces it, and a confirm in any instance calls the most
     * recent one.
     */
    public static Consumer callback;

    public static PickerOneDialog show(FragmentManager fragmentManager, String title, String[] data, Consumer<Integer> callback){
        PickerOneDialog dialog = new PickerOneDialog();
        PickerOneDialog.callback = callback;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putStringArray("picker_data", data);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "PickerOneDialog");
        return dialog;
    }

    /**
     * Same as the other show, but also stores the index that is picked at first.
     */
    public static PickerOneDialog show(FragmentManager fragmentManager, String title, String[] data, int defaultSelector, Consumer<Integer> callback){
        PickerOneDialog dialog = new PickerOneDialog();
        PickerOneDialog.callback = callback;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putStringArray("picker_data", data);
        bundle.putInt("default_selector", defaultSelector);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "PickerOneDialog");
        return dialog;
    }

    @Override
    public DialogPickerOneBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogPickerOneBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogPickerOneBinding binding) {
        DoubleClickHelper.click(binding.ivClose, v -> dismiss());

        String title = getArguments().getString("title");
        String[] data = getArguments().getStringArray("picker_data");
        // Falls back to 0, the first item, when the overload without a default stored none.
        int defaultSelector = getArguments().getInt("default_selector", 0);
        binding.tvTitle.setText(title);
        binding.picker.setDisplayedValues(data, true);
        // data must not be null because its length sets the last index; three items give a maximum
        // of 2.
        binding.picker.setMaxValue(data.length - 1);
        binding.picker.setPickedIndexRelativeToMin(defaultSelector);
        binding.tvEnsure.setOnClickListener(v -> {
            if (callback != null){
                // Passes the picker value, which is the item's index into data when the picker
                // minimum is zero.
                callback.accept(binding.picker.getValue());
            }
            dismiss();
        });
    }
}
