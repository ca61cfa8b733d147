/*
 * One observer class serves two activities. The host's runtime type picks the branch, and type
 * then picks which LiveData value is handled within it.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.data.model.remote.response.EmergencyContactItem;
import com.norvefen.aedmanage.view.feedback.FeedBackAddActivity;
import com.norvefen.aedmanage.view.sos.SosCallHistoryActivity;

import java.util.List;

/**
 * Observers of two hosts that share kind numbers: SosCallHistoryActivity (0 config, 1 contacts)
 * and FeedBackAddActivity (0 uploading, 1 toast resource, 2 toast text).
 */
public final class LiveDataObserver implements Observer {
    public final Object host;
    public final int type;

    public LiveDataObserver(Object host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        // For the SOS screen, both types end in refreshList, so a new config and a new contact
        // list each redraw the list once.
        if (host instanceof SosCallHistoryActivity) {
            SosCallHistoryActivity activity = (SosCallHistoryActivity) host;
            if (type == 0) {
                activity.sosConfig = (SosConfig) o;
            } else {
                // The contacts are cleared first and refilled with phone numbers only; a null
                // value leaves the list empty.
                activity.emergencyContacts.clear();
                if (o != null) {
                    for (Object item : (List) o) activity.emergencyContacts.add(((EmergencyContactItem) item).phoneNumber);
                }
            }
            activity.refreshList();
            return;
        }
        // Any host that is not a SosCallHistoryActivity is cast to FeedBackAddActivity.
        FeedBackAddActivity activity = (FeedBackAddActivity) host;
        switch (type) {
            case 0:
                // Only Boolean.TRUE shows the progress dialog; false or null dismisses it.
                if (Boolean.TRUE.equals(o)) activity.showProgressDialog();
                else activity.dismissProgressDialog();
                break;
            case 1:
                // A null resource id is skipped rather than unboxed.
                if (o != null) activity.showMessage((Integer) o);
                break;
            default:
                activity.showMessage((String) o);
        }
    }
}
