/*
 * Handles the two buttons of the emergency contact screen, and for type 1 also acts as the
 * add-contact sheet's listener. Type 0 flips management mode and redraws the list; type 1 opens
 * the sheet unless there are already five contacts. A saved contact is appended to
 * activity.contacts, the sheet is closed and its field cleared, and saveContacts runs at once.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.response.EmergencyContactItem;
import com.norvefen.aedmanage.util.ble.SosController;
import com.norvefen.aedmanage.view.dialog.AddEmergencyContactDialog;
import com.norvefen.aedmanage.view.sos.setting.SosEmergencyContactSettingActivity;

/** 0 toggles management mode, 1 opens the add-contact sheet and handles its buttons. */
public final class ContactActionListener implements View.OnClickListener, AddEmergencyContactDialog.Listener {
    public final SosEmergencyContactSettingActivity activity;
    public final int type;

    public ContactActionListener(SosEmergencyContactSettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            activity.managementEnabled = !activity.managementEnabled;
            activity.getBinding().tvManagement.setText(activity.managementEnabled
                    ? R.string.sos_contact_exit : R.string.sos_contact_management);
            activity.contactAdapter.notifyDataSetChanged();
        } else if (activity.contacts.size() >= 5) {
            activity.mToast.showToast(R.string.sos_contact_max);
        } else {
            activity.addContactDialog = AddEmergencyContactDialog.show(activity.getSupportFragmentManager(),
                    activity.defaultCountryCode, this);
        }
    }

    @Override
    public void onAreaCodeClick(String areaCode) {
        activity.showAreaCodeDialog(areaCode);
    }

    @Override
    public void onSave(String name, String code, String mobile) {
        // Only the number is required. The name may be blank, and it is stored trimmed.
        if (TextUtils.isEmpty(mobile.trim())) {
            activity.mToast.showToast(R.string.sos_phone_number_hint);
            return;
        }
        // When the SOS device is disconnected, nothing is added and the sheet stays open with its
        // input.
        if (!SosController.getInstance().isConnected()) {
            activity.mToast.showToast(R.string.toast_sos_disconnect);
            return;
        }
        EmergencyContactItem item = new EmergencyContactItem();
        item.phoneName = name.trim();
        item.countryCode = code;
        // The stored number is the area code followed by the trimmed mobile: code 86 and mobile
        // 1234 give 861234. The code is also kept on its own.
        item.phoneNumber = code + mobile.trim();
        activity.contacts.add(item);
        activity.addContactDialog.dismiss();
        // A null field marks that no sheet is open.
        activity.addContactDialog = null;
        activity.updateManagementView();
        activity.contactAdapter.notifyDataSetChanged();
        activity.saveContacts();
    }
}
