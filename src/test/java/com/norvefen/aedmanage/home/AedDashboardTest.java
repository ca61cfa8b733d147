/*
 * Checks the AED dashboard against a FakeBleDevice whose integer keys are set before the dashboard
 * opens. openAedDashboard logs in, connects and loads the cards. The tests then read the built
 * HomeCard list through card() and read dialogs by their fragment tag. The Bluetooth test starts
 * with the adapter off; the connection only follows once the adapter is enabled, the device
 * advertises and the state-change broadcast is sent.
 */
package com.norvefen.aedmanage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.norvefen.aedmanage.DeviceTestSupport;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.HomeCard;
import com.norvefen.aedmanage.data.model.local.SelfCheckCard;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.view.home.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import com.norvefen.stubs.FakeBleDevice;

/** J9: the AED dashboard connects, reads the device and shows it. */
@RunWith(RobolectricTestRunner.class)
public class AedDashboardTest {
  @Test
  public void dashboardShowsWhatTheDeviceReportsAndItsBattery() {
    FakeBleDevice aed = DeviceTestSupport.aedNearby("M650A24100002");
    // The key values must be in place before openAedDashboard, which reads the device while it
    // connects.
    aed.ints.put(15, 3);
    aed.ints.put(30, 15);
    HomeActivity home = DeviceTestSupport.openAedDashboard("13800000091", aed);
    assertTrue(home.isAedConnected());
    assertTrue(home.getBinding().tvDeviceNo.getText().toString().contains("M650A24100002"));
    assertEquals(View.GONE, home.getBinding().llCardLoading.getVisibility());
    assertEquals("M650F", home.aedConfig.aedDeviceModel);
    assertEquals(home.getString(R.string.sound_large), card(home, HomeCard.MENU_TYPE_SOUND).status);
    assertEquals(home.getString(R.string.opened), card(home, HomeCard.MENU_TYPE_RECORD).status);
    // The device reports 4G and WLAN on (keys 32, 33).
    assertEquals(home.getString(R.string.mobile_network_and_wifi), card(home, HomeCard.MENU_TYPE_NET).status);
    // Firmware 2.1.0 is the latest for the M650F: no update offer.
    assertNull(home.getSupportFragmentManager().findFragmentByTag("VersionOTADialog"));

    // The tap opens DeviceInfoDialog, and the idle lets the fragment create its view before
    // getView is used.
    home.getBinding().tvMoreInfo.performClick();
    JobTestSupport.idle(500);
    View info = home.getSupportFragmentManager().findFragmentByTag("DeviceInfoDialog").getView();
    assertEquals("15%", ((TextView) info.findViewById(R.id.tv_battery_progress)).getText().toString());
    assertEquals(home.getString(R.string.change_battery_possible), ((TextView) info.findViewById(R.id.tv_charge_tip)).getText().toString());
  }

  @Test
  public void bluetoothOffShowsTheTipAndSwitchingItOnConnects() {
    FakeBleDevice aed = DeviceTestSupport.aedNearby("M650A24100001");
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(false);
    JobTestSupport.loginByPhone("13800000092");
    PreferenceSource.setAEDDeviceNo("M650A24100001");
    PreferenceSource.setAEDDeviceNoEndSix("100001");
    HomeActivity home = JobTestSupport.launch(HomeActivity.class);
    assertEquals(View.VISIBLE, home.getBinding().llConnectFailed.getVisibility());
    // No frames reached the device, so the dashboard did not talk to it while Bluetooth was off.
    assertTrue(aed.frames.isEmpty());

    ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
    // The device advertises again on the now-enabled adapter, so the dashboard can find it.
    aed.advertise(adapter);
    // This STATE_ON broadcast is what tells the dashboard that Bluetooth is back.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
        .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
    // Polls up to 40 times 250 ms (10 s) until cards appear; on timeout the loop just ends and the
    // assertions below report it.
    for (int i = 0; i < 40 && home.cards.isEmpty(); i++) JobTestSupport.idle(250);
    assertTrue(home.isAedConnected());
    assertEquals(View.GONE, home.getBinding().llConnectFailed.getVisibility());
    assertFalse(home.cards.isEmpty());
  }

  /** A weekly self check on a day past the week picker (keys 19-22) leaves the card without a time. */
  @Test
  public void selfCheckDayOutsideTheWeekShowsNoTime() {
    FakeBleDevice aed = DeviceTestSupport.aedNearby("M650A24100002");
    aed.ints.put(19, 1);
    aed.ints.put(20, 7);
    HomeActivity home = DeviceTestSupport.openAedDashboard("13800000093", aed);
    assertTrue(home.isAedConnected());
    // The cast relies on the self-check entry being built as a SelfCheckCard.
    SelfCheckCard check = (SelfCheckCard) card(home, HomeCard.MENU_TYPE_SELF_CHECK);
    // Only smallTime is left null; monthTime is still set.
    assertNull(check.smallTime);
    assertNotNull(check.monthTime);
  }

  /**
   * Returns the first card of the given type; home.cards holds plain objects, hence the casts. A
   * missing type fails the test and names the type number.
   */
  static HomeCard card(HomeActivity home, int type) {
    for (Object c : home.cards) if (((HomeCard) c).cardType == type) return (HomeCard) c;
    throw new AssertionError("no card " + type);
  }
}
