/*
 * Button handler for PrivacyUpdateDialog that closes the dialog and then tells its clickListener
 * which button was pressed.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.view.dialog.PrivacyUpdateDialog;

/** PrivacyUpdateDialog buttons: 0 accept, 1 decline. */
public final class PrivacyUpdateClickListener implements View.OnClickListener {
    public final PrivacyUpdateDialog dialog;
    public final int kind;

    public PrivacyUpdateClickListener(PrivacyUpdateDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the dialog closes even when no listener is set; the listener
        // is called afterwards.
        dialog.dismiss();
        PrivacyUpdateDialog.OnClickListener listener = dialog.clickListener;
        if (listener == null) {
            return;
        }
        if (kind == 0) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }
}
