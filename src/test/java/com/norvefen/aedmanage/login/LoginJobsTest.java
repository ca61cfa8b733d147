/*
 * Runs the start-up and login journeys through real activities under Robolectric, reading the
 * codes and links the backend sends from BackendStub.OUTBOX. The helpers carry the shared timing.
 * tap runs 600 ms of main-looper time before each click. nextScreen polls the started-activity
 * queue without consuming it. routeFromStartup drains that queue before launching StartupActivity,
 * so only its own routing is seen. Accounts are made through AccountRepository and activated by
 * opening the mailed link over HTTP, which must answer 200.
 */
package com.norvefen.aedmanage.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.norvefen.aedmanage.AedApplication;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.response.EmailRegisterResp;
import com.norvefen.aedmanage.data.source.local.ObjectBox;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.AccountRepository;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.databinding.ActivityLoginBinding;
import com.norvefen.aedmanage.databinding.ActivityRegisterEmailAccountBinding;
import com.norvefen.aedmanage.util.ServiceGenerator;
import com.norvefen.aedmanage.util.SharedPreferencesUtil;
import com.norvefen.aedmanage.view.dialog.UserPrivacyDialog;
import com.norvefen.aedmanage.view.login.ActivateAccountActivity;
import com.norvefen.aedmanage.view.login.LoginActivity;
import com.norvefen.aedmanage.view.login.RegisterEmailAccountActivity;
import com.norvefen.aedmanage.view.login.StartupActivity;
import com.norvefen.base.remote.Ret;
import com.norvefen.base.util.NorvefenActivityManager;
import com.norvefen.stubs.BackendStub;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Process start (J0), start-up routing (J1), privacy consent (J2), phone (J3) and e-mail (J4) login,
 * registration (J5), password reset (J6), and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
  /** Each test starts as a new process with the backend stand-in up (JobTestSupport). */
  @Before
  public void freshProcess() {
    JobTestSupport.backend();
  }

  @Test
  public void j0_applicationFromManifestSetsUpLoggerStoreHttpAndTracker() {
    AedApplication app = (AedApplication) RuntimeEnvironment.getApplication();
    // getInstance returns the manifest-created application object itself.
    assertSame(app, AedApplication.getInstance());
    assertFalse(ObjectBox.get().isClosed());
    assertNotNull(ServiceGenerator.httpClient);
    StartupActivity start = JobTestSupport.launch(StartupActivity.class);
    // Launching one activity makes it the tracked top activity and sets the active count to 1.
    assertSame(start, NorvefenActivityManager.getTopActivity());
    assertEquals(1, app.activeActivityCount);
  }

  @Test
  public void j1_newInstallStartsOnLogin() {
    assertEquals("LoginActivity", routeFromStartup());
  }

  @Test
  public void j1_signedInUserGoesToAddDeviceListOrDashboard() {
    JobTestSupport.loginByPhone("13900001101");
    // Logged in with no bound device, start-up routes to ConnectHomeActivity; once one SOS device
    // is bound, it routes to the list.
    assertEquals("ConnectHomeActivity", routeFromStartup());
    Ret<?> bound = new SettingRepository().bindSos("SOS24200001", "Connect").blockingFirst();
    assertTrue(bound.msg, bound.success);
    // The finally block unbinds the device even if an assertion fails, because bound devices
    // outlive the test.
    try {
      assertEquals("DeviceListActivity", routeFromStartup());
      PreferenceSource.setHelpNum("SOS24200001");
      PreferenceSource.setAEDDeviceNo("SOS24200001");
      // With the help number and device number set, category 2 routes to the SOS dashboard and
      // category 1 to the AED dashboard.
      PreferenceSource.setCurrentDeviceCategory(2);
      assertEquals("SosHomeActivity", routeFromStartup());
      PreferenceSource.setCurrentDeviceCategory(1);
      assertEquals("HomeActivity", routeFromStartup());
    } finally {
      new SettingRepository().unbindDevice(2, "SOS24200001").blockingFirst();
    }
  }

  @Test
  public void installChangeEndsTheSessionAndStartsOnLogin() {
    JobTestSupport.loginByPhone("13900001201");
    // A stored version code that differs from the installed one counts as an install change, so
    // login id and authorization are cleared.
    SharedPreferencesUtil.setEditor(RuntimeEnvironment.getApplication(), "app_version_code", 10600);
    assertEquals("LoginActivity", routeFromStartup());
    assertEquals("", PreferenceSource.getLoginId());
    assertEquals("", PreferenceSource.getAuthorization());
    // Once the session has been reset, the check returns false, so the reset happens only once for
    // each change.
    assertFalse(PreferenceSource.resetSessionIfInstallChanged());
    JobTestSupport.loginByPhone("13900001201");
    SharedPreferencesUtil.setEditor(RuntimeEnvironment.getApplication(), "app_build_type", "");
    assertTrue("an install from before the check, with a login, resets", PreferenceSource.resetSessionIfInstallChanged());
    assertNull(new AccountRepository().getLoginUser());
  }

  @Test
  public void j2_privacyDialogShowsOnFirstUseAndAgreeingTicksTheBox() {
    LoginActivity login = JobTestSupport.launch(LoginActivity.class);
    // The dialog appears shortly after launch, hence the idle before the lookup.
    JobTestSupport.idle(300);
    com.norvefen.aedmanage.view.dialog.UserPrivacyDialog dialog = (com.norvefen.aedmanage.view.dialog.UserPrivacyDialog)
        login.getSupportFragmentManager().findFragmentByTag("UserPrivacyDialog");
    assertNotNull(dialog);
    assertFalse(login.getBinding().cbPrivacyAgreement.isChecked());
    dialog.getViewBinding().confirmButton.performClick();
    JobTestSupport.idle(300);
    assertTrue(login.getBinding().cbPrivacyAgreement.isChecked());
    assertNull(login.getSupportFragmentManager().findFragmentByTag("UserPrivacyDialog"));
    // Agreeing clears the first-use flag, which is why the second launch below shows no dialog.
    assertFalse(PreferenceSource.isFirstUse());
    LoginActivity again = JobTestSupport.launch(LoginActivity.class);
    JobTestSupport.idle(300);
    assertNull(again.getSupportFragmentManager().findFragmentByTag("UserPrivacyDialog"));
  }

  /** The system re-creates the showing dialog when it re-creates the screen (rotation, process death). */
  @Test
  public void j2_privacyDialogSurvivesRecreationOfTheLoginScreen() {
    LoginActivity login = JobTestSupport.launch(LoginActivity.class);
    JobTestSupport.idle(300);
    assertNotNull(login.getSupportFragmentManager().findFragmentByTag("UserPrivacyDialog"));
    // recreate destroys and rebuilds the activity; the fragment manager restores the showing
    // dialog into the new instance.
    login.recreate();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    // The new instance is taken from the activity manager, because recreate returns no handle to
    // it.
    LoginActivity again = (LoginActivity) NorvefenActivityManager.getTopActivity();
    assertNotSame(login, again);
    UserPrivacyDialog dialog = (UserPrivacyDialog) again.getSupportFragmentManager().findFragmentByTag("UserPrivacyDialog");
    assertNotNull(dialog);
    dialog.getViewBinding().confirmButton.performClick();
    JobTestSupport.idle(300);
    assertTrue("agreeing after re-creation still ticks the box", again.getBinding().cbPrivacyAgreement.isChecked());
    assertNull(again.getSupportFragmentManager().findFragmentByTag("UserPrivacyDialog"));
  }

  @Test
  public void j3_phoneLoginWithSmsCodeRoutesOn() {
    String phone = "13900001301";
    LoginActivity login = openLogin();
    ActivityLoginBinding b = login.getBinding();
    b.cbPrivacyAgreement.setChecked(true);
    b.etPhoneNo.setText(phone);
    // The consent box and phone number are set first; without consent, asking for a code only
    // shows a toast, as the next test checks.
    tap(b.tvGetVerify);
    JobTestSupport.idle(600);
    assertEquals(login.getString(R.string.code_send_success), toast());
    // The code is read from what the backend sent to this phone.
    b.etVerifyCode.setText(BackendStub.OUTBOX.get(phone));
    tap(b.tvLogin);
    assertEquals("ConnectHomeActivity", nextScreen());
    assertEquals(phone, new AccountRepository().getLoginUser().phone);
  }

  @Test
  public void codeCooldownPhoneChangeAndThreeWrongCodes() {
    String phone = "13900001401";
    LoginActivity login = openLogin();
    ActivityLoginBinding b = login.getBinding();
    tap(b.tvGetVerify);
    // The checks run in this order: consent first, then phone number, then whether a code was
    // requested.
    assertEquals(login.getString(R.string.agree_licence_china), toast());
    b.cbPrivacyAgreement.setChecked(true);
    tap(b.tvLogin);
    assertEquals(login.getString(R.string.please_input_phone), toast());
    b.etPhoneNo.setText(phone);
    b.etVerifyCode.setText("123456");
    tap(b.tvLogin);
    assertEquals(login.getString(R.string.please_get_verify_code_first), toast());
    tap(b.tvGetVerify);
    JobTestSupport.idle(600);
    // After a code is sent, the button is disabled and shows a countdown ending in "s".
    assertFalse(b.tvGetVerify.isEnabled());
    assertTrue(b.tvGetVerify.getText().toString().endsWith("s"));
    // put returns the code that was sent and leaves the marker "none", so any second send within
    // the cooldown would replace that marker.
    String code = BackendStub.OUTBOX.put(phone, "none");
    tap(b.tvGetVerify);
    JobTestSupport.idle(400);
    assertEquals("no second code within the cooldown", "none", BackendStub.OUTBOX.get(phone));
    // Running 61 s of looper time lets the countdown finish and re-enables the button.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    assertTrue(b.tvGetVerify.isEnabled());
    assertEquals(login.getString(R.string.get_verify_code), b.tvGetVerify.getText().toString());
    // The wrong code is the real code plus one, wrapped at 1000000 and padded to six digits:
    // 999999 becomes 000000, so it never equals the real code.
    String wrong = String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
    for (int i = 0; i < 3; i++) {
      b.etVerifyCode.setText(wrong);
      tap(b.tvLogin);
      JobTestSupport.idle(600);
      // After each wrong try the login button is enabled again for another attempt.
      assertTrue(b.tvLogin.isEnabled());
    }
    b.etVerifyCode.setText(code);
    tap(b.tvLogin);
    JobTestSupport.idle(300);
    assertEquals("three wrong codes spend the code", login.getString(R.string.please_get_verify_code_first), toast());
    // Changing the number clears the code field and lifts the cooldown for the new number.
    b.etPhoneNo.setText("13900001402");
    assertEquals("", b.etVerifyCode.getText().toString());
    assertTrue("a new number may ask for a code at once", b.tvGetVerify.isEnabled());
  }

  @Test
  public void j4_emailLoginRoutesOn() {
    String email = "j4.user@example.com";
    emailAccount(email, "secret123");
    LoginActivity login = openLogin();
    ActivityLoginBinding b = login.getBinding();
    // Switches the form to e-mail login, which hides the phone fields.
    tap(b.llReplaceTypeEmail);
    assertEquals(View.VISIBLE, b.llEmailLogin.getVisibility());
    assertEquals(View.GONE, b.llMobileLogin.getVisibility());
    b.cbPrivacyAgreement.setChecked(true);
    b.etEmail.setText(email);
    b.etPassword.setText("secret123");
    tap(b.tvLogin);
    assertEquals("ConnectHomeActivity", nextScreen());
    assertEquals(email, new AccountRepository().getLoginUser().email);
  }

  @Test
  public void emailChecksAndRefusedLogins() {
    emailAccount("checks.user@example.com", "secret123");
    // This account is registered but never activated through the mail link.
    new AccountRepository().emailRegister("inactive.user@example.com", "secret123").blockingFirst();
    LoginActivity login = openLogin();
    ActivityLoginBinding b = login.getBinding();
    tap(b.llReplaceTypeEmail);
    b.cbPrivacyAgreement.setChecked(true);
    b.etPassword.setText("secret123");
    // An empty e-mail is refused before any format check.
    tap(b.tvLogin);
    assertEquals(login.getString(R.string.input_email_hint), toast());
    // Each of these strings fails the e-mail format check and gives only the format toast.
    for (String bad : new String[] {"no-at-sign", "a@b", "a..b@example.com", "user@example.com."}) {
      b.etEmail.setText(bad);
      tap(b.tvLogin);
      JobTestSupport.idle(300);
      assertEquals(bad, login.getString(R.string.please_input_correct_email), toast());
    }
    b.etEmail.setText("checks.user@example.com");
    b.etPassword.setText("wrong-pass1");
    tap(b.tvLogin);
    JobTestSupport.idle(600);
    // These two texts are the backend's refusals, shown as the toast.
    assertEquals("wrong e-mail or password", toast());
    b.etEmail.setText("inactive.user@example.com");
    b.etPassword.setText("secret123");
    tap(b.tvLogin);
    JobTestSupport.idle(600);
    assertEquals("account not activated", toast());
    assertTrue(b.tvLogin.isEnabled());
    // None of the refused logins started a screen.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    RegisterEmailAccountActivity register = JobTestSupport.launch(RegisterEmailAccountActivity.class);
    ActivityRegisterEmailAccountBinding r = register.getBinding();
    r.etEmail.setText("not-an-email");
    // The activate button is enabled only once both fields are filled; the e-mail format is
    // checked only on tap.
    assertFalse("needs a password too", r.tvActivateAccount.isEnabled());
    r.etPassword.setText("secret123");
    assertTrue(r.tvActivateAccount.isEnabled());
    tap(r.tvActivateAccount);
    JobTestSupport.idle(300);
    assertEquals(register.getString(R.string.please_input_correct_email), toast());
  }

  @Test
  public void j5_emailRegistrationSendsActivationMail() throws Exception {
    String email = "j5.user@example.com";
    LoginActivity login = openLogin();
    tap(login.getBinding().llReplaceTypeEmail);
    tap(login.getBinding().registerAccount);
    RegisterEmailAccountActivity register = (RegisterEmailAccountActivity) JobTestSupport.followNext();
    assertEquals(register.getString(R.string.activate_account), register.getBinding().tvActivateAccount.getText().toString());
    register.getBinding().etEmail.setText(email);
    register.getBinding().etPassword.setText("secret123");
    tap(register.getBinding().tvActivateAccount);
    assertEquals("ActivateAccountActivity", nextScreen());
    ActivateAccountActivity activate = (ActivateAccountActivity) JobTestSupport.followNext();
    assertTrue(activate.getBinding().tvDesc.getText().toString().contains(email));
    JobTestSupport.idle(300);
    // emailLogin treats a thrown refusal as false, so this confirms the account is not yet active.
    assertFalse("not active before the mail link", emailLogin(email, "secret123"));
    // The first link is kept so it can be compared with the resent one.
    String mail = BackendStub.OUTBOX.get(email);
    tap(activate.getBinding().tvActivateFail);
    JobTestSupport.idle(600);
    assertEquals(activate.getString(R.string.send_successfully), toast());
    assertNotEquals("resend mails a new link", mail, BackendStub.OUTBOX.get(email));
    // Opening the new link over HTTP activates the account.
    assertEquals(200, open(BackendStub.OUTBOX.get(email)));
    assertTrue(emailLogin(email, "secret123"));
    tap(activate.getBinding().tvActivateSuccess);
    // The success button leads back to the login screen.
    assertEquals(LoginActivity.class.getName(), shadowOf(activate).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void j6_passwordResetMailSetsTheNewPassword() throws Exception {
    String email = "j6.user@example.com";
    emailAccount(email, "oldpass123");
    LoginActivity login = openLogin();
    tap(login.getBinding().llReplaceTypeEmail);
    login.getBinding().etEmail.setText(email);
    // The typed e-mail is carried over to the reset screen, as the next assertion shows.
    tap(login.getBinding().tvForgotPassword);
    RegisterEmailAccountActivity reset = (RegisterEmailAccountActivity) JobTestSupport.followNext();
    assertEquals(email, reset.getBinding().etEmail.getText().toString());
    reset.getBinding().etPassword.setText("newpass456");
    tap(reset.getBinding().tvActivateAccount);
    assertEquals("ActivateAccountActivity", nextScreen());
    ActivateAccountActivity page = (ActivateAccountActivity) JobTestSupport.followNext();
    assertEquals(page.getString(R.string.reset_password), page.getBinding().tvPageTitle.getText().toString());
    assertEquals(200, open(BackendStub.OUTBOX.get(email)));
    assertTrue(emailLogin(email, "newpass456"));
    // The old password no longer works after the reset link has been opened.
    assertFalse(emailLogin(email, "oldpass123"));
  }

  static LoginActivity openLogin() {
    // Marks first use as done so the privacy dialog does not open over the login screen.
    PreferenceSource.setFirstUse(false);
    return JobTestSupport.launch(LoginActivity.class);
  }

  /** Launches the launcher screen and returns the screen it routes to. */
  static String routeFromStartup() {
    // Drains every intent left from earlier launches, so nextScreen sees only the routing of this
    // start-up.
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {}
    JobTestSupport.launch(StartupActivity.class);
    // Gives start-up 2 s of looper time before its routing is read.
    JobTestSupport.idle(2000);
    return nextScreen();
  }

  /** Waits for the app to start a screen and returns its simple name (left in the queue). */
  static String nextScreen() {
    // Polls up to 50 times 200 ms (10 s). peek leaves the intent queued, so followNext or
    // getNextStartedActivity can still take it. Returns null if no screen was started.
    for (int i = 0; i < 50; i++) {
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
      if (next != null) {
        String name = next.getComponent().getClassName();
        // Keeps only the part after the last dot, e.g. LoginActivity.
        return name.substring(name.lastIndexOf('.') + 1);
      }
      JobTestSupport.idle(200);
    }
    return null;
  }

  static void tap(View v) {
    // Runs 600 ms of main-looper time first, letting earlier work finish and keeping successive
    // taps apart.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    v.performClick();
  }

  static String toast() {
    Toast t = ShadowToast.getLatestToast();
    // Null when no toast has been shown; otherwise the text of the latest toast, which may come
    // from an earlier step.
    return t == null ? null : ((TextView) t.getView()).getText().toString();
  }

  /**
   * Returns the HTTP status of a request to the link, and closes the connection whether or not the
   * request fails.
   */
  static int open(String link) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
    try {
      return c.getResponseCode();
    } finally {
      c.disconnect();
    }
  }

  static boolean emailLogin(String email, String password) {
    try {
      return new AccountRepository().emailLogin(email, password).blockingFirst().success;
    } catch (RuntimeException refused) {
      return false;
    }
  }

  /** An activated e-mail account, made through the app's repository and the mailed link. */
  static void emailAccount(String email, String password) {
    AccountRepository repository = new AccountRepository();
    Ret<EmailRegisterResp> reg = repository.emailRegister(email, password).blockingFirst();
    // If registration fails, nothing more is done, and the account is left as it already was.
    if (reg.success) {
      // Asks for the activation mail and then opens its link; a 200 status means the account is
      // active.
      repository.sendEmailVerification(reg.data.userId, email).blockingFirst();
      try {
        assertEquals(200, open(BackendStub.OUTBOX.get(email)));
      } catch (Exception e) {
        // Wrapped because this helper declares no checked exceptions.
        throw new IllegalStateException(e);
      }
    }
  }
}
