/*
 * Bottom sheet with three text options, each of which sends a fixed int to a static IntConsumer
 * and then closes. show stores the callback before opening, so a second show replaces the first
 * sheet's callback.
 */
package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.databinding.DialogSosCallHistoryFilterBinding;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.function.IntConsumer;

/**
 * Filter picker for the call history. It reports SosCallHistoryRecord's filter (0 all, 1 contact,
 * 2 medic), then closes.
 */
public class SosCallHistoryFilterDialog extends BaseBottomDialogFragment<DialogSosCallHistoryFilterBinding>
{
    /**
     * Read only inside the click handlers, which can fire only after show has set it.
     */
    public static IntConsumer filterCallback;

    public static void show(FragmentManager fragmentManager, IntConsumer callback)
    {
        filterCallback = callback;
        SosCallHistoryFilterDialog dialog = new SosCallHistoryFilterDialog();
        dialog.show(fragmentManager, "SosCallHistoryFilterDialog");
    }

    @Override
    public DialogSosCallHistoryFilterBinding createViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        return DialogSosCallHistoryFilterBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogSosCallHistoryFilterBinding binding)
    {
        // The three handlers differ only in the number they send; each reports the choice first
        // and then dismisses.
        DoubleClickHelper.click(binding.tvAll, v ->
        {
            filterCallback.accept(0);
            dismiss();
        });
        DoubleClickHelper.click(binding.tvContact, v ->
        {
            filterCallback.accept(1);
            dismiss();
        });
        DoubleClickHelper.click(binding.tvMedic, v ->
        {
            filterCallback.accept(2);
            dismiss();
        });
    }
}
