/*
 * One listener per VersionOTADialog button. Every click dismisses the dialog, and only kind 2
 * first runs the dialog's updateListener when one is set.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.view.dialog.VersionOTADialog;

/** VersionOTADialog buttons: 0 not now, 1 close, 2 update now. */
public final class VersionOtaClickListener implements View.OnClickListener {
    public final VersionOTADialog dialog;
    public final int kind;

    public VersionOtaClickListener(VersionOTADialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Kinds 0 and 1 act the same here. The update action runs before dismiss, while the dialog
        // is still showing.
        if (kind == 2 && dialog.updateListener != null) {
            dialog.updateListener.onClick(v);
        }
        dialog.dismiss();
    }
}
