/*
 * Builds call records in the button's byte layout and feeds them either to the fake device or
 * straight to SosCallHistoryRecord.parse, then checks the history screen and the static filter
 * against them. The screen test reaches the history through the dashboard's call-history link and
 * waits for the read. It then drives the filter dialog, so each list it checks is the one left by
 * the last filter picked. The parse and filter tests skip the UI and pin the ordering, truncation,
 * duration text and category rules directly.
 */
package com.norvefen.aedmanage.sos;

import static com.norvefen.aedmanage.sos.SosSupport.*;
import static com.norvefen.aedmanage.data.model.local.SosCallHistoryRecord.*;
import static org.junit.Assert.*;

import android.view.View;
import com.norvefen.aedmanage.DeviceTestSupport;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.SosCallHistoryRecord;
import com.norvefen.aedmanage.databinding.ItemSosCallHistoryBinding;
import com.norvefen.aedmanage.view.dialog.SosCallHistoryFilterDialog;
import com.norvefen.aedmanage.view.sos.SosCallHistoryActivity;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.norvefen.stubs.FakeBleDevice;
import unnamed.SosCallHistoryViewHolder;

/** J32 call history read from the button, and the parsing, order and filter rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class SosCallHistoryTest {
  /** A call as the button stores it: serial, type, status, time (s, LE), duration (s, LE), phone. */
  static byte[] call(int serial, int type, int status, long time, int seconds, String phone) {
    // Each record is 10 bytes plus the phone: serial, type and status take one byte each, time
    // four, duration two, and a length byte comes before the number, so "120" makes a 13-byte
    // record.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(serial);
    out.write(type);
    out.write(status);
    // Little-endian: write(int) keeps only the low 8 bits, so time 300 (0x12C) becomes 0x2C, 0x01,
    // 0x00, 0x00.
    for (int i = 0; i < 4; i++) out.write((int) (time >> (8 * i)));
    // Duration also goes low byte first: 65 s gives 65 then 0, and 300 s would give 0x2C then
    // 0x01.
    out.write(seconds);
    out.write(seconds >> 8);
    // The length byte tells the parser where the number ends and the next record starts; an empty
    // phone writes just 0.
    out.write(phone.length());
    out.write(phone.getBytes(), 0, phone.length());
    return out.toByteArray();
  }

  /**
   * Keeps the records' order, so the list equality checks below test sorting as well as
   * membership.
   */
  static List<String> phones(List<SosCallHistoryRecord> records) {
    List<String> list = new ArrayList<>();
    for (SosCallHistoryRecord r : records) list.add(r.phoneNum);
    return list;
  }

  static ItemSosCallHistoryBinding shown(SosCallHistoryActivity screen, int i) {
    // The cast relies on the history list using SosCallHistoryViewHolder rows; their binding gives
    // direct access to each row's text views.
    return ((SosCallHistoryViewHolder) row(screen.getBinding().rvHistory, i)).binding;
  }

  static void pick(SosCallHistoryActivity screen, int which) {
    tap(screen.getBinding().ivFilter);
    SosCallHistoryFilterDialog d = dialog(screen, "SosCallHistoryFilterDialog");
    // Any value other than the two named filters taps the All option.
    tap(which == FILTER_MEDIC ? d.getViewBinding().tvMedic : which == FILTER_CONTACT ? d.getViewBinding().tvContact : d.getViewBinding().tvAll);
  }

  @Test
  public void callHistoryIsReadFromTheButtonNewestFirstAndFiltered() {
    FakeBleDevice sos = DeviceTestSupport.sosNearby("SOS24200002");
    // Clearing first means the screen can show only these three calls.
    sos.calls.clear();
    sos.calls.add(call(1, 0x01, STATUS_ANSWERED, 1700000000L, 65, "+491701234567"));
    sos.calls.add(call(2, 0x81, STATUS_ANSWERED, 1700000300L, 30, "120"));
    sos.calls.add(call(3, 0x00, STATUS_NO_ANSWER, 1700000600L, 0, "0301234567"));
    // The finally block unbinds even when an assertion fails, which the other two classes do in an
    // @After method.
    try {
      readAndFilter(DeviceTestSupport.openSosDashboard(PHONE, sos));
    } finally {
      unbindAll();
    }
  }

  static void readAndFilter(SosHomeActivity home) {
    tap(home.getBinding().tvCallHistory);
    SosCallHistoryActivity screen = (SosCallHistoryActivity) JobTestSupport.followNext();
    // Gives the read from the button time to finish before the list is inspected.
    JobTestSupport.idle(1500);
    // Newest first: serial 3 (time 1700000600) leads and serial 1 (1700000000) comes last, though
    // the device holds them in serial order.
    assertEquals(Arrays.asList("0301234567", "120", "+491701234567"), phones(screen.filteredRecords));
    // An unanswered call shows its status text, while the answered call in row 2 shows its 65 s
    // duration as "1 min 5 s" in that same view.
    assertEquals(screen.getString(R.string.call_status_no_answer), shown(screen, 0).tvStatus.getText().toString());
    assertEquals("14/11/2023 22:13:20", shown(screen, 2).tvTime.getText().toString());
    assertEquals("1 min 5 s", shown(screen, 2).tvStatus.getText().toString());

    // The 0x81 call is the only one in the first-aid view, and the 0x01 call is the only one under
    // contacts.
    pick(screen, FILTER_MEDIC);
    assertEquals(Arrays.asList("120"), phones(screen.filteredRecords));
    pick(screen, FILTER_CONTACT);
    assertEquals(Arrays.asList("+491701234567"), phones(screen.filteredRecords));
    // After the contact filter, row 0 is redrawn with that call's number as its title.
    assertEquals("+491701234567", shown(screen, 0).tvTitle.getText().toString());
    // With one matching record, the empty-list text stays hidden.
    assertEquals(View.GONE, screen.getBinding().tvEmpty.getVisibility());
  }

  @Test
  public void recordsParseNewestFirstAndATruncatedRecordIsDropped() {
    ByteArrayOutputStream data = new ByteArrayOutputStream();
    // The leading byte is written as the record count: it says four, but only three whole records
    // follow.
    data.write(4);
    for (byte[] c : new byte[][] {call(1, 1, 1, 100, 45, "111"), call(2, 1, 2, 300, 120, ""), call(3, 0, 1, 200, 125, "333")}) {
      data.write(c, 0, c.length);
    }
    // A fourth record cut off after one time byte; parse drops it instead of failing, which leaves
    // three records.
    data.write(new byte[] {4, 1, 1, 0}, 0, 4);
    List<SosCallHistoryRecord> records = SosCallHistoryRecord.parse(data.toByteArray());
    assertEquals(3, records.size());
    // Sorted by time, not by serial: serial 2 (time 300) comes first and serial 1 (time 100) last.
    assertEquals(300, records.get(0).callTimestamp);
    assertEquals(200, records.get(1).callTimestamp);
    assertEquals(100, records.get(2).callTimestamp);
    // A zero-length phone parses to an empty string.
    assertEquals("", records.get(0).phoneNum);
    assertEquals("333", records.get(1).phoneNum);
    // 125 s splits into 2 min and 5 s, while 45 s has no whole minute and shows seconds alone.
    assertEquals("2 min 5 s", records.get(1).formattedDuration());
    assertEquals("45 s", records.get(2).formattedDuration());
    // Type 1 reads as outgoing and type 0 does not.
    assertTrue(records.get(2).isOutgoing());
    assertFalse(records.get(1).isOutgoing());
  }

  @Test
  public void filtersSortCallsIntoContactAndFirstAid() {
    ByteArrayOutputStream data = new ByteArrayOutputStream();
    data.write(5);
    // Five calls under count byte 5, with type values 0x00, 0x01 and 0x80 and numbers that do and
    // do not match the lists below.
    for (byte[] c : new byte[][] {call(1, 0x01, 1, 500, 1, "+49 170 1234567"), call(2, 0x00, 1, 400, 1, "1701234567"),
        call(3, 0x00, 1, 300, 1, "234567"), call(4, 0x80, 1, 200, 1, "555"), call(5, 0x00, 1, 100, 1, "112")}) {
      data.write(c, 0, c.length);
    }
    List<SosCallHistoryRecord> all = SosCallHistoryRecord.parse(data.toByteArray());
    List<String> contacts = Arrays.asList("+491701234567");
    List<String> medic = Arrays.asList("112");
    assertEquals(5, filter(all, FILTER_ALL, contacts, medic).size());
    // Contacts: the spaced "+49 170 1234567" and the bare "1701234567" both match "+491701234567",
    // but "234567" does not, although it is a tail of it.
    assertEquals(Arrays.asList("+49 170 1234567", "1701234567"), phones(filter(all, FILTER_CONTACT, contacts, medic)));
    // First aid: the 0x80 call counts whatever its number, "112" counts by matching the medic
    // list, and newest-first order is kept.
    assertEquals(Arrays.asList("555", "112"), phones(filter(all, FILTER_MEDIC, contacts, medic)));
    // An unknown filter value gives an empty list rather than an error, and a null list does the
    // same.
    assertTrue(filter(all, 7, contacts, medic).isEmpty());
    assertTrue(filter(null, FILTER_ALL, contacts, medic).isEmpty());
  }
}
