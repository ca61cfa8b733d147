package com.norvefen.aedmanage.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.norvefen.aedmanage.DeviceTestSupport;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.response.DeviceListItem;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.view.connect.ConnectDeviceActivity;
import com.norvefen.aedmanage.view.connect.ConnectFlowConstants;
import com.norvefen.aedmanage.view.connect.ConnectHomeActivity;
import com.norvefen.aedmanage.view.connect.ConnectHpPrepareActivity;
import com.norvefen.aedmanage.view.connect.ConnectPairActivity;
import com.norvefen.aedmanage.view.connect.ConnectPrepareActivity;
import com.norvefen.aedmanage.view.connect.ConnectSelectDeviceActivity;
import com.norvefen.aedmanage.view.home.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import com.norvefen.stubs.FakeBleDevice;

/** J8: add and bind an AED from the no-device screen. */
@RunWith(RobolectricTestRunner.class)
public class BindDeviceTest {
  @Test
  public void pairingCodeFindsDeviceBindsItAndOpensItsDashboard() {
    // The advertised serial ends in 100001, the six digits typed as the pairing code below.
    FakeBleDevice aed = DeviceTestSupport.aedNearby("M650A24100001");
    JobTestSupport.loginByPhone("13800000081");
    ConnectHomeActivity start = JobTestSupport.launch(ConnectHomeActivity.class);
    start.getBinding().connectBtn.performClick();
    ConnectSelectDeviceActivity select = (ConnectSelectDeviceActivity) JobTestSupport.followNext();
    select.pageBinding.cardH7H8.btnStartAdd.performClick();
    ConnectPrepareActivity prepare = (ConnectPrepareActivity) JobTestSupport.followNext();
    prepare.getBinding().tvNext.performClick();
    ConnectPairActivity pair = (ConnectPairActivity) JobTestSupport.followNext();
    String code = "100001";
    // Each digit goes into its own cell and no next button is pressed, so the connect screen
    // followed next is started by filling the cells.
    for (int i = 0; i < 6; i++) pair.getBinding().authCode.getEditTextAt(i).setText(code.substring(i, i + 1));
    JobTestSupport.idle(300);
    ConnectDeviceActivity connect = (ConnectDeviceActivity) JobTestSupport.followNext();
    // Binding ends by starting two screens; awaitStarted keeps idling until both are seen or 15
    // seconds pass.
    List<Intent> started = awaitStarted(15000);
    // get() throws if none of the started screens is the dashboard.
    Intent homeIntent = started.stream().filter(i -> i.getComponent().getClassName().equals(HomeActivity.class.getName())).findFirst().get();
    assertEquals(2, started.size());
    // The connect screen closes itself once the bind is done.
    assertTrue(connect.isFinishing());
    // The first frame written to the AED is op 0x01.
    assertEquals(0x01, aed.frames.get(0)[4]);
    assertEquals("M650A24100001", PreferenceSource.getAEDDeviceNo());
    assertEquals(1, PreferenceSource.getCurrentDeviceCategory());
    List<String> bound = new ArrayList<>();
    // Reads the first 20 bound devices back from the backend to confirm the bind reached it.
    for (DeviceListItem item : new SettingRepository().searchDeviceList(1, 20).blockingFirst().resolveList()) bound.add(item.deviceNum);
    assertTrue(bound.contains("M650A24100001"));
    // The dashboard opened after the bind takes the parameters read during the bind (fast path).
    HomeActivity home = JobTestSupport.launch(HomeActivity.class, homeIntent);
    // The dashboard fills its cards asynchronously, so this polls up to 40 times, about 10
    // seconds.
    for (int i = 0; i < 40 && home.cards.isEmpty(); i++) JobTestSupport.idle(250);
    assertFalse(home.cards.isEmpty());
    assertEquals("M650", home.aedConfig.aedDeviceModel);
  }

  @Test
  public void shortCodeIsRejectedAndAnUnknownDeviceShowsTheFailurePage() {
    DeviceTestSupport.aedNearby("M650A24199999");
    JobTestSupport.loginByPhone("13800000082");
    ConnectPairActivity pair = JobTestSupport.launch(ConnectPairActivity.class);
    // A four-character code is refused on the spot with a toast, and no screen is started.
    pair.getBinding().etInput.setText("1999");
    pair.getBinding().tvNext.performClick();
    assertEquals(pair.getString(R.string.toast_input_correct_device), toast());
    assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    // Starts the connect screen directly with a six-digit ending. Although a device with that
    // ending is advertised nearby, the screen shows its failure layout, toasts and starts nothing.
    ConnectDeviceActivity connect = JobTestSupport.launch(ConnectDeviceActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ConnectDeviceActivity.class).putExtra("device_end_no", "199999"));
    for (int i = 0; i < 40 && connect.getBinding().llConnectFail.getVisibility() != View.VISIBLE; i++) JobTestSupport.idle(250);
    assertEquals(View.VISIBLE, connect.getBinding().llConnectFail.getVisibility());
    assertNotNull(toast());
    assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  @Test
  public void hpCardTakesTheHpPreparationAndCarriesItsTypeToTheConnectScreen() {
    // There is no sign-in here; the HP path is checked only as far as the intent for the connect
    // screen.
    DeviceTestSupport.reset();
    ConnectSelectDeviceActivity select = JobTestSupport.launch(ConnectSelectDeviceActivity.class);
    select.pageBinding.cardHp.btnStartAdd.performClick();
    ConnectHpPrepareActivity prepare = (ConnectHpPrepareActivity) JobTestSupport.followNext();
    prepare.getBinding().tvNext.performClick();
    ConnectPairActivity pair = (ConnectPairActivity) JobTestSupport.followNext();
    assertEquals(ConnectFlowConstants.TYPE_HP, pair.deviceType);
    // The six-character HP code is accepted and passed on unchanged as device_end_no, with the HP
    // type as an extra.
    pair.getBinding().etInput.setText("HP1234");
    pair.getBinding().tvNext.performClick();
    Intent connect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ConnectDeviceActivity.class.getName(), connect.getComponent().getClassName());
    assertEquals("HP1234", connect.getStringExtra("device_end_no"));
    assertEquals(ConnectFlowConstants.TYPE_HP, connect.getIntExtra(ConnectFlowConstants.EXTRA_DEVICE_TYPE, 0));
  }

  /**
   * Returns the text of the latest toast, or null when none has been shown.
   */
  static String toast() {
    return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
  }

  /**
   * Drains every queued started intent on each pass, so both screens are kept even when they start
   * in the same pass; it returns fewer than two if the time runs out.
   */
  private static List<Intent> awaitStarted(long millis) {
    List<Intent> started = new ArrayList<>();
    for (long end = System.currentTimeMillis() + millis; started.size() < 2 && System.currentTimeMillis() < end; ) {
      JobTestSupport.idle(250);
      for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(next);
    }
    return started;
  }
}
