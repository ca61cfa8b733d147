package com.norvefen.aedmanage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.norvefen.aedmanage.data.model.remote.response.VerifyCodeResp;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.AccountRepository;
import com.norvefen.aedmanage.util.UploadHelper;
import com.norvefen.base.remote.Ret;
import com.norvefen.base.util.click.DoubleClickHelper;
import com.norvefen.stubs.BackendStub;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared set-up of the job tests: the backend stand-in, a signed-in user, the main looper, started screens. */
public final class JobTestSupport {
  private JobTestSupport() {}

  private static Application process;

  /**
   * Robolectric gives each test a new application but keeps static state: a new application starts
   * as a new process would, with an empty memory cache, click clock and storage client, and with a backend that knows
   * nobody yet.
   */
  private static void freshProcess() {
    if (process == RuntimeEnvironment.getApplication()) return;
    process = RuntimeEnvironment.getApplication();
    PreferenceSource.memorySource.clear();
    DoubleClickHelper.lastClickTime = -DoubleClickHelper.INTERVAL;
    UploadHelper.ossClient = null;
    UploadHelper.mOssData = null;
    UploadHelper.mOssDataResp = null;
    BackendStub.reset();
  }

  /** Starts the backend and NTP stand-ins (once per class loader) and points the app at them. */
  public static String backend() {
    freshProcess();
    try {
      return BackendStub.start();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** Lets real time pass for the app's background threads while the main looper runs what they post. */
  public static void idle(long millis) {
    long end = System.currentTimeMillis() + millis;
    do {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    } while (System.currentTimeMillis() < end);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Signs a phone user in, on an install the app has seen start before, through its own repository. */
  public static void loginByPhone(String phone) {
    backend();
    PreferenceSource.resetSessionIfInstallChanged();
    AccountRepository repository = new AccountRepository();
    Ret<VerifyCodeResp> sent = repository.sendVerifyCode(phone).blockingFirst();
    if (!sent.success) throw new IllegalStateException("code not sent: " + sent.msg);
    Ret<?> login = repository.login(phone, BackendStub.OUTBOX.get(phone), sent.data.codeId).blockingFirst();
    if (!login.success) throw new IllegalStateException("login refused: " + login.msg);
  }

  public static <T extends Activity> T launch(Class<T> type) {
    return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
  }

  public static <T extends Activity> T launch(Class<T> type, Intent intent) {
    freshProcess();
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    idle(300);
    return activity;
  }

  /** Starts the screen the app asked for last, as the system would; null when it asked for none. */
  public static Activity followNext() {
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    if (next == null) return null;
    try {
      return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
