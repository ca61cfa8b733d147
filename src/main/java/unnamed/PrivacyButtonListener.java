/*
 * Click listener for the privacy dialog's buttons that reports the choice to the dialog's
 * confirmListener, if one is set, and then closes the dialog.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.view.dialog.UserPrivacyDialog;

/**
 * Buttons of the first-use privacy dialog: 0 agree, 1 decline.
 */
public final class PrivacyButtonListener implements View.OnClickListener {
    public final UserPrivacyDialog dialog;
    public final int kind;

    public PrivacyButtonListener(UserPrivacyDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (dialog.confirmListener != null) {
            if (kind == 0) {
                dialog.confirmListener.onConfirm();
            } else {
                dialog.confirmListener.onCancel();
            }
        }
        // The dialog closes even when no listener is set.
        dialog.dismiss();
    }
}
