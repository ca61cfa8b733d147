/*
 * Makes a dialog fragment into a full-width sheet that sits at the bottom of the screen with its
 * own background. The window is restyled each time the dialog starts.
 */
package com.norvefen.aedmanage.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import com.norvefen.aedmanage.R;

/**
 * Base of the sheets that sit full width at the bottom of the screen.
 */
public abstract class BaseBottomDialogFragment<T extends ViewBinding> extends BaseDialogFragment<T> {
    @Override
    public float getWidthRate() {
        // Passes a width rate of 1 to the base class instead of a fraction.
        return 1f;
    }

    @Override
    public void onStart() {
        // Called first so the base setup runs before the window is restyled.
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog; in that case there is
        // no window to style.
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.bg_bottom_dialog);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
