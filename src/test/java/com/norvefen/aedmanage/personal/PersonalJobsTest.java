/*
 * Drives the personal-centre, in-app web page, system-permission, log-viewer and log-export
 * screens under Robolectric. Each result is checked on screen and, where it applies, in
 * BackendStub. Tests log in or open an AED dashboard through JobTestSupport and DeviceTestSupport,
 * click bound views, run the main looper with idle, then inspect started intents, dialogs or
 * backend state. The static helpers at the end read the next started screen, a dialog's view
 * binding, the rows a log list draws, the HTTP status of a direct backend call and, by reflection,
 * the backend's user table. The session and log-upload tests reuse some of them.
 */
package com.norvefen.aedmanage.personal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.norvefen.aedmanage.DeviceTestSupport;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.databinding.DialogCommonBinding;
import com.norvefen.aedmanage.databinding.DialogLogoffAccountBinding;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.view.BaseDialogFragment;
import com.norvefen.aedmanage.view.SystemPermissionActivity;
import com.norvefen.aedmanage.view.home.HomeActivity;
import com.norvefen.aedmanage.view.home.PersonalActivity;
import com.norvefen.aedmanage.view.log.TestLogActivity;
import com.norvefen.aedmanage.view.login.LoginActivity;
import com.norvefen.aedmanage.view.web.WebViewActivity;
import com.norvefen.stubs.BackendStub;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import com.norvefen.stubs.FakeBleDevice;

/** Personal centre (J33-J36), in-app web page (J45), BLE log viewer (J41) and log export (J42). */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
  /** The dashboard tests (J41-J43) bind this AED to this phone. */
  public static final String AED = "M650A24100002", PHONE = "13800004100";

  /** The live log lines are kept in a static list that outlives Robolectric's per-test application. */
  @Before
  public void freshLogLines() {
    // Without this, lines logged by an earlier test could satisfy j41's contains checks before the
    // device has sent anything.
    Logger.mLogs.clear();
  }

  @Test
  public void j33_personalCentreShowsMaskedUserVersionAndOpensAgreement() {
    JobTestSupport.loginByPhone("13800003301");
    PersonalActivity p = JobTestSupport.launch(PersonalActivity.class);
    JobTestSupport.idle(300);
    // The masked form keeps the first three and last four digits: 13800003301 becomes 138****3301.
    assertEquals("138****3301", p.getBinding().tvPhone.getText().toString());
    assertTrue(p.getBinding().tvVersion.getText().toString().contains("1.0.6.31"));
    p.getBinding().rlUserAgreement.performClick();
    WebViewActivity web = (WebViewActivity) JobTestSupport.followNext();
    assertEquals(p.getString(R.string.software_licence), web.getBinding().toolbar.tvTitle.getText().toString());
    // The loaded URL is compared with the one CommonUtil builds for the same context, so the check
    // holds whatever that URL is.
    assertEquals(CommonUtil.getAgreementUrl(web), shadowOf(web.webView).getLastLoadedUrl());
  }

  @Test
  public void j45_privacyPageOpensInAppWebViewAndBackCloses() {
    JobTestSupport.loginByPhone("13800004501");
    PersonalActivity p = JobTestSupport.launch(PersonalActivity.class);
    p.getBinding().rlPrivacyPolicy.performClick();
    WebViewActivity web = (WebViewActivity) JobTestSupport.followNext();
    assertEquals(p.getString(R.string.legal_notice_privacy), web.getBinding().toolbar.tvTitle.getText().toString());
    assertEquals(CommonUtil.getPrivacyUrl(web), shadowOf(web.webView).getLastLoadedUrl());
    // Besides the URL, the page must have JavaScript enabled and its own WebViewClient set.
    assertTrue(web.webView.getSettings().getJavaScriptEnabled());
    assertNotNull(shadowOf(web.webView).getWebViewClient());
    web.getBinding().toolbar.ivBack.performClick();
    assertTrue(web.isFinishing());
  }

  @Test
  public void j34_logoutConfirmEndsSessionOnServerAndOpensLogin() throws Exception {
    String base = JobTestSupport.backend();
    JobTestSupport.loginByPhone("13800003401");
    // The token is kept from before logout so the last step can show that the server itself no
    // longer accepts it.
    String token = PreferenceSource.getAuthorization();
    PersonalActivity p = JobTestSupport.launch(PersonalActivity.class);
    p.getBinding().tvLogout.performClick();
    JobTestSupport.idle(200);
    // Looks the confirmation dialog up by its fragment tag; it exists only after the click and the
    // short idle above.
    DialogCommonBinding d = dialog(p, "CommonDialog");
    assertEquals(p.getString(R.string.logout_confirm), d.textTitle.getText().toString());
    d.textSure.performClick();
    JobTestSupport.idle(800);
    assertEquals(LoginActivity.class.getName(), nextScreen());
    assertTrue(p.isFinishing());
    assertTrue(TextUtils.isEmpty(PreferenceSource.getAuthorization()));
    // A 401 on a direct call shows that the logout reached the server, not only local storage.
    assertEquals(401, status(base, token));
  }

  @Test
  public void j35_deleteAccountRemovesUserFromBackendAndOpensLogin() throws Exception {
    JobTestSupport.loginByPhone("13800003501");
    // This precondition is read from the backend's own user table, so the later assertFalse shows
    // a deletion rather than a user who never existed.
    assertTrue(backendHasPhone("13800003501"));
    PersonalActivity p = JobTestSupport.launch(PersonalActivity.class);
    p.getBinding().rlLogoffAccount.performClick();
    JobTestSupport.idle(200);
    DialogLogoffAccountBinding d = dialog(p, "LogoffAccountDialog");
    d.textSure.performClick();
    JobTestSupport.idle(800);
    assertFalse(backendHasPhone("13800003501"));
    assertEquals(LoginActivity.class.getName(), nextScreen());
    assertTrue(TextUtils.isEmpty(PreferenceSource.getLoginId()));
  }

  @Test
  public void j36_systemPermissionsShowLiveBluetoothAndCameraGrant() {
    JobTestSupport.loginByPhone("13800003601");
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(false);
    // Bluetooth was switched off in the shadow adapter before the screen opens, so its first
    // render shows the go_open prompt.
    PersonalActivity p = JobTestSupport.launch(PersonalActivity.class);
    p.getBinding().rlSystemPermission.performClick();
    SystemPermissionActivity s = (SystemPermissionActivity) JobTestSupport.followNext();
    assertEquals(s.getString(R.string.go_open), s.binding2.tvBle.getText().toString());
    assertEquals(s.getString(R.string.go_grant), s.binding2.tvCamera.getText().toString());

    ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
    // The intent carries no EXTRA_STATE. The assertion below expects the label to follow the
    // adapter, which was just enabled.
    s.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
    JobTestSupport.idle(100);
    assertEquals(s.getString(R.string.turned_on), s.binding2.tvBle.getText().toString());

    s.binding2.layoutCamera.performClick();
    PermissionsRequest request = shadowOf(s).getLastRequestedPermission();
    assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
    // The grant is recorded in the shadow application before the callback runs, so a permission
    // check made there sees CAMERA granted. The 0 in the results array is
    // PackageManager.PERMISSION_GRANTED.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    s.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
    assertEquals(s.getString(R.string.granted), s.binding2.tvCamera.getText().toString());
  }

  @Test
  public void j41_logViewerShowsBleLinesLiveAndClears() {
    FakeBleDevice aed = DeviceTestSupport.aedNearby(AED);
    HomeActivity home = DeviceTestSupport.openAedDashboard(PHONE, aed);
    assertTrue(home.isAedConnected());
    home.getBinding().ivProduct.performClick();
    TestLogActivity log = (TestLogActivity) JobTestSupport.followNext();
    JobTestSupport.idle(1200);
    assertTrue(rows(log).stream().anyMatch(l -> l.contains("onDeviceReady")));
    log.getBinding().tvClearLog.performClick();
    // rows() reads the laid-out list, so zero rows means the adapter was emptied, not just hidden.
    assertEquals(0, rows(log).size());
    // The fake AED sends a frame with op 0x81 and an empty payload; the test expects a new
    // aedHandshakeSuccess line while the screen is open.
    aed.send(0x81, new byte[0]);
    JobTestSupport.idle(1200);
    assertTrue(rows(log).stream().anyMatch(l -> l.contains("aedHandshakeSuccess")));
  }

  @Test
  public void j42_logExportSharesZipOfLogFilesThroughFileProvider() throws Exception {
    HomeActivity home = DeviceTestSupport.openAedDashboard(PHONE, DeviceTestSupport.aedNearby(AED));
    Set<String> logs = new HashSet<>();
    // These are the log file names present before export; the shared zip must hold exactly this
    // set.
    for (File f : new File(Logger.LOG_PATH).listFiles()) logs.add(f.getName());
    assertFalse(logs.isEmpty());
    assertEquals(View.VISIBLE, home.getBinding().tvLogExport.getVisibility());
    home.getBinding().tvLogExport.performClick();
    // The export must start a chooser that wraps an ACTION_SEND intent, not the send intent
    // directly.
    Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("application/zip", send.getType());
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("com.norvefen.aedmanage.fileprovider", uri.getAuthority());
    assertTrue(uri.getPath(), uri.getPath().matches("/cache/aed_log_\\d+\\.zip"));
    Set<String> zipped = new HashSet<>();
    // Strips the /cache/ prefix to find the same file under getCacheDir(): /cache/aed_log_17.zip
    // maps to cacheDir/aed_log_17.zip.
    File shared = new File(home.getCacheDir(), uri.getPath().substring("/cache/".length()));
    try (ZipInputStream zip = new ZipInputStream(new FileInputStream(shared))) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) zipped.add(e.getName());
    }
    // Comparing sets ignores order and repeats, but it fails on any missing or extra name.
    assertEquals(logs, zipped);
  }

  public static String nextScreen() {
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // Robolectric removes the intent it returns, so each call reports the next started screen
    // once; null means nothing was started.
    return next == null ? null : next.getComponent().getClassName();
  }

  @SuppressWarnings("unchecked")
  static <T> T dialog(FragmentActivity a, String tag) {
    BaseDialogFragment<?> d = (BaseDialogFragment<?>) a.getSupportFragmentManager().findFragmentByTag(tag);
    assertNotNull(tag, d);
    // The unchecked cast lets callers choose the binding type; a wrong type surfaces as a
    // ClassCastException at the caller's assignment.
    return (T) d.getViewBinding();
  }

  /** The log lines the list draws. */
  static List<String> rows(TestLogActivity a) {
    RecyclerView rv = a.getBinding().rvLog;
    // A fixed, exact 1080 by 8000 px size makes the list lay out rows as child views; rows beyond
    // that height are not returned.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 8000);
    List<String> out = new ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_log)).getText().toString());
    return out;
  }

  /** HTTP status the backend stand-in gives an authorised call with this Authorization value. */
  public static int status(String base, String authorization) throws Exception {
    // Page 1 of the device list search serves as a probe that needs authorization; only the status
    // code is read.
    HttpURLConnection c = (HttpURLConnection) new URL(base + "api/deviceList/search?Page=1&PageSize=10").openConnection();
    c.setRequestProperty("Authorization", authorization);
    // getResponseCode returns 4xx codes such as 401 without throwing, so callers can assert them.
    return c.getResponseCode();
  }

  static boolean backendHasPhone(String phone) throws Exception {
    // users is a static BackendStub field read by reflection; each of its values is a map with a
    // phone entry.
    Field users = BackendStub.class.getDeclaredField("users");
    users.setAccessible(true);
    // Calling phone.equals(...) gives false, not an exception, for a user whose phone entry is
    // missing.
    for (Object u : ((Map<?, ?>) users.get(null)).values()) if (phone.equals(((Map<?, ?>) u).get("phone"))) return true;
    return false;
  }
}
