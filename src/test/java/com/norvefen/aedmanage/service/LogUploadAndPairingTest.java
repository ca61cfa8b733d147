/*
 * Checks the periodic log upload job and the Bluetooth pairing receiver. The upload tests start
 * LogService's job by hand, as the scheduler would, and wait for it to report finished. They then
 * read what the job stored from BackendStub's static object map, the LOGAED_Helper zips left
 * beside the log folder and the stored upload time. The pairing tests send the system's ordered
 * pairing-request broadcast for the connected AED and for other devices. They then read the PIN
 * and the confirmation the shadow devices received.
 */
package com.norvefen.aedmanage.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import com.norvefen.aedmanage.DeviceTestSupport;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.personal.PersonalJobsTest;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.view.home.HomeActivity;
import com.norvefen.stubs.BackendStub;
import com.norvefen.stubs.FakeBleDevice;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;

/** Periodic log upload (J43) and Bluetooth PIN pairing (J44). */
@RunWith(RobolectricTestRunner.class)
public class LogUploadAndPairingTest {

  @Test
  public void j43_dashboardSchedulesLogJobWhichUploadsLogZipAndDeletesIt() throws Exception {
    HomeActivity home = DeviceTestSupport.openAedDashboard(PersonalJobsTest.PHONE, DeviceTestSupport.aedNearby(PersonalJobsTest.AED));
    // Opening the dashboard must already have registered job id 1 with the scheduler.
    JobInfo job = ((JobScheduler) home.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
    assertEquals(LogService.class.getName(), job.getService().getClassName());
    assertTrue(job.isPeriodic());
    List<String> uploaded = upload();
    assertEquals(1, uploaded.size());
    String key = uploaded.get(0);
    // The key is /aed-media/log/LOGAED_Helper followed by 14 digits and .zip.
    assertTrue(key, key.matches("/aed-media/log/LOGAED_Helper\\d{14}\\.zip"));
    Set<String> entries = new HashSet<>();
    try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(store().get(key)))) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) entries.add(e.getName());
    }
    assertFalse(entries.isEmpty());
    // Every zipped name must be a file in the log folder; containsAll lets the folder hold more
    // files than the zip.
    assertTrue(Arrays.asList(new File(Logger.LOG_PATH).list()).containsAll(entries));
    // The zip is removed once it is uploaded, so none is left waiting beside the log folder.
    assertEquals("the uploaded zip is deleted", 0, zips().length);
    assertTrue(PreferenceSource.getLogUploadTime() > 0);
  }

  /** A refused upload keeps its zip and its time; after an upload the job does nothing for 10 minutes. */
  @Test
  public void logJobKeepsZipWhenUploadRefusedAndWaitsTenMinutesAfterUpload() throws Exception {
    // The backend is running but nobody is logged in, so the upload in this first half is expected
    // to be refused.
    JobTestSupport.backend();
    // Writes a line so there is log content to zip; the idle lets the logger finish writing it.
    Logger.i("LogUploadAndPairingTest", "a line to upload");
    JobTestSupport.idle(300);
    int zipsBefore = zips().length;
    // The job still starts and finishes, but it stores nothing.
    assertTrue(upload().isEmpty());
    JobTestSupport.idle(300);
    // The refused zip stays on disk, one more than before.
    assertEquals(zipsBefore + 1, zips().length);
    // A value of 0 means no upload time was recorded, so the ten-minute wait does not apply yet.
    assertEquals(0, PreferenceSource.getLogUploadTime());
    // Leftover zips are removed so the later count of zero reflects only the second run.
    for (File z : zips()) z.delete();

    JobTestSupport.loginByPhone("13800004301");
    assertEquals(1, upload().size());
    int stored = store().size();
    // A second run comes straight after a successful upload; its return value is not checked here.
    Robolectric.buildService(LogService.class).create().get().onStartJob(null);
    JobTestSupport.idle(1000);
    assertEquals(0, zips().length);
    // An unchanged store size means the second run uploaded nothing.
    assertEquals(stored, store().size());
  }

  /** Within ten minutes of an upload the job has no work, so it must not be left running for the scheduler. */
  @Test
  public void logJobWithinTenMinutesOfUploadReportsNoPendingWork() throws Exception {
    JobTestSupport.loginByPhone("13800004302");
    PreferenceSource.setLogUploadTime(System.currentTimeMillis());
    // Returning false tells the scheduler that no work is still running for this job.
    assertFalse(Robolectric.buildService(LogService.class).create().get().onStartJob(null));
  }

  @Test
  public void j44_manifestPinReceiverAnswersPairingRequestsOfTheConnectedDevice() {
    Application app = RuntimeEnvironment.getApplication();
    // The manifest must declare PinReceiver as the first receiver that matches the pairing-request
    // action.
    assertEquals(PinReceiver.class.getName(),
        app.getPackageManager().queryBroadcastReceivers(new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST), 0).get(0).activityInfo.name);
    FakeBleDevice nearby = DeviceTestSupport.aedNearby(PersonalJobsTest.AED);
    assertTrue(DeviceTestSupport.openAedDashboard(PersonalJobsTest.PHONE, nearby).isAedConnected());
    BluetoothDevice aed = nearby.device;
    // Variant 3 from the connected AED is expected to get a confirmation and no PIN.
    pairingRequest(aed, 3);
    assertNull(shadowOf(aed).getPin());
    assertEquals(Boolean.TRUE, shadowOf(aed).getPairingConfirmation());
    // Variant 0, BluetoothDevice.PAIRING_VARIANT_PIN, is expected to get the PIN bytes checked
    // below.
    pairingRequest(aed, 0);
    assertArrayEquals("599999".getBytes(), shadowOf(aed).getPin());
  }

  /** Another device asking to pair while the AED is connected gets neither the PIN nor a confirmation. */
  @Test
  public void pairingRequestsOfOtherDevicesAreLeftToTheSystem() {
    assertTrue(DeviceTestSupport.openAedDashboard(PersonalJobsTest.PHONE, DeviceTestSupport.aedNearby(PersonalJobsTest.AED)).isAedConnected());
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    // Two addresses other than the AED's, one for each variant.
    BluetoothDevice pin = adapter.getRemoteDevice("00:11:22:33:44:01");
    BluetoothDevice consent = adapter.getRemoteDevice("00:11:22:33:44:02");
    pairingRequest(pin, 0);
    pairingRequest(consent, 3);
    assertNull(shadowOf(pin).getPin());
    assertNull(shadowOf(pin).getPairingConfirmation());
    assertNull(shadowOf(consent).getPairingConfirmation());
  }

  /** Sends the system's ordered pairing request of that variant for the device. */
  static void pairingRequest(BluetoothDevice device, int variant) {
    // The broadcast is ordered, as the system sends this action; the null permission lets any
    // receiver get it.
    RuntimeEnvironment.getApplication().sendOrderedBroadcast(new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST)
        .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, variant), null);
    // Delivery is queued, so the looper must run before the shadows are read.
    JobTestSupport.idle(100);
  }

  /** Runs the job as the scheduler would and returns the object-store keys it added. */
  static List<String> upload() throws Exception {
    Set<String> before = new HashSet<>(store().keySet());
    LogService service = Robolectric.buildService(LogService.class).create().get();
    // True means the job goes on after onStartJob returns, so completion is read from the shadow.
    assertTrue(service.onStartJob(null));
    ShadowJobService shadow = Shadow.extract(service);
    // Polls at most 40 times, 250 ms apart (about 10 s), and stops as soon as the job reports
    // finished.
    for (int i = 0; i < 40 && !shadow.getIsJobFinished(); i++) JobTestSupport.idle(250);
    assertTrue(shadow.getIsJobFinished());
    List<String> added = new ArrayList<>(store().keySet());
    // Removing the keys that existed before the run leaves only what this run added.
    added.removeAll(before);
    return added;
  }

  /** Log zips waiting beside the LOG folder. */
  static File[] zips() {
    // Zips are made in the parent of LOG_PATH, not inside it; listFiles returns null if that
    // parent does not exist.
    return new File(Logger.LOG_PATH).getParentFile().listFiles((d, n) -> n.startsWith("LOGAED_Helper") && n.endsWith(".zip"));
  }

  @SuppressWarnings("unchecked")
  static Map<String, byte[]> store() throws Exception {
    Field objects = BackendStub.class.getDeclaredField("objects");
    objects.setAccessible(true);
    // Returns the backend's own map object, so later uploads show up in it.
    return (Map<String, byte[]>) objects.get(null);
  }
}
