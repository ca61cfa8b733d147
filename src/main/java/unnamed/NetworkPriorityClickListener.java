/*
 * Handles a row tap in the network priority dialog: it sends the row's priority to the dialog's
 * shared callback and then closes the dialog.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.view.dialog.NetworkPriorityDialog;

import java.util.function.Consumer;

/** NetworkPriorityDialog rows: kind 0 mobile first, kind 1 Wi-Fi first; hands the kind to the callback. */
public final class NetworkPriorityClickListener implements View.OnClickListener {
    public final NetworkPriorityDialog dialog;
    public final int kind;

    public NetworkPriorityClickListener(NetworkPriorityDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The callback is a static field shared by every dialog; when it is null, nothing is
        // reported.
        Consumer callback = NetworkPriorityDialog.callback;
        switch (kind) {
            case 0:
                if (callback != null) callback.accept(0);
                break;
            // Any kind other than 0 reports 1.
            default:
                if (callback != null) callback.accept(1);
        }
        // The dialog closes even when no callback is set.
        dialog.dismiss();
    }
}
