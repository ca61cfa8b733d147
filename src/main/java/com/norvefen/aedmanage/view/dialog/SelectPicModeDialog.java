/*
 * Offers two picture sources in a bottom sheet and reports the choice as an integer to a static
 * callback set by show: 0 from the takePhoto view and 1 from the selectFromAlbum view.
 */
package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.databinding.DialogSelectPicModeBinding;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.function.Consumer;

public class SelectPicModeDialog extends BaseBottomDialogFragment<DialogSelectPicModeBinding>
{
    /**
     * Static, so each show call replaces the callback belonging to any earlier sheet.
     */
    public static Consumer<Integer> modeCallback;

    public static void show(FragmentManager fragmentManager, Consumer<Integer> callback)
    {
        // Stored before the dialog is shown, so the click handlers that initView attaches can find
        // it.
        modeCallback = callback;
        SelectPicModeDialog dialog = new SelectPicModeDialog();
        dialog.show(fragmentManager, "SelectPicModeDialog");
    }

    @Override
    public DialogSelectPicModeBinding createViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        return DialogSelectPicModeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogSelectPicModeBinding binding)
    {
        // Each click hands its choice on, then closes the sheet.
        DoubleClickHelper.click(binding.takePhoto, v -> { modeCallback.accept(0); dismiss(); });
        DoubleClickHelper.click(binding.selectFromAlbum, v -> { modeCallback.accept(1); dismiss(); });
    }
}
