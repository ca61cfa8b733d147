/*
 * One object per action for the SOS call history screen. As a Runnable it stops loading, opens the
 * filter picker, or asks the SOS device for call history. As an IntConsumer it receives the filter
 * chosen in the picker.
 */
package unnamed;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.util.ble.SosController;
import com.norvefen.aedmanage.view.dialog.SosCallHistoryFilterDialog;
import com.norvefen.aedmanage.view.sos.SosCallHistoryActivity;

import java.util.function.IntConsumer;

/** SosCallHistoryActivity: 0 load timeout, 1 filter picker (and its choice), 2 history query. */
public final class ActivityActionListener implements Runnable, IntConsumer {
    public final SosCallHistoryActivity activity;
    public final int type;

    public ActivityActionListener(SosCallHistoryActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                activity.finishLoading();
                break;
            case 1:
                // Passes itself to the dialog, so the chosen filter comes back through accept.
                SosCallHistoryFilterDialog.show(activity.getSupportFragmentManager(), this);
                break;
            // Type 2 and any other value take this branch.
            default:
                if (!SosController.getInstance().isConnected()) {
                    // With no SOS link, a toast is shown and the loading state ends at once, since
                    // no reply can come.
                    activity.mToast.showToast(R.string.toast_sos_disconnect);
                    activity.finishLoading();
                    return;
                }
                // The reply is not handled here; this only sends the query.
                SosController.getInstance().queryCallHistory(1, 30);
        }
    }

    @Override
    public void accept(int filterType) {
        // The filter is stored before the refresh so the list is rebuilt with the new choice.
        activity.filterType = filterType;
        activity.refreshList();
    }
}
