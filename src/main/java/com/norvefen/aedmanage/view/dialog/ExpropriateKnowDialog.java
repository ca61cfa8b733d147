/*
 * Bottom sheet with fixed explanatory content and a close button. show returns the copy already
 * attached under its tag instead of adding another.
 */
package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.databinding.DialogExpropriateKnowBinding;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

/**
 * 征用说明对话框
 */
public class ExpropriateKnowDialog extends BaseBottomDialogFragment<DialogExpropriateKnowBinding> {

    @Override
    public DialogExpropriateKnowBinding createViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogExpropriateKnowBinding.inflate(inflater, container, false);
    }

    /**
     * A found fragment is returned without being shown again; the cast holds as long as only this
     * class uses the tag.
     */
    public static ExpropriateKnowDialog show(@NonNull FragmentManager manager) {
        Fragment fragment = manager.findFragmentByTag("ExpropriateKnowDialog");
        if (fragment != null) {
            return (ExpropriateKnowDialog) fragment;
        }
        ExpropriateKnowDialog dialog = new ExpropriateKnowDialog();
        dialog.show(manager, "ExpropriateKnowDialog");
        return dialog;
    }

    @Override
    public void initView(DialogExpropriateKnowBinding mBinding) {
        // Close only dismisses; the sheet reports nothing back to its caller.
        DoubleClickHelper.click(mBinding.ivClose, v -> dismiss());
    }
}
