/*
 * Feeds the emergency contact screen from three LiveData sources, with type choosing which. Both
 * the device config and the saved contacts call loadContacts, so the shown list is rebuilt
 * whenever either one changes.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.view.sos.setting.SosEmergencyContactSettingActivity;

import java.util.List;

/** 0 device config, 1 saved contacts, 2 area-code list. */
public final class ContactDataObserver implements Observer {
    public final SosEmergencyContactSettingActivity activity;
    public final int type;

    public ContactDataObserver(SosEmergencyContactSettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 0:
                activity.sosConfig = (SosConfig) o;
                activity.loadContacts();
                break;
            case 1:
                // The list is cleared first, so a null value leaves it empty rather than stale.
                activity.savedContacts.clear();
                if (o != null) activity.savedContacts.addAll((List) o);
                activity.loadContacts();
                break;
            default:
                // The area codes are only stored; nothing is redrawn here.
                activity.countryPhoneList.clear();
                if (o != null) activity.countryPhoneList.addAll((List) o);
        }
    }
}
