/*
 * One listener class serves both actions of LogoffAccountDialog. Type 0 runs the dialog's
 * confirmListener, if one is set, with the clicked view and then dismisses; every other type only
 * dismisses.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.view.dialog.LogoffAccountDialog;

/**
 * onClick listener for logoff dialog operation.
 */
public final class LogoffDialogClickListener implements View.OnClickListener {

    public final int type;
    public final LogoffAccountDialog dialog;

    public LogoffDialogClickListener(LogoffAccountDialog logoffAccountDialog, int i) {
        this.type = i;
        this.dialog = logoffAccountDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        LogoffAccountDialog logoffAccountDialog = this.dialog;
        switch (i) {
            case 0:
                View.OnClickListener onClickListener = logoffAccountDialog.confirmListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                // Dismissal follows the confirm listener and happens even when no listener is set.
                logoffAccountDialog.dismiss();
                return;
            default:
                logoffAccountDialog.dismiss();
                return;
        }
    }
}
