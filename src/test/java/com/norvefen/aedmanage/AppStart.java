package com.norvefen.aedmanage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.norvefen.stubs.BackendStub;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import com.norvefen.stubs.FakeBleDevice;

/**
 * The start command (README): runs the app as on a phone, with Robolectric as the Android host, the
 * backend stand-in and an AED and an SOS device stand-in in reach. It launches the launcher activity,
 * lets the app route, prints the activity it shows and saves that screen to target/start.png. Not a
 * test: surefire only runs it when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
  @Test
  public void start() throws Exception {
    BackendStub.start();
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
    new FakeBleDevice("HeartSave-H8", "00:11:22:33:44:55", "M650+M650A24100001", false).advertise(adapter);
    new FakeBleDevice("SOS-Button", "00:11:22:33:44:66", "SOSS2+SOS24200002", true).advertise(adapter);
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Activity shown = launch(launch);
    for (int i = 0; i < 10; i++) {
      Thread.sleep(300);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null) {
        shown = launch(next);
      }
    }
    View root = shown.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/start.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Showing " + shown.getClass().getName() + "; screen saved to " + png.getAbsolutePath());
  }

  private static Activity launch(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
  }
}
