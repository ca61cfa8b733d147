/*
 * Edits the emergency phone numbers of an SOS device whose identifier comes from the help_num
 * extra. onBindView builds a drag-reorderable list, wires the management and add actions, and
 * starts three view model loads (SOS config, saved contacts, country codes) whose results arrive
 * through observers. loadContacts merges the config's five phone slots with savedContacts to build
 * contacts. saveContacts writes contacts back into the five slots, sends them to the device
 * through SosController, persists them through the view model, and refreshes savedContacts.
 * sosConfig, contacts and savedContacts are the state these methods share.
 */
package com.norvefen.aedmanage.view.sos.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.data.model.remote.response.CountryPhoneItem;
import com.norvefen.aedmanage.data.model.remote.response.EmergencyContactItem;
import com.norvefen.aedmanage.databinding.ActivitySosEmergencyContactBinding;
import com.norvefen.aedmanage.util.ble.SosController;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.dialog.AddEmergencyContactDialog;
import com.norvefen.aedmanage.view.dialog.SelectAreaCodeDialog;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.ContactActionListener;
import unnamed.ContactDataObserver;
import unnamed.SosContactDragCallback;
import unnamed.ContactListAdapter;
import unnamed.DispatchingConsumer;

public class SosEmergencyContactSettingActivity extends BaseActivity<ActivitySosEmergencyContactBinding> {

    public static final String EXTRA_HELP_NUM = "help_num";

    public SettingAedViewModel viewModel;
    public AddEmergencyContactDialog addContactDialog;
    public ContactListAdapter contactAdapter;

    public String deviceSn;
    public SosConfig sosConfig;
    /**
     * Working list being edited; its order decides which config slot each number lands in when
     * saved.
     */
    public final ArrayList<EmergencyContactItem> contacts = new ArrayList<>();
    /**
     * Last known stored contact records, used for name lookup in loadContacts and replaced with
     * copies after each save.
     */
    public final ArrayList<EmergencyContactItem> savedContacts = new ArrayList<>();
    /**
     * Country code choices for the area code dialog; each item's isCheck flag is rewritten every
     * time the dialog opens.
     */
    public final ArrayList<CountryPhoneItem> countryPhoneList = new ArrayList<>();
    /**
     * Used in the digit match of loadContacts whenever a saved contact has no country code of its
     * own.
     */
    public String defaultCountryCode = "+61";
    /**
     * Forced back to false, with the label reset, whenever contacts becomes empty.
     */
    public boolean managementEnabled;
    public boolean pendingChange;

    public static void start(Context context, String helpNum) {
        context.startActivity(new Intent(context, SosEmergencyContactSettingActivity.class)
                .putExtra(EXTRA_HELP_NUM, helpNum));
    }

    @Override
    public ActivitySosEmergencyContactBinding createViewBinding() {
        return ActivitySosEmergencyContactBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void onBindView(ActivitySosEmergencyContactBinding binding) {
        deviceSn = getIntent().getStringExtra(EXTRA_HELP_NUM);
        // With clipping turned off for children and padding, item views can draw beyond the list
        // bounds, for example while the ItemTouchHelper below drags them.
        binding.rvContacts.setClipChildren(false);
        binding.rvContacts.setClipToPadding(false);
        contactAdapter = new ContactListAdapter(this);
        binding.rvContacts.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContacts.setAdapter(contactAdapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SosContactDragCallback(this));
        itemTouchHelper.attachToRecyclerView(binding.rvContacts);

        // Opaque ARGB colour; OR-ing in the underline flag keeps the flags the text view already
        // had.
        getBinding().tvManagement.setTextColor(0xFFE53212);
        getBinding().tvManagement.setPaintFlags(getBinding().tvManagement.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        DoubleClickHelper.click(binding.tvManagement, new ContactActionListener(this, 0));
        DoubleClickHelper.click(binding.tvAdd, new ContactActionListener(this, 1));

        viewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        viewModel.getSosConfig().observe(this, new ContactDataObserver(this, 0));
        viewModel.getEmergencyContactList().observe(this, new ContactDataObserver(this, 1));
        viewModel.getCountryPhoneList().observe(this, new ContactDataObserver(this, 2));

        // These requests are independent, so loadContacts works from whichever of sosConfig and
        // savedContacts are filled at the moment it runs.
        viewModel.loadSosConfig(deviceSn);
        viewModel.loadEmergencyContactList(deviceSn);
        viewModel.loadCountryPhoneList();
    }

    /**
     * Builds contacts from the device config's non-empty phone slots in slot order, giving each
     * number the name of a matching saved contact where one exists. If the config is null or has
     * no numbers, it falls back to copies of all saved contacts. Either way it ends by updating
     * the management link and, if the adapter exists, refreshing the list.
     */
    public final void loadContacts() {
        SosConfig config = sosConfig;
        ArrayList<String> numbers = new ArrayList<>();
        if (config != null) {
            if (!TextUtils.isEmpty(config.emergencyPhone1)) {
                numbers.add(config.emergencyPhone1);
            }
            if (!TextUtils.isEmpty(config.emergencyPhone2)) {
                numbers.add(config.emergencyPhone2);
            }
            if (!TextUtils.isEmpty(config.emergencyPhone3)) {
                numbers.add(config.emergencyPhone3);
            }
            if (!TextUtils.isEmpty(config.emergencyPhone4)) {
                numbers.add(config.emergencyPhone4);
            }
            if (!TextUtils.isEmpty(config.emergencyPhone5)) {
                numbers.add(config.emergencyPhone5);
            }
        }

        contacts.clear();
        // Each config number yields exactly one entry, even when no saved contact matches it.
        if (!numbers.isEmpty()) {
            for (String number : numbers) {
                EmergencyContactItem dbItem = null;
                // Exact string match is tried first. For example, "+61412345678" matches only a
                // saved number written identically.
                if (!TextUtils.isEmpty(number)) {
                    for (EmergencyContactItem item : savedContacts) {
                        if (TextUtils.equals(item.phoneNumber, number)) {
                            dbItem = item;
                            break;
                        }
                    }
                    if (dbItem == null) {
                        // Fall back to comparing digits only, letting the contact's country code lead either number
                        String digitsOnly = TextUtils.isEmpty(number) ? "" : number.replaceAll("\\D+", "");
                        if (!TextUtils.isEmpty(digitsOnly)) {
                            for (EmergencyContactItem item : savedContacts) {
                                String d = TextUtils.isEmpty(item.phoneNumber) ? "" : item.phoneNumber.replaceAll("\\D+", "");
                                if (TextUtils.isEmpty(d)) {
                                    continue;
                                }
                                // Country code match. For example, a stored "412345678" with code "+61"
                                // matches a device "+61412345678", because "61" followed by
                                // "412345678" gives "61412345678". The first saved contact that matches wins.
                                String cc = (TextUtils.isEmpty(item.countryCode) ? defaultCountryCode : item.countryCode).replaceAll("\\D+", "");
                                // The third test covers the reverse case. A stored "61412345678"
                                // with code "+61" matches a device "412345678", because "61"
                                // followed by "412345678" equals the stored digits.
                                if (TextUtils.equals(d, digitsOnly) || TextUtils.equals(cc + d, digitsOnly) || TextUtils.equals(cc + digitsOnly, d)) {
                                    dbItem = item;
                                    break;
                                }
                            }
                        }
                    }
                }

                EmergencyContactItem item;
                if (dbItem != null) {
                    // A copy keeps edits to contacts from changing the records in savedContacts.
                    item = copyContact(dbItem);
                }
                else {
                    // With no match, the entry keeps the device's number as written and an empty
                    // name.
                    item = new EmergencyContactItem();
                    item.phoneNumber = number;
                    item.phoneName = "";
                }
                contacts.add(item);
            }
        }
        else if (!savedContacts.isEmpty()) {
            for (EmergencyContactItem item : savedContacts) {
                contacts.add(copyContact(item));
            }
        }
        updateManagementView();
        if (contactAdapter != null) {
            contactAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new item that carries only name, number, country code and sort order from the
     * source.
     */
    public static EmergencyContactItem copyContact(EmergencyContactItem item) {
        EmergencyContactItem copy = new EmergencyContactItem();
        copy.phoneName = item.phoneName;
        copy.phoneNumber = item.phoneNumber;
        copy.countryCode = item.countryCode;
        copy.sortOrder = item.sortOrder;
        return copy;
    }

    /**
     * Hides the management link when there are no contacts and then also leaves management mode;
     * when contacts exist, only visibility is touched.
     */
    public final void updateManagementView() {
        getBinding().tvManagement.setVisibility(contacts.isEmpty() ? View.GONE : View.VISIBLE);
        if (contacts.isEmpty()) {
            managementEnabled = false;
            getBinding().tvManagement.setText(getString(R.string.sos_contact_management));
        }
    }

    public final void showAreaCodeDialog(String countryCode) {
        // Exactly the items whose phoneCode equals countryCode become checked; a null or unmatched
        // code leaves every item unchecked.
        for (CountryPhoneItem item : countryPhoneList) {
            item.isCheck = TextUtils.equals(item.phoneCode, countryCode);
        }
        SelectAreaCodeDialog.show(getSupportFragmentManager(), countryPhoneList, new DispatchingConsumer(4, this));
    }

    public final void saveContacts() {
        // When disconnected, the method stops after a toast, and neither the config, the view
        // model nor savedContacts is changed.
        if (!SosController.getInstance().isConnected()) {
            mToast.showToast(R.string.toast_sos_disconnect);
            return;
        }
        // A missing config is created bound to deviceSn, so the slots below always have a target.
        SosConfig config = sosConfig;
        if (config == null) {
            config = new SosConfig();
            sosConfig = config;
            config.deviceSn = deviceSn;
        }
        // All five slots are cleared first so removed contacts do not linger. For example, going
        // from five contacts to four leaves emergencyPhone5 as "".
        config.emergencyPhone1 = "";
        config.emergencyPhone2 = "";
        config.emergencyPhone3 = "";
        config.emergencyPhone4 = "";
        config.emergencyPhone5 = "";
        // Only the first five contacts are written; a sixth or later entry is dropped from the
        // config and the device write.
        for (int i = 0; i < contacts.size() && i < 5; i++) {
            String number = contacts.get(i).phoneNumber;
            if (i == 0) {
                sosConfig.emergencyPhone1 = number;
            }
            else if (i == 1) {
                sosConfig.emergencyPhone2 = number;
            }
            else if (i == 2) {
                sosConfig.emergencyPhone3 = number;
            }
            else if (i == 3) {
                sosConfig.emergencyPhone4 = number;
            }
            else {
                sosConfig.emergencyPhone5 = number;
            }
        }

        // The success toast follows this call directly, with no check of the device's response.
        SosController.getInstance().writeEmergencyContacts(
                sosConfig.emergencyPhone1, sosConfig.emergencyPhone2, sosConfig.emergencyPhone3,
                sosConfig.emergencyPhone4, sosConfig.emergencyPhone5);
        mToast.showSuccessToast();

        // Persists the same sosConfig object whose slots were just filled.
        viewModel.saveSosConfig(deviceSn, sosConfig);

        // savedContacts now mirrors what was just saved, so a later loadContacts matches against
        // these numbers.
        savedContacts.clear();
        for (EmergencyContactItem item : contacts) {
            savedContacts.add(copyContact(item));
        }
        viewModel.syncEmergencyContactList(deviceSn, contacts);

        // Posts a Message with what 1001 and no target on the default EventBus.
        Message msg = Message.obtain(null, 1001);
        EventBus.getDefault().post(msg);
    }
}
