package com.norvefen.aedmanage.view.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.norvefen.aedmanage.view.BaseDialogFragment;

/**
 * Base of the banners shown full width at the top of the screen, e.g. while a system prompt is up.
 */
public abstract class BaseTopDialogFragment<T extends ViewBinding> extends BaseDialogFragment<T> {
    @Override
    public float getWidthRate() {
        return 1f;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setGravity(Gravity.TOP);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
