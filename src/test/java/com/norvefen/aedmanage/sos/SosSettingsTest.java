/*
 * Walks each SOS setting screen from its dashboard card to the fake button and the backend. open()
 * prepares every test the same way. It opens the dashboard, waits until the backend holds the
 * config and empties the saved contact list for NO. It then taps the card and returns the screen
 * that started, cast to the caller's type. The tests act through dialogs and check the button's
 * string and int slots, the backend config and the backend contact list, and @After unbinds the
 * buttons.
 */
package com.norvefen.aedmanage.sos;

import static com.norvefen.aedmanage.sos.SosSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.norvefen.aedmanage.DeviceTestSupport;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.request.EmergencyContactSyncBody;
import com.norvefen.aedmanage.data.model.remote.response.EmergencyContactItem;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.databinding.ItemSosEmergencyContactBinding;
import com.norvefen.aedmanage.view.dialog.AddEmergencyContactDialog;
import com.norvefen.aedmanage.view.dialog.SelectAreaCodeDialog;
import com.norvefen.aedmanage.view.dialog.SelectLanguageDialog;
import com.norvefen.aedmanage.view.dialog.SelectMedicPhoneDialog;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;
import com.norvefen.aedmanage.view.sos.setting.SosEmergencyContactSettingActivity;
import com.norvefen.aedmanage.view.sos.setting.SosLanguageSettingActivity;
import com.norvefen.aedmanage.view.sos.setting.SosMedicPhoneSettingActivity;
import com.norvefen.base.util.NorvefenActivityManager;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.norvefen.stubs.FakeBleDevice;
import unnamed.ContactListAdapter;
import unnamed.SosContactDragCallback;

/** J26 emergency contacts, J27 first-aid number, J28 voice language: from the dashboard card to the button and the backend. */
@RunWith(RobolectricTestRunner.class)
public class SosSettingsTest {
  /**
   * Every test uses this one button number, so open() and the helpers read and reset the backend
   * state under it.
   */
  static final String NO = "SOS24200002";

  static <T> T open(FakeBleDevice sos, int card) {
    SosHomeActivity home = DeviceTestSupport.openSosDashboard(PHONE, sos);
    // The setting screens show the config the dashboard saves to the backend once it has read the button.
    for (int i = 0; i < 40 && backendConfig(NO).language == null; i++) JobTestSupport.idle(100);
    // Syncing an empty list wipes any contacts an earlier test saved for NO, so each screen opens
    // with only what the button holds.
    EmergencyContactSyncBody none = new EmergencyContactSyncBody();
    none.DeviceNum = NO;
    new SettingRepository().syncEmergencyContactList(none).blockingFirst();
    tapCard(home, card);
    // The cast is unchecked and erased, so passing the wrong card number throws only where the
    // caller assigns the result.
    @SuppressWarnings("unchecked") T screen = (T) JobTestSupport.followNext();
    // Gives the screen time to load its data from the button and the backend.
    JobTestSupport.idle(1000);
    return screen;
  }

  static List<EmergencyContactItem> backendContacts() {
    // Reads the backend contact list for NO, blocking until the first result.
    return new SettingRepository().getEmergencyContactList(NO).blockingFirst().data;
  }

  static ItemSosEmergencyContactBinding contactRow(SosEmergencyContactSettingActivity screen, int i) {
    // The cast relies on the contact list using ContactListAdapter.Holder rows.
    return ((ContactListAdapter.Holder) row(screen.getBinding().rvContacts, i)).binding;
  }

  @After
  public void freeTheButtons() {
    unbindAll();
  }

  @Test
  public void addingAContactWithAnAreaCodeWritesItToTheButtonAndSyncsIt() {
    FakeBleDevice sos = DeviceTestSupport.sosNearby(NO);
    SosEmergencyContactSettingActivity screen = open(sos, 22);
    // With no contacts, the management toggle is hidden.
    assertEquals(View.GONE, screen.getBinding().tvManagement.getVisibility());
    tap(screen.getBinding().tvAdd);
    AddEmergencyContactDialog add = dialog(screen, "AddEmergencyContactDialog");
    tap(add.getViewBinding().tvAreaCode);
    SelectAreaCodeDialog codes = dialog(screen, "SelectAreaCodeDialog");
    // Row 1 of the area-code list is +49, and picking it closes the list.
    tap(row(codes.getViewBinding().rvAreaCode, 1).itemView);
    assertNull(dialog(screen, "SelectAreaCodeDialog"));
    assertEquals("+49", add.getViewBinding().tvAreaCode.getText().toString());
    add.getViewBinding().etName.setText("Anna");
    add.getViewBinding().etPhone.setText("1701234567");
    tap(add.getViewBinding().tvSave);

    assertNull(dialog(screen, "AddEmergencyContactDialog"));
    // Area code and number are joined without spaces and written to slot 2, the first contact
    // slot, while slot 3 stays empty.
    assertEquals("+491701234567", text(sos, 2));
    assertEquals("", text(sos, 3));
    assertEquals("Anna", contactRow(screen, 0).tvName.getText().toString());
    // The same number becomes emergencyPhone1 in the config, and the contact list synced to the
    // backend carries the name with it.
    assertEquals("+491701234567", backendConfig(NO).emergencyPhone1);
    List<EmergencyContactItem> synced = backendContacts();
    assertEquals(1, synced.size());
    assertEquals("Anna", synced.get(0).phoneName);
    assertEquals("+491701234567", synced.get(0).phoneNumber);
  }

  /** The sheet the system re-creates with the screen would answer the screen that is gone: it closes, and adding works on the new one. */
  @Test
  public void contactSheetOpenWhenTheScreenIsRecreatedClosesAndAddingStillWorks() {
    FakeBleDevice sos = DeviceTestSupport.sosNearby(NO);
    SosEmergencyContactSettingActivity screen = open(sos, 22);
    tap(screen.getBinding().tvAdd);
    assertNotNull(dialog(screen, "AddEmergencyContactDialog"));
    // recreate destroys the screen; a sheet restored by the system would still point at the old
    // screen, so the new screen must not show it.
    screen.recreate();
    JobTestSupport.idle(300);
    // The old reference points at the destroyed activity, so the new one is fetched from the
    // activity manager.
    screen = (SosEmergencyContactSettingActivity) NorvefenActivityManager.getTopActivity();
    assertNull(dialog(screen, "AddEmergencyContactDialog"));
    tap(screen.getBinding().tvAdd);
    AddEmergencyContactDialog add = dialog(screen, "AddEmergencyContactDialog");
    // No area code is picked, so the default +61 is put in front of the number.
    add.getViewBinding().etPhone.setText("412345678");
    tap(add.getViewBinding().tvSave);
    assertEquals("+61412345678", text(sos, 2));
  }

  @Test
  public void managingContactsDeletesAndReordersThemOnTheButton() {
    FakeBleDevice sos = DeviceTestSupport.sosNearby(NO);
    String[] phones = {"+861111111", "+862222222", "+863333333"};
    // Slots 2 to 4 are preloaded, and they appear as three list rows.
    for (int i = 0; i < 3; i++) sos.strings.put(2 + i, phones[i].getBytes(FakeBleDevice.GB2312));
    SosEmergencyContactSettingActivity screen = open(sos, 22);
    assertEquals(3, screen.contacts.size());
    tap(screen.getBinding().tvManagement);
    // Management mode switches the toggle to its exit label and shows the delete icons.
    assertEquals(screen.getString(R.string.sos_contact_exit), screen.getBinding().tvManagement.getText().toString());
    ItemSosEmergencyContactBinding first = contactRow(screen, 0);
    assertEquals(View.VISIBLE, first.ivDelete.getVisibility());
    tap(first.ivDelete);
    // Deleting the first contact moves the others up one slot and clears the last one, so the
    // button has no gap.
    assertEquals("+862222222", text(sos, 2));
    assertEquals("+863333333", text(sos, 3));
    assertEquals("", text(sos, 4));

    RecyclerView list = screen.getBinding().rvContacts;
    // The drag callback is driven by hand: onMove swaps rows 0 and 1, and clearView, which runs
    // when a drag ends, leads to the new order being written.
    SosContactDragCallback drag = new SosContactDragCallback(screen);
    RecyclerView.ViewHolder from = row(list, 0);
    assertTrue(drag.onMove(list, from, row(list, 1)));
    drag.clearView(list, from);
    // The button write and the backend sync follow the drop, and idling lets them finish.
    JobTestSupport.idle(700);
    assertEquals("+863333333", text(sos, 2));
    assertEquals("+862222222", text(sos, 3));
    // The backend gets the new order too: emergencyPhone1 and the second synced contact follow the
    // swap.
    assertEquals("+863333333", backendConfig(NO).emergencyPhone1);
    assertEquals("+862222222", backendContacts().get(1).phoneNumber);
  }

  @Test
  public void contactRulesRefuseASixthContactAndAnEmptyNumber() {
    FakeBleDevice sos = DeviceTestSupport.sosNearby(NO);
    SosEmergencyContactSettingActivity screen = open(sos, 22);
    tap(screen.getBinding().tvAdd);
    AddEmergencyContactDialog add = dialog(screen, "AddEmergencyContactDialog");
    add.getViewBinding().etName.setText("Nobody");
    // A save with a name but no number shows the phone hint toast, keeps the sheet open and writes
    // nothing to the button.
    tap(add.getViewBinding().tvSave);
    assertEquals(screen.getString(R.string.sos_phone_number_hint), toast());
    assertNotNull(dialog(screen, "AddEmergencyContactDialog"));
    assertEquals("", text(sos, 2));
    for (int i = 1; i <= 5; i++) {
      // The first pass reuses the sheet left open by the refused save, and later passes open a new
      // one.
      if (i > 1) tap(screen.getBinding().tvAdd);
      add = dialog(screen, "AddEmergencyContactDialog");
      add.getViewBinding().etPhone.setText("30000000" + i);
      tap(add.getViewBinding().tvSave);
    }
    // The fifth contact lands in slot 6, so the five contacts fill slots 2 to 6, each with +61 in
    // front.
    assertEquals("+61300000005", text(sos, 6));
    tap(screen.getBinding().tvAdd);
    // A sixth add is refused before any sheet opens: the max toast shows and the list stays at
    // five.
    assertEquals(screen.getString(R.string.sos_contact_max), toast());
    assertNull(dialog(screen, "AddEmergencyContactDialog"));
    assertEquals(5, screen.contacts.size());
  }

  /** A short number on the button, such as "000", is not taken for a saved contact whose number merely ends in it. */
  @Test
  public void shortNumberOnTheButtonShowsNoUnrelatedSavedName() {
    FakeBleDevice sos = DeviceTestSupport.sosNearby(NO);
    sos.strings.put(2, "+861111111".getBytes(FakeBleDevice.GB2312));
    sos.strings.put(3, "000".getBytes(FakeBleDevice.GB2312));
    // The saved contact is added after open(), because open() empties the backend list.
    SosEmergencyContactSettingActivity first = open(sos, 22);
    EmergencyContactSyncBody saved = new EmergencyContactSyncBody();
    saved.DeviceNum = NO;
    saved.Dtos.add(new EmergencyContactSyncBody.ContactDto("Anna", "0412345000"));
    new SettingRepository().syncEmergencyContactList(saved).blockingFirst();
    // A new screen launched with the same intent loads both the button's slots and the saved
    // contact.
    SosEmergencyContactSettingActivity screen = JobTestSupport.launch(SosEmergencyContactSettingActivity.class, first.getIntent());
    JobTestSupport.idle(1000);
    // Row 1 holds "000"; the saved number ends in 000 but is not treated as a match, so the name
    // falls back to a dash.
    assertEquals("-", contactRow(screen, 1).tvName.getText().toString());
    assertEquals("000", contactRow(screen, 1).tvPhone.getText().toString());
  }

  @Test
  public void firstAidNumberPickedFromTheListIsWrittenAndSaved() {
    FakeBleDevice sos = DeviceTestSupport.sosNearby(NO);
    SosMedicPhoneSettingActivity screen = open(sos, 21);
    // The screen starts with the number the button reported, the same 120 the dashboard showed.
    assertEquals("120", screen.getBinding().tvPhone.getText().toString());
    tap(screen.getBinding().rlPhone);
    SelectMedicPhoneDialog pick = dialog(screen, "SelectMedicPhoneDialog");
    RecyclerView phones = pick.getViewBinding().rvPhones;
    // The picker offers five numbers, and row 1 is 112.
    assertEquals(5, phones.getAdapter().getItemCount());
    tap(row(phones, 1).itemView);
    assertNull(dialog(screen, "SelectMedicPhoneDialog"));
    assertEquals("112", screen.getBinding().tvPhone.getText().toString());
    // Picking writes 112 to slot 1 on the button and to firstAid in the backend config, with no
    // separate save tap.
    assertEquals("112", text(sos, 1));
    assertEquals("112", backendConfig(NO).firstAid);
  }

  @Test
  public void voiceLanguagePickedFromTheButtonsOptionsIsWrittenAndSaved() {
    FakeBleDevice sos = DeviceTestSupport.sosNearby(NO);
    SosLanguageSettingActivity screen = open(sos, 23);
    // The current language comes from the button's setting and is shown by name.
    assertEquals("German", screen.getBinding().tvLanguage.getText().toString());
    tap(screen.getBinding().rlLanguage);
    SelectLanguageDialog pick = dialog(screen, "SelectLanguageDialog");
    // languageList is a static list on the dialog and holds three options here.
    assertEquals(3, SelectLanguageDialog.languageList.size());
    tap(row(pick.getViewBinding().rvLanguage, 1).itemView);
    assertEquals("English", screen.getBinding().tvLanguage.getText().toString());
    // Here the choice is written after the save tap: int key 16 gets 2 for English, the backend
    // config stores it as the text "2", and the screen closes.
    tap(screen.getBinding().tvSave);
    assertEquals(Integer.valueOf(2), sos.ints.get(16));
    assertEquals("2", backendConfig(NO).language);
    assertTrue(screen.isFinishing());
  }
}
