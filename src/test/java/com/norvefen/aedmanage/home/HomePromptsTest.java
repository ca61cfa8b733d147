/*
 * Tests the prompts the dashboard shows when it opens. The firmware test connects to a
 * FakeBleDevice through DeviceTestSupport and taps the update button in VersionOTADialog. The two
 * agreement tests open HomeActivity for a newly logged-in phone after DeviceTestSupport.reset and
 * act on PrivacyUpdateDialog. Each outcome is checked against the backend through the
 * repositories, not only on screen.
 */
package com.norvefen.aedmanage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.norvefen.aedmanage.DeviceTestSupport;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.response.PrivacyResp;
import com.norvefen.aedmanage.data.source.local.repository.AccountRepository;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.view.home.HomeActivity;
import com.norvefen.aedmanage.view.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import com.norvefen.stubs.FakeBleDevice;

/** J19 (firmware-update offer) and J22 (new agreement/privacy versions) on the AED dashboard. */
@RunWith(RobolectricTestRunner.class)
public class HomePromptsTest {
  @Test
  public void newerFirmwareIsOfferedAndTheUpdateIsOrdered() {
    FakeBleDevice aed = DeviceTestSupport.aedNearby("M650A24100001");
    HomeActivity home = DeviceTestSupport.openAedDashboard("13800000191", aed);
    DialogFragment offer = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("VersionOTADialog");
    assertTrue(((TextView) offer.getView().findViewById(R.id.text_title)).getText().toString().contains("1.1.0"));
    offer.getView().findViewById(R.id.upgrade_now).performClick();
    // Gives the update request time to return before the toast is read.
    JobTestSupport.idle(1000);
    assertEquals(home.getString(R.string.version_ota_success),
        ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    // A set lastUpdateTask shows that the backend recorded the ordered update.
    assertNotNull(new SettingRepository().getOTAVersion("M650A24100001").blockingFirst().data.lastUpdateTask);
  }

  @Test
  public void acceptingTheNewVersionsIsStored() {
    HomeActivity home = openHome("13800000192");
    prompt(home).getView().findViewById(R.id.upgrade_now).performClick();
    JobTestSupport.idle(1000);
    PrivacyResp now = new AccountRepository().getVersionContent("13800000192", null).blockingFirst().data;
    // After accepting, neither version flag is set any more.
    assertFalse(now.privacy_flag || now.user_flag);
    assertNull(home.getSupportFragmentManager().findFragmentByTag("PrivacyUpdateDialog"));
  }

  @Test
  public void decliningTheNewVersionsSignsOut() {
    HomeActivity home = openHome("13800000193");
    prompt(home).getView().findViewById(R.id.not_upgrade).performClick();
    JobTestSupport.idle(500);
    // The login screen is started from the application context, so the intent is read from the
    // application's shadow rather than the activity's.
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(home.isFinishing());
    assertNull(new AccountRepository().getLoginUser());
  }

  /**
   * Each caller passes its own phone number, so one test's acceptance does not affect the other.
   */
  private static HomeActivity openHome(String phone) {
    DeviceTestSupport.reset();
    JobTestSupport.loginByPhone(phone);
    return JobTestSupport.launch(HomeActivity.class);
  }

  private static DialogFragment prompt(HomeActivity home) {
    // Waits for the dialog to show before the lookup, then checks it is the version 3 prompt.
    JobTestSupport.idle(500);
    DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("PrivacyUpdateDialog");
    assertTrue(((TextView) dialog.getView().findViewById(R.id.content)).getText().toString().contains("version 3"));
    return dialog;
  }
}
