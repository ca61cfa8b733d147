/*
 * Opens the SOS dashboard against a fake button and checks what it reads, shows and saves, then
 * drives the firmware card and the unbind flow. Each test sets up the fake device before
 * DeviceTestSupport.openSosDashboard, because the dashboard reads it while opening. Later steps
 * tap views and fetch dialogs by tag through SosSupport helpers. The @After hook unbinds the
 * buttons after each test, so no test inherits a bound device.
 */
package com.norvefen.aedmanage.sos;

import static com.norvefen.aedmanage.sos.SosSupport.*;
import static org.junit.Assert.*;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import com.norvefen.aedmanage.DeviceTestSupport;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.HomeCard;
import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.data.model.remote.response.SosOtaUpdateInfo;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.util.SosOtaHelper;
import com.norvefen.aedmanage.view.dialog.CommonDialog;
import com.norvefen.aedmanage.view.dialog.SosConnectFailedDialog;
import com.norvefen.aedmanage.view.dialog.SosDeviceInfoDialog;
import com.norvefen.aedmanage.view.dialog.SosOtaFailedDialog;
import com.norvefen.aedmanage.view.dialog.SosOtaNewVersionDialog;
import com.norvefen.aedmanage.view.dialog.SosOtaUpToDateDialog;
import com.norvefen.aedmanage.data.model.remote.response.DeviceListItem;
import com.norvefen.aedmanage.view.connect.ConnectHomeActivity;
import com.norvefen.aedmanage.view.home.DeviceListActivity;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import com.norvefen.stubs.FakeBleDevice;

/** J23 SOS dashboard, J24 firmware download, J25 unbind. */
@RunWith(RobolectricTestRunner.class)
public class SosDashboardTest {

  /**
   * Linear search by card type that returns null when the dashboard lacks that card, so a later
   * .status or .showTip would throw.
   */
  static HomeCard card(SosHomeActivity home, int type) {
    for (HomeCard c : home.homeCards) if (c.cardType == type) return c;
    return null;
  }

  @After
  public void freeTheButtons() {
    unbindAll();
  }

  @Test
  public void dashboardReadsTheButtonShowsItsCardsAndSavesItsConfig() throws Exception {
    FakeBleDevice sos = DeviceTestSupport.sosNearby("SOS24200002");
    SosHomeActivity home = DeviceTestSupport.openSosDashboard(PHONE, sos);
    assertTrue(home.isDeviceConnected());
    List<Integer> types = new ArrayList<>();
    for (HomeCard c : home.homeCards) types.add(c.cardType);
    // Checks the exact order of card types, not just that they are present.
    assertEquals(Arrays.asList(22, 21, 23, 24, 10), types);
    // The value on card 21 matches the first-aid number that is later found saved in the backend.
    assertEquals("120", card(home, 21).status);
    // The firmware card puts a V before the button's version.
    assertEquals("V1.0.0.0", card(home, 24).status);
    assertEquals(View.VISIBLE, home.getBinding().tvCallHistory.getVisibility());
    assertEquals(View.GONE, home.getBinding().llConnectFailed.getVisibility());
    assertEquals(View.GONE, home.getBinding().llCardLoading.getVisibility());
    // The dashboard sends the config it read from the button to the backend, and these three
    // fields come back as the fake reports them.
    SosConfig saved = backendConfig("SOS24200002");
    assertEquals("120", saved.firstAid);
    assertEquals("Assist", saved.deviceType);
    assertEquals("cmnet", saved.apn);

    // The info dialog shows a model name that ends in the device type, and it shows the battery
    // view.
    tap(home.getBinding().tvMoreInfo);
    SosDeviceInfoDialog info = dialog(home, "SosDeviceInfoDialog");
    assertEquals("mySOS Assist", info.getViewBinding().tvModel.getText().toString());
    assertEquals(View.VISIBLE, info.getViewBinding().batteryView.getVisibility());
  }

  @Test
  public void bluetoothOffShowsTheFailureHelpAndRetryConnects() {
    FakeBleDevice sos = DeviceTestSupport.sosNearby("SOS24200003");
    // With the shadow adapter off before the dashboard opens, the first connection attempt fails.
    ShadowBluetoothAdapter adapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
    adapter.setEnabled(false);
    SosHomeActivity home = DeviceTestSupport.openSosDashboard(PHONE, sos);
    assertFalse(home.isDeviceConnected());
    assertEquals(View.VISIBLE, home.getBinding().llConnectFailed.getVisibility());
    tap(home.getBinding().tvConnectFailedWhy);
    SosConnectFailedDialog help = dialog(home, "SosConnectFailedDialog");
    // The first reason in the help dialog asks the user to turn on the phone's Bluetooth.
    assertEquals(home.getString(R.string.toast_open_phone_bluetooth), help.getViewBinding().tvReason1.getText().toString());

    // Bluetooth is back on before Retry, so the second attempt can connect.
    adapter.setEnabled(true);
    tap(help.getViewBinding().tvRetry);
    // Polls up to 40 times 250 ms, 10 s in all, and stops once the link is up; the 2 s after that
    // let the card reads and the bind finish.
    for (int i = 0; i < 40 && !home.isDeviceConnected(); i++) JobTestSupport.idle(250);
    JobTestSupport.idle(2000);
    assertTrue(home.isDeviceConnected());
    assertEquals(View.GONE, home.getBinding().llConnectFailed.getVisibility());
    assertEquals("120", card(home, 21).status);
    // The retried connection also binds the button: the backend device list now holds it with the
    // Assist type and an image URL ending in sos-assist.png.
    DeviceListItem bound = new SettingRepository().searchDeviceList(1, 10).blockingFirst().list.stream()
        .filter(d -> "SOS24200003".equals(d.deviceNum)).findFirst().get();
    assertEquals("Assist", bound.deviceType);
    assertTrue(bound.imgUrl.endsWith("sos-assist.png"));
  }

  @Test
  public void firmwareCardDownloadsThePackageTheBackendOffers() throws Exception {
    FakeBleDevice sos = DeviceTestSupport.sosNearby("SOS24200002");
    sos.strings.put(14, "1.0.5.0".getBytes(FakeBleDevice.GB2312));
    SosHomeActivity home = DeviceTestSupport.openSosDashboard(PHONE, sos);
    assertEquals(1, card(home, 24).showTip);
    tapCard(home, 24);
    SosOtaNewVersionDialog offer = dialog(home, "SosOtaNewVersionDialog");
    // The offer dialog names the version the backend offers.
    assertTrue(offer.getViewBinding().tvTitle.getText().toString().contains("V1.1.0.0"));
    tap(offer.getViewBinding().tvUpgrade);
    JobTestSupport.idle(1500);
    // The download is stored in the cache as sos_ota_ plus the version; opening it as a zip and
    // finding an entry named from device type and version shows that a whole package arrived.
    File file = new File(home.getCacheDir(), "sos_ota_1.1.0.0");
    try (ZipFile zip = new ZipFile(file)) {
      assertNotNull(zip.getEntry("Assist_1.1.0.0.bin"));
    }
    // After a success the toast appears and the progress dialog is closed.
    assertEquals(home.getString(R.string.sos_ota_update_success), toast());
    assertNull(dialog(home, "SosOtaProgressDialog"));

    // getValue returns the object the view model holds, so changing its url here sends the next
    // download to a file the backend lacks.
    SosOtaUpdateInfo gone = home.settingViewModel.getSosOtaUpdateInfo().getValue();
    gone.url = JobTestSupport.backend() + "files/ota/missing.zip";
    tapCard(home, 24);
    tap(((SosOtaNewVersionDialog) dialog(home, "SosOtaNewVersionDialog")).getViewBinding().tvUpgrade);
    JobTestSupport.idle(1500);
    SosOtaFailedDialog failed = dialog(home, "SosOtaFailedDialog");
    // The failure dialog shows the HTTP status, and the progress dialog is closed on this path
    // too.
    assertEquals("HTTP 404", failed.getViewBinding().tvMessage.getText().toString());
    assertNull(dialog(home, "SosOtaProgressDialog"));
  }

  @Test
  public void firmwareCardSaysUpToDateWhenTheButtonRunsTheOfferedVersion() {
    FakeBleDevice sos = DeviceTestSupport.sosNearby("SOS24200002");
    // With equal versions there is no tip, and tapping the card opens the up-to-date dialog in
    // place of the offer.
    sos.strings.put(14, "1.1.0.0".getBytes(FakeBleDevice.GB2312));
    SosHomeActivity home = DeviceTestSupport.openSosDashboard(PHONE, sos);
    assertEquals(0, card(home, 24).showTip);
    tapCard(home, 24);
    SosOtaUpToDateDialog upToDate = dialog(home, "SosOtaUpToDateDialog");
    assertTrue(upToDate.getViewBinding().tvVersion.getText().toString().contains("V1.1.0.0"));
    assertNull(dialog(home, "SosOtaNewVersionDialog"));
  }

  /** A button that reports no version is offered the update without a comparison. */
  @Test
  public void aButtonThatReportsNoVersionIsOfferedTheUpdate() {
    // The first two versions are equal, yet the call returns true because the third argument is
    // empty.
    assertTrue(SosOtaHelper.hasUpdate("1.1.0.0", "1.1.0.0", ""));
  }

  @Test
  public void unbindAfterConfirmFreesTheButtonAndLeavesTheDashboard() {
    FakeBleDevice sos = DeviceTestSupport.sosNearby("SOS24200001");
    SosHomeActivity home = DeviceTestSupport.openSosDashboard(PHONE, sos);
    // Unbinding goes through the common dialog's confirm button.
    tap(home.getBinding().tvUnbind);
    CommonDialog confirm = dialog(home, "CommonDialog");
    tap(confirm.getViewBinding().textSure);
    JobTestSupport.idle(1500);
    assertEquals(home.getString(R.string.unbind_success), toast());
    List<DeviceListItem> left = new SettingRepository().searchDeviceList(1, 10).blockingFirst().list;
    assertTrue(left.stream().noneMatch(d -> "SOS24200001".equals(d.deviceNum)));
    assertTrue(home.isFinishing());
    // The next screen depends on what is left: connect home when no device remains bound, the
    // device list otherwise.
    assertEquals(left.isEmpty() ? ConnectHomeActivity.class : DeviceListActivity.class, JobTestSupport.followNext().getClass());
  }
}
