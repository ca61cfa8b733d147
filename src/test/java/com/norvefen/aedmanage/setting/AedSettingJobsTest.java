/*
 * Opens each AED setting screen from its dashboard card against a FakeBleDevice. Each test changes
 * values through bound views and bottom sheets, saves, and checks three places: what the fake
 * device received in its ints, strings and frames; what SettingRepository stores for the AED; and
 * the card status on the dashboard. JUnit makes a new instance per test, so device() creates the
 * fake and card() opens the dashboard lazily, once. A test that tweaks the fake must call device()
 * and change it before its first card(). click, save and pick reset the click throttle and idle
 * the looper, so each step has taken effect before the next assertion.
 */
package com.norvefen.aedmanage.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.norvefen.aedmanage.DeviceTestSupport;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.local.HomeCard;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.view.web.WebViewActivity;
import com.norvefen.aedmanage.view.home.HomeActivity;
import com.norvefen.aedmanage.view.setting.LanguageSettingActivity;
import com.norvefen.aedmanage.view.setting.LightSettingActivity;
import com.norvefen.aedmanage.view.setting.NetSettingActivity;
import com.norvefen.aedmanage.view.setting.NetSettingActivityNew;
import com.norvefen.aedmanage.view.setting.OtaSettingActivity;
import com.norvefen.aedmanage.view.setting.ShareAEDSettingActivity;
import com.norvefen.aedmanage.view.setting.ShelfCheckSettingActivity;
import com.norvefen.aedmanage.view.setting.SoundSettingActivity;
import com.norvefen.aedmanage.view.setting.TimeZoneSettingActivity;
import com.norvefen.aedmanage.view.setting.VideoRecordSettingActivity;
import com.norvefen.aedmanage.view.setting.VitalSignsSettingActivity;
import com.norvefen.aedmanage.view.setting.WifiSettingActivity;
import com.norvefen.base.util.click.DoubleClickHelper;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import com.norvefen.stubs.FakeBleDevice;

/** J10-J21: each AED setting screen, opened from its dashboard card, writes the device and keeps the value. */
@RunWith(RobolectricTestRunner.class)
public class AedSettingJobsTest {
  static final String PHONE = "13800000001";
  /**
   * Set by device(); card() creates one only while this is still null.
   */
  FakeBleDevice aed;
  /**
   * Opened on the first card() call and reused, so every card in one test shares one dashboard and
   * one connection.
   */
  HomeActivity home;

  FakeBleDevice device() {
    // Assigns the field too, so a test can adjust the fake before card() connects to it.
    return aed = DeviceTestSupport.aedNearby("M650A24100001");
  }

  /** Opens the dashboard (once) and the screen of its card of this type. */
  @SuppressWarnings("unchecked")
  <T extends Activity> T card(int type) {
    if (aed == null) device();
    if (home == null) home = DeviceTestSupport.openAedDashboard(PHONE, aed);
    // Waits up to 40 times 250 ms (about 10 s) for the dashboard's cards to arrive before opening
    // one.
    for (int n = 0; n < 40 && home.cards.isEmpty(); n++) JobTestSupport.idle(250);
    // Moves the shared last-click time a full INTERVAL before zero, so the card tap is never
    // within INTERVAL of an earlier click.
    DoubleClickHelper.lastClickTime = -DoubleClickHelper.INTERVAL;
    return (T) DeviceTestSupport.openCard(home, type);
  }

  static View item(RecyclerView rv, int position) {
    // Scrolling first and laying out at the measured height creates the holder for this position;
    // without that, findViewHolderForAdapterPosition returns null and itemView throws.
    rv.scrollToPosition(position);
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
    rv.layout(0, 0, 1080, rv.getMeasuredHeight());
    return rv.findViewHolderForAdapterPosition(position).itemView;
  }

  static void click(View v) {
    DoubleClickHelper.lastClickTime = -DoubleClickHelper.INTERVAL;
    v.performClick();
    // 300 ms of looper time lets the click's handlers, dialogs and short device exchanges finish.
    JobTestSupport.idle(300);
  }

  /** Saves, lets the device answer, the screen store the value and close. */
  static void save(View save) {
    click(save);
    // Adds 1500 ms to click's 300 ms, so the device's answer, the local store and the screen
    // closing all happen before the assertions.
    JobTestSupport.idle(1500);
  }

  /** A view of the bottom sheet the screen shows under this tag. */
  static <V extends View> V sheet(Activity a, String tag, int id) {
    DialogFragment f = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    assertNotNull(tag, f);
    // The view is searched in the dialog's window, so the sheet must be showing under that tag.
    return f.getDialog().findViewById(id);
  }

  /** Sets a picker sheet's columns and confirms. */
  static void pick(Activity a, String tag, int... values) {
    // One value drives the single picker, and two values drive picker1 then picker2; a third value
    // would index past ids.
    int[] ids = values.length == 1 ? new int[] {R.id.picker} : new int[] {R.id.picker1, R.id.picker2};
    for (int i = 0; i < values.length; i++) ((NumberPicker) sheet(a, tag, ids[i])).setValue(values[i]);
    click(sheet(a, tag, R.id.tv_ensure));
  }

  static String toast() {
    Toast t = ShadowToast.getLatestToast();
    // Returns null when no toast was shown or when its view is not a TextView.
    return t != null && t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : null;
  }

  static AedConfig local() {
    // Reads the config stored for the AED number kept in preferences, which is what the screen
    // saved locally.
    return new SettingRepository().getAedConfig(PreferenceSource.getAEDDeviceNo());
  }

  String status(int type) {
    for (Object c : home.cards) {
      // The first card of that type wins; null means the dashboard has no such card.
      if (((HomeCard) c).cardType == type) return ((HomeCard) c).status;
    }
    return null;
  }

  /** Parameter writes (ops 0x06/0x07) the device has received. */
  int writes() {
    int n = 0;
    // Byte 4 of each frame holds the op; only 6 and 7 are counted.
    for (byte[] f : aed.frames) if (f[4] == 6 || f[4] == 7) n++;
    return n;
  }

  String str(int key) {
    // Strings reach the device in GB2312, so they are decoded in the same charset.
    return new String(aed.strings.get(key), FakeBleDevice.GB2312);
  }

  @Test
  public void networkWithAcVersionSendsApnThenPriorityJ10() {
    NetSettingActivityNew s = card(HomeCard.MENU_TYPE_NET);
    assertEquals("cmnet", s.getBinding().etApn.getText().toString());
    assertTrue(s.getBinding().sc4g.isChecked() && s.getBinding().scWlan.isChecked());
    assertEquals(View.VISIBLE, s.getBinding().rlConnectType.getVisibility());
    click(s.getBinding().rlConnectType);
    // Choosing Wi-Fi in the priority sheet must update the row text before the save.
    click(sheet(s, "NetworkPriorityDialog", R.id.tvWifi));
    assertEquals(s.getString(R.string.wifi_first), s.getBinding().tvConnectType.getText().toString());
    s.getBinding().etApn.setText("internet");
    save(s.getBinding().tvSave);
    assertEquals("internet", str(9));
    // The 1 written under key 27 matches the networkPriority stored locally below.
    assertEquals(1, (int) aed.ints.get(27));
    assertTrue(s.isFinishing());
    assertEquals("internet", local().apn_data);
    assertEquals(1, local().networkPriority);
  }

  @Test
  public void networkWithoutAcVersionSendsSwitchAndPriorityJ10() {
    // Without string 128, the card opens NetSettingActivity instead of NetSettingActivityNew.
    // device() runs before card() so the change is in place when the dashboard connects.
    device().strings.remove(128);
    NetSettingActivity s = card(HomeCard.MENU_TYPE_NET);
    assertTrue(s.getBinding().scNet.isChecked());
    click(s.getBinding().rlConnectType);
    click(sheet(s, "NetworkPriorityDialog", R.id.tvWifi));
    save(s.getBinding().tvSave);
    assertEquals(1, (int) aed.ints.get(10));
    assertEquals(1, (int) aed.ints.get(27));
    assertTrue(s.isFinishing());
    assertEquals(1, local().networkPriority);
  }

  @Test
  public void wifiScanPickAndSendCredentialsJ11() {
    NetSettingActivityNew net = card(HomeCard.MENU_TYPE_NET);
    click(net.getBinding().tvWifi);
    // The request intent is peeked, not consumed, and kept so the result can be handed back to net
    // at the end.
    Intent opened = shadowOf(net).peekNextStartedActivityForResult().intent;
    WifiSettingActivity w = (WifiSettingActivity) JobTestSupport.followNext();
    assertEquals("wifi", w.getBinding().tvWifiName.getText().toString());
    // There are four results, but their BSSIDs come from SSID length: both Office entries get :06,
    // Lab gets :03 and the blank one gets :00. The list is expected to keep only Office and Lab.
    offerNetworks(w, scan("Office"), scan(""), scan("Lab"), scan("Office"));
    assertEquals(2, w.wifiList.size());
    // Position 1 is Lab, so the list keeps the scan order.
    click(item(sheet(w, "SelectWifiDialog", R.id.rv_wifi), 1));
    assertEquals("Lab", w.getBinding().tvWifiName.getText().toString());
    w.getBinding().etWifiPassword.setText("pass-1234");
    save(w.getBinding().tvSave);
    assertEquals("Lab", str(1));
    assertEquals("pass-1234", str(2));
    assertEquals(1, (int) aed.ints.get(32));
    assertEquals("Lab", local().net_wifi_name);
    assertTrue(w.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(w).getResultCode());
    // Robolectric does not route the result by itself, so it is handed to net with the intent
    // peeked above.
    shadowOf(net).receiveResult(opened, Activity.RESULT_OK, null);
    JobTestSupport.idle(500);
    assertEquals("Lab", net.getBinding().tvWifiStatus.getText().toString());
  }

  /** Wi-Fi on, these networks found, and the name row tapped so the screen scans and lists them. */
  static void offerNetworks(WifiSettingActivity w, ScanResult... results) {
    WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    // Wi-Fi is enabled and the results are set before the tap, so the screen's scan finds them
    // when the broadcast arrives.
    wm.setWifiEnabled(true);
    shadowOf(wm).setScanResults(Arrays.asList(results));
    click(w.getBinding().tvWifiName);
    // The broadcast marks the scan as finished, and the idle delivers it.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    JobTestSupport.idle(300);
  }

  static ScanResult scan(String ssid) {
    ScanResult r = new ScanResult();
    r.SSID = ssid;
    // The BSSID ends in the SSID's length: Lab gives 00:00:00:00:00:03. Names of equal length
    // share a BSSID, and a length of 10 or more adds a second digit.
    r.BSSID = "00:00:00:00:00:0" + ssid.length();
    return r;
  }

  @Test
  public void voiceLanguageSlotJ12() {
    // Set before card(), so slot 1 reads German and the sheet offers four entries, as asserted
    // below.
    device().languages = new byte[] {(byte) 0xF0, 0, 0, 0, 0, 0, 0, 0};
    LanguageSettingActivity s = card(HomeCard.MENU_TYPE_LANGUAGE);
    assertEquals("German", s.getBinding().tvLanguage1.getText().toString());
    click(s.getBinding().rlLanguage2);
    RecyclerView list = sheet(s, "SelectLanguageDialog", R.id.rv_language);
    assertEquals(4, list.getAdapter().getItemCount());
    click(item(list, 2));
    assertEquals("French", s.getBinding().tvLanguage2.getText().toString());
    save(s.getBinding().tvSave);
    // Picking French at position 2 sends 3 under key 12 and stores 3 as language2.
    assertEquals(3, (int) aed.ints.get(12));
    assertEquals(3, local().language2);
    assertTrue(s.isFinishing());
  }

  @Test
  public void volumeJ13() {
    SoundSettingActivity s = card(HomeCard.MENU_TYPE_SOUND);
    assertFalse(s.getBinding().scSwitch.isChecked());
    // The switch stays off and the large level is chosen.
    click(s.getBinding().llSoundLarge);
    save(s.getBinding().tvSave);
    // Both keys are sent, 0 under 16 and 3 under 15; the store keeps the level as the string "3".
    assertEquals(0, (int) aed.ints.get(16));
    assertEquals(3, (int) aed.ints.get(15));
    assertEquals("3", local().sound_level);
    assertTrue(s.isFinishing());
    assertEquals(home.getString(R.string.sound_large), status(HomeCard.MENU_TYPE_SOUND));
  }

  @Test
  public void recordingModeJ14() {
    VideoRecordSettingActivity s = card(HomeCard.MENU_TYPE_RECORD);
    assertTrue(s.getBinding().scSwitch.isChecked());
    // The starting mode is 1, and tapping video is expected to send and store 2.
    assertEquals(1, s.recordMode);
    click(s.getBinding().llRecordVideo);
    save(s.getBinding().tvSave);
    assertEquals(2, (int) aed.ints.get(17));
    assertEquals(2, local().video_recording);
    assertTrue(s.isFinishing());
    assertEquals(home.getString(R.string.opened), status(HomeCard.MENU_TYPE_RECORD));
  }

  @Test
  public void brightnessJ15() {
    LightSettingActivity s = card(HomeCard.MENU_TYPE_LIGHT);
    assertTrue(s.getBinding().scAutoAdjust.isChecked());
    assertEquals(View.GONE, s.getBinding().llHandAdjust.getVisibility());
    // Switching to manual shows the level row, which was GONE.
    click(s.getBinding().scHandAdjust);
    assertEquals(View.VISIBLE, s.getBinding().llHandAdjust.getVisibility());
    click(s.getBinding().llOutdoor);
    save(s.getBinding().tvSave);
    assertEquals(2, (int) aed.ints.get(18));
    assertEquals(2, local().screen_light);
    assertTrue(s.isFinishing());
    assertEquals(home.getString(R.string.outdoor), status(HomeCard.MENU_TYPE_LIGHT));
  }

  @Test
  public void publicSharingWithDisclaimerJ16() {
    ShareAEDSettingActivity s = card(HomeCard.MENU_TYP_SHARE_AED);
    assertFalse(s.getBinding().scExpropriate.isChecked());
    click(s.getBinding().tvDisclaimer);
    Intent page = shadowOf(s).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    // Turning sharing on shows the agreement row. Saving before ticking it is refused with a
    // toast, and key 28 stays 0.
    click(s.getBinding().rlExpropriate);
    assertEquals(View.VISIBLE, s.getBinding().llAgree.getVisibility());
    click(s.getBinding().tvSave);
    assertEquals(s.getString(R.string.agree_disclaimer), toast());
    assertEquals(0, (int) aed.ints.get(28));
    click(s.getBinding().cbAgree);
    save(s.getBinding().tvSave);
    assertEquals(1, (int) aed.ints.get(28));
    assertEquals(1, local().share_aed);
    // Sharing is also expected on the server for this AED number.
    assertTrue(new SettingRepository().getShareAed("M650A24100001").blockingFirst().data.toShare);
    assertTrue(s.isFinishing());
  }

  @Test
  public void selfCheckScheduleWithPickersJ17() {
    ShelfCheckSettingActivity s = card(HomeCard.MENU_TYPE_SELF_CHECK);
    assertEquals(s.cycleOptions[1], s.getBinding().tvShortShelfCheck.getText().toString());
    assertEquals(View.VISIBLE, s.getBinding().rlShortShelfCheckDate.getVisibility());
    click(s.getBinding().rlShortShelfCheck);
    pick(s, "PickerOneDialog", 0);
    // Picking index 0 hides the date row.
    assertEquals(View.GONE, s.getBinding().rlShortShelfCheckDate.getVisibility());
    click(s.getBinding().rlShortShelfCheckTime);
    pick(s, "PickerTwoDialog", 9, 15);
    assertEquals(s.hourOptions[9] + ":" + s.minuteOptions[15], s.getBinding().tvShortShelfCheckTime.getText().toString());
    click(s.getBinding().rlMonthShelfCheck);
    // Month index 27 is sent and stored as 28, while cycle 0, hour 9 and minute 15 go as picked;
    // the lists below trace all four.
    pick(s, "PickerOneDialog", 27);
    save(s.getBinding().tvSave);
    assertEquals(Arrays.asList(0, 9, 15, 28), Arrays.asList(aed.ints.get(19), aed.ints.get(21), aed.ints.get(22), aed.ints.get(23)));
    AedConfig c = local();
    assertEquals(Arrays.asList("0", "9", "15", "28"), Arrays.asList(c.minor_check_cycle, c.minor_check_hour, c.minor_check_minute, c.month_check));
    assertTrue(s.isFinishing());
  }

  @Test
  public void automaticOtaSwitchJ18() {
    OtaSettingActivity s = card(HomeCard.MENU_TYPE_OTA);
    assertFalse(s.getBinding().scOta.isChecked());
    click(s.getBinding().scOta);
    assertEquals(s.getString(R.string.ota_tip_on), s.getBinding().oatTip.getText().toString());
    save(s.getBinding().tvSave);
    assertEquals(1, (int) aed.ints.get(31));
    assertEquals(1, local().otaSwitch);
    assertTrue(s.isFinishing());
    assertEquals(home.getString(R.string.opened), status(HomeCard.MENU_TYPE_OTA));
  }

  @Test
  public void timeAndZoneJ20() {
    TimeZoneSettingActivity s = card(HomeCard.MENU_TYPE_TIMEZONE);
    // Saving before a zone is chosen is refused with a toast.
    click(s.getBinding().tvSave);
    assertEquals(s.getString(R.string.toast_select_time_zone), toast());
    // Device time is written in seconds; this value is the lower bound for the check below.
    long before = System.currentTimeMillis() / 1000;
    click(s.getBinding().tvTime);
    JobTestSupport.idle(1000);
    // The sync waits on the time fetch, so the idle here is longer than a click's.
    assertEquals(s.getString(R.string.time_async_success), toast());
    click(s.getBinding().rlZone);
    RecyclerView zones = sheet(s, "SelectTimeZoneDialog", R.id.rv_time_zone);
    // Linear search for the zone's index in the screen's list; if the zone is absent, the loop
    // runs past the end and throws.
    int china = 0;
    while (!"China Standard Time".equals(((com.norvefen.aedmanage.data.model.local.TimeZoneBean) s.timeZoneList.get(china)).tzName)) china++;
    click(item(zones, china));
    save(s.getBinding().tvSave);
    assertEquals("China Standard Time", str(3));
    assertEquals("GMT-08:00", str(4));
    byte[] t = aed.strings.get(7);
    // Reads four bytes little-endian: {0x10, 0x27, 0, 0} gives 0x2710 = 10000.
    long sent = (t[0] & 255L) | (t[1] & 255L) << 8 | (t[2] & 255L) << 16 | (t[3] & 255L) << 24;
    // The sent time must be within 60 s of the value taken before the sync.
    assertTrue(Math.abs(sent - before) < 60);
    assertEquals("China Standard Time", local().tzName);
    assertEquals("GMT-08:00", local().tzDetail);
    assertTrue(s.isFinishing());
  }

  @Test
  public void vitalSignsSyncJ21() {
    VitalSignsSettingActivity s = card(HomeCard.MENU_TYPE_VITAL_SIGNS);
    assertFalse(s.getBinding().scVitalSigns.isChecked());
    click(s.getBinding().scVitalSigns);
    save(s.getBinding().tvSave);
    assertEquals(1, (int) aed.ints.get(34));
    assertEquals(1, local().vital_signs_sync);
    assertTrue(s.isFinishing());
  }

  // Rules and error paths the setting jobs rest on.

  @Test
  public void languageConflictIsRefusedButEmptySlotsMayRepeat() {
    device().languages = new byte[] {(byte) 0xF0, 0, 0, 0, 0, 0, 0, 0};
    LanguageSettingActivity s = card(HomeCard.MENU_TYPE_LANGUAGE);
    // Counts the write frames so far; the refused save must add none.
    int frames = writes();
    click(s.getBinding().rlLanguage2);
    // Position 0 conflicts with slot 1, so the save shows the error toast.
    click(item(sheet(s, "SelectLanguageDialog", R.id.rv_language), 0));
    save(s.getBinding().tvSave);
    assertEquals(s.getString(R.string.select_language_error_tip), toast());
    assertEquals(frames, writes());
    click(s.getBinding().rlLanguage2);
    // Position 3 is accepted and sent as 0 under key 12.
    click(item(sheet(s, "SelectLanguageDialog", R.id.rv_language), 3));
    save(s.getBinding().tvSave);
    assertEquals(0, (int) aed.ints.get(12));
    assertTrue(s.isFinishing());
  }

  @Test
  public void selfCheckOutOfRangeValuesFallBackAndPickersOpenAtCurrent() {
    // Stores out-of-range values, 31 under key 23 and 9 under key 24; the screen is expected to
    // show the first month and year options instead.
    device().ints.put(23, 31);
    aed.ints.put(24, 9);
    ShelfCheckSettingActivity s = card(HomeCard.MENU_TYPE_SELF_CHECK);
    assertEquals(s.monthOptions[0], s.getBinding().tvMonthShelfCheck.getText().toString());
    // The time shows hourOptions[8] and minuteOptions[30]; the minute picker below opens at 30.
    assertEquals(s.hourOptions[8] + ":" + s.minuteOptions[30], s.getBinding().tvShortShelfCheckTime.getText().toString());
    assertEquals(s.yearOptions[0].replace(",", "\n"), s.getBinding().tvYearShelfCheck.getText().toString());
    click(s.getBinding().rlShortShelfCheckTime);
    assertEquals(30, ((NumberPicker) sheet(s, "PickerTwoDialog", R.id.picker2)).getValue());
    click(s.getBinding().rlShortShelfCheckDate);
    // The date picker opens at value 1.
    assertEquals(1, ((NumberPicker) sheet(s, "PickerOneDialog", R.id.picker)).getValue());
  }

  @Test
  public void refusedOrUnlinkedSaveKeepsTheOldValue() {
    OtaSettingActivity s = card(HomeCard.MENU_TYPE_OTA);
    click(s.getBinding().scOta);
    // The fake answers with op 0x87 and payload {1}. The screen is expected to show setting_fail,
    // keep the stored value and stay open.
    aed.send(0x87, new byte[] {1});
    JobTestSupport.idle(500);
    assertEquals(s.getString(R.string.setting_fail), toast());
    assertEquals(0, local().otaSwitch);
    assertFalse(s.isFinishing());
    // With the link down, the save is refused before any write, so key 31 on the device stays 0.
    com.norvefen.aedmanage.util.ble.AEDController.getInstance().disConnect();
    JobTestSupport.idle(500);
    save(s.getBinding().tvSave);
    assertEquals(s.getString(R.string.toast_aed_disconnect), toast());
    assertEquals(0, (int) aed.ints.get(31));
  }

  @Test
  public void networkSendsOnlyWhatChanged() {
    NetSettingActivityNew s = card(HomeCard.MENU_TYPE_NET);
    int frames = writes();
    // This changes only the fake, after the screen loaded; a resent priority would overwrite the
    // 5.
    aed.ints.put(27, 5);
    click(s.getBinding().scWlan);
    // Turning WLAN off hides the priority row.
    assertEquals(View.GONE, s.getBinding().rlConnectType.getVisibility());
    save(s.getBinding().tvSave);
    assertEquals(0, (int) aed.ints.get(32));
    assertEquals(5, (int) aed.ints.get(27));
    // Exactly one write frame means only the WLAN change was sent.
    assertEquals(frames + 1, writes());
    assertEquals(0, local().wlan_state);
    // Reopening the card and saving with nothing changed sends no frame, yet the screen still
    // closes.
    s = card(HomeCard.MENU_TYPE_NET);
    save(s.getBinding().tvSave);
    assertEquals(frames + 1, writes());
    assertTrue(s.isFinishing());
  }

  @Test
  public void wifiFromOldNetworkScreenSendsOnlyCredentials() {
    device().strings.remove(128);
    // On the old screen, key 32 is set to 0 before the dashboard opens.
    aed.ints.put(32, 0);
    NetSettingActivity net = card(HomeCard.MENU_TYPE_NET);
    click(net.getBinding().tvWifi);
    WifiSettingActivity w = (WifiSettingActivity) JobTestSupport.followNext();
    offerNetworks(w, scan(""));
    // A scan that finds only a blank SSID shows the empty-list toast.
    assertEquals(w.getString(R.string.toast_wifi_empty), toast());
    w.getBinding().etWifiPassword.setText("new-pass");
    save(w.getBinding().tvSave);
    assertEquals("new-pass", str(2));
    // Only the password is sent, and key 32 is left at 0.
    assertEquals(0, (int) aed.ints.get(32));
    assertTrue(w.isFinishing());
  }

  /** The device reads GB2312: the name's bytes and its length field are counted in that charset. */
  @Test
  public void chineseWifiNameReachesTheDeviceInGb2312() {
    NetSettingActivityNew net = card(HomeCard.MENU_TYPE_NET);
    click(net.getBinding().tvWifi);
    WifiSettingActivity w = (WifiSettingActivity) JobTestSupport.followNext();
    offerNetworks(w, scan("家里的网络"));
    click(item(sheet(w, "SelectWifiDialog", R.id.rv_wifi), 0));
    w.getBinding().etWifiPassword.setText("pass-1234");
    save(w.getBinding().tvSave);
    // str() decodes in GB2312, so equality shows that the name's bytes were encoded that way.
    assertEquals("家里的网络", str(1));
    assertTrue(w.isFinishing());
  }

  /** Opening the Wi-Fi screen before a save's answer must not block every later save. */
  @Test
  public void saveStillWorksAfterWifiScreenOpenedWhileAwaitingAnswer() {
    NetSettingActivityNew s = card(HomeCard.MENU_TYPE_NET);
    s.getBinding().etApn.setText("internet");
    DoubleClickHelper.lastClickTime = -DoubleClickHelper.INTERVAL;
    // The save and the Wi-Fi tap happen back to back, before the device answers.
    s.getBinding().tvSave.performClick();
    DoubleClickHelper.lastClickTime = -DoubleClickHelper.INTERVAL;
    s.getBinding().tvWifi.performClick();
    Intent opened = shadowOf(s).peekNextStartedActivityForResult().intent;
    // The answer to the first save arrives during this idle, while the Wi-Fi screen is open.
    JobTestSupport.idle(1500);
    assertEquals("internet", str(9));
    // The Wi-Fi screen is cancelled, and a second save must still be sent afterwards.
    shadowOf(s).receiveResult(opened, Activity.RESULT_CANCELED, null);
    JobTestSupport.idle(300);
    s.getBinding().etApn.setText("internet2");
    save(s.getBinding().tvSave);
    assertEquals("internet2", str(9));
    assertTrue(s.isFinishing());
  }

  @Test
  public void storedZoneIsShownAndTimeIsSentOnlyOnceFetched() {
    device().strings.put(3, "China Standard Time".getBytes(FakeBleDevice.GB2312));
    aed.strings.put(4, "GMT-08:00".getBytes(FakeBleDevice.GB2312));
    TimeZoneSettingActivity s = card(HomeCard.MENU_TYPE_TIMEZONE);
    // The stored zone name is shown by its display label.
    assertEquals("(UTC+08:00) Beijing, Chongqing, Hong Kong, Urumqi", s.getBinding().tvZone.getText().toString());
    String server = System.getProperty("aed.ntpServer");
    // Points the time server at a local address so the fetch fails; the finally block restores the
    // previous value.
    System.setProperty("aed.ntpServer", "127.0.0.1:9");
    try {
      click(s.getBinding().tvTime);
      // 4000 ms leaves time for the failing fetch to report.
      JobTestSupport.idle(4000);
    } finally {
      System.setProperty("aed.ntpServer", server);
    }
    assertEquals(s.getString(R.string.toast_network_exception), toast());
    save(s.getBinding().tvSave);
    // Key 7 is absent: no time was fetched, so the save writes none.
    assertFalse(aed.strings.containsKey(7));
    assertTrue(s.isFinishing());
  }

  @Test
  public void autoVolumeHidesLevelsAndSendsAuto() {
    SoundSettingActivity s = card(HomeCard.MENU_TYPE_SOUND);
    click(s.getBinding().scSwitch);
    // Auto volume hides the level row and sends 1 under key 16.
    assertEquals(View.GONE, s.getBinding().llHandAdjust.getVisibility());
    save(s.getBinding().tvSave);
    assertEquals(1, (int) aed.ints.get(16));
    assertEquals(home.getString(R.string.auto_adjust_1), status(HomeCard.MENU_TYPE_SOUND));
  }
}
