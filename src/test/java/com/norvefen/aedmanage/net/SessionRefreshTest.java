/*
 * Checks how the app's HTTP client handles expired sessions against BackendStub. The tests shorten
 * token lifetimes through the system properties aed.stub.accessTtl and aed.stub.refreshTtl before
 * logging in. The first test expires only the access token and expects the device list to load
 * anyway with a new token. The second expires both tokens and expects a forced return to the login
 * screen. A property must be set before the login it should affect, and the After method clears
 * both.
 */
package com.norvefen.aedmanage.net;

import static org.junit.Assert.*;

import android.text.TextUtils;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.personal.PersonalJobsTest;
import com.norvefen.aedmanage.view.home.DeviceListActivity;
import com.norvefen.aedmanage.view.login.LoginActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Session keep-alive and forced logout (J46): ServiceGenerator's client against the stand-in's 401s. */
@RunWith(RobolectricTestRunner.class)
public class SessionRefreshTest {

  @After
  public void normalLifetimes() {
    // Both lifetimes are global system properties, so leaving either set would shorten the tokens
    // of every later login in this JVM.
    System.clearProperty("aed.stub.accessTtl");
    System.clearProperty("aed.stub.refreshTtl");
  }

  @Test
  public void j46_refusedAccessTokenIsRefreshedAndTheCallRepeated() throws Exception {
    String base = JobTestSupport.backend();
    JobTestSupport.loginByPhone(PersonalJobsTest.PHONE);
    // The AED is bound under a normal-lifetime session, so the device list has one entry to show
    // after the refresh.
    assertTrue(new SettingRepository().bindAed(PersonalJobsTest.AED).blockingFirst().success);
    // Only the second login gets the one-unit access lifetime; clearing the property right after
    // it leaves later logins unaffected.
    System.setProperty("aed.stub.accessTtl", "1");
    JobTestSupport.loginByPhone(PersonalJobsTest.PHONE);
    System.clearProperty("aed.stub.accessTtl");
    String expired = PreferenceSource.getAuthorization();
    Thread.sleep(1500);
    // A direct request shows the stored token is already refused before the app makes its own
    // call.
    assertEquals(401, PersonalJobsTest.status(base, expired));

    DeviceListActivity list = JobTestSupport.launch(DeviceListActivity.class);
    // The list's request meets the 401, and the test expects the token to be renewed, the request
    // repeated and the bound AED listed.
    JobTestSupport.idle(1500);
    assertEquals(PersonalJobsTest.AED, list.deviceAdapter.items.get(0).deviceNum);
    String renewed = PreferenceSource.getAuthorization();
    assertNotEquals(expired, renewed);
    assertEquals(200, PersonalJobsTest.status(base, renewed));
    // No screen was started, so the refresh did not fall back to the login screen.
    assertNull(PersonalJobsTest.nextScreen());
  }

  /** Refresh token expired too: the refresh fails, the session ends and the login screen says why. */
  @Test
  public void failedRefreshForcesLogoutToLoginScreen() throws Exception {
    System.setProperty("aed.stub.accessTtl", "1");
    System.setProperty("aed.stub.refreshTtl", "1");
    JobTestSupport.loginByPhone("13800004602");
    // 2100 ms outlasts both one-unit lifetimes, so the refresh attempt the list triggers also
    // fails.
    Thread.sleep(2100);
    DeviceListActivity list = JobTestSupport.launch(DeviceListActivity.class);
    JobTestSupport.idle(1500);
    assertEquals(LoginActivity.class.getName(), PersonalJobsTest.nextScreen());
    assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.login_expired)));
    assertTrue(TextUtils.isEmpty(PreferenceSource.getAuthorization()));
    assertTrue(list.isFinishing());
  }
}
