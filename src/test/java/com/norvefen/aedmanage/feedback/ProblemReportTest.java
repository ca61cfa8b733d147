/*
 * Drives the problem-report screen through its UI and checks what the backend keeps for the
 * device. The photo test opens the AED dashboard and taps the report entry on the last card. It
 * waits for the phone field, then adds a picture through addPicture, which walks the picture
 * strip, the pick-mode dialog and a returned gallery result. It then submits and reads the stored
 * report back through SettingRepository. The second test checks the empty-description refusal,
 * stores a report directly, and relaunches the screen to see that report loaded and then closed.
 */
package com.norvefen.aedmanage.feedback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.norvefen.aedmanage.DeviceTestSupport;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.IssueDetail;
import com.norvefen.aedmanage.data.model.local.ReportPictureBean;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.databinding.ActivityProblemReportBinding;
import com.norvefen.aedmanage.databinding.DialogSelectPicModeBinding;
import com.norvefen.aedmanage.view.home.HomeActivity;
import com.norvefen.aedmanage.view.home.ProblemReportActivity;
import com.norvefen.base.util.click.DoubleClickHelper;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Problem report (J40), opened from the QA card of the AED dashboard connected to the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProblemReportTest {
  /**
   * The same device number that FeedbackJobsTest uses.
   */
  static final String AED = FeedbackJobsTest.AED;

  /** Picture: the gallery can't run here, so a PNG is put in the app's cache dir and its file Uri is handed
   *  back as the gallery's RESULT_OK to the request the album choice started (onActivityResult, code 1). */
  @Test
  public void j40_qaCardReportWithPhotoIsStoredForTheDevice() throws Exception {
    HomeActivity home = DeviceTestSupport.openAedDashboard("13800004001", DeviceTestSupport.aedNearby(AED));
    RecyclerView cards = home.getBinding().rvMenu;
    // Forces a layout pass so the card rows exist as child views before one is clicked; the report
    // entry sits on the last card.
    layout(cards);
    cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.rl_problem_report).performClick();
    ProblemReportActivity report = (ProblemReportActivity) JobTestSupport.followNext();
    // The phone field is filled after launch, not at once, and this wait keeps the assertions
    // below from reading it empty.
    FeedbackJobsTest.until(() -> report.getBinding().etPhone.length() > 0);
    ActivityProblemReportBinding b = report.getBinding();
    assertEquals(View.VISIBLE, b.llMobileView.getVisibility());
    assertEquals("13800004001", b.etPhone.getText().toString());

    File photo = FeedbackJobsTest.png(report, "qa.png");
    addPicture(report, photo);
    // Once the album result is handled, the pick-mode dialog is no longer in the fragment manager.
    assertNull(report.getSupportFragmentManager().findFragmentByTag("SelectPicModeDialog"));
    ReportPictureBean pic = report.pictures.get(0);
    // The port and the numeric file name vary from run to run, so the URL is matched by a pattern
    // rather than compared exactly.
    assertTrue(pic.imgUrl, pic.imgUrl.matches("http://127\\.0\\.0\\.1:\\d+/aed-media/report/\\d+\\.jpg"));
    // Fetching the URL must give back the exact PNG bytes, so the upload kept the file content
    // even though the name ends in .jpg.
    assertArrayEquals(Files.readAllBytes(photo.toPath()), FeedbackJobsTest.get(pic.imgUrl));
    // With one picture added, the strip holds that picture at index 0 and an EMPTY add slot at
    // index 1.
    assertEquals(ReportPictureBean.EMPTY, report.pictures.get(1).getItemType());

    b.etProblem.setText("Pads expired");
    // The upload may finish within the double-click interval of the album tap, which would swallow this tap.
    JobTestSupport.idle(DoubleClickHelper.INTERVAL);
    b.tvSubmit.performClick();
    FeedbackJobsTest.until(() -> report.getSupportFragmentManager().findFragmentByTag("FeedbackDialog") != null);
    assertNotNull(report.getSupportFragmentManager().findFragmentByTag("FeedbackDialog"));
    // The report is read back from the backend rather than the screen, so this proves the submit
    // reached storage.
    IssueDetail stored = new SettingRepository().problemQuery(AED).blockingFirst().data;
    assertEquals("Pads expired", stored.description);
    assertEquals(pic.imgUrl, stored.imgUrls.get(0));
  }

  @Test
  public void descriptionRequiredAndExistingReportShownAndSolved() {
    String aed = "M650A24100002";
    JobTestSupport.loginByPhone("13800004002");
    // The screen reports on the device number kept in preferences, so that number must be set
    // before launch.
    PreferenceSource.setAEDDeviceNo(aed);
    ProblemReportActivity report = JobTestSupport.launch(ProblemReportActivity.class);
    report.getBinding().tvSubmit.performClick();
    assertEquals(report.getString(R.string.please_input_problem), FeedbackJobsTest.toast());
    assertTrue(new SettingRepository().problemReport(aed, "Door stuck", new String[] {"http://127.0.0.1/aed-media/report/9.jpg"},
        "13800004002", "").blockingFirst().success);

    ProblemReportActivity again = JobTestSupport.launch(ProblemReportActivity.class);
    // issueDetail is set once the existing report has loaded, and the form is read only after
    // that.
    FeedbackJobsTest.until(() -> again.issueDetail != null);
    assertEquals("Door stuck", again.getBinding().etProblem.getText().toString());
    assertEquals(2, again.pictures.size());
    assertEquals(View.VISIBLE, again.getBinding().tvSolved.getVisibility());
    again.getBinding().tvSolved.performClick();
    FeedbackJobsTest.until(again::isFinishing);
    assertEquals(again.getString(R.string.close_success), FeedbackJobsTest.toast());
    assertTrue(again.isFinishing());
    assertEquals(1, (int) new SettingRepository().problemQuery(aed).blockingFirst().data.isSolve);
  }

  /**
   * Taps the last entry of the strip, which is the add slot, chooses the album in the dialog and
   * answers the started gallery request with the file's Uri. It then polls up to 30 times 200 ms
   * (6 s) until entry 0 is a PICTURE. It does not fail on timeout and leaves that to the caller's
   * assertions.
   */
  static void addPicture(ProblemReportActivity report, File file) {
    RecyclerView strip = report.getBinding().rvImg;
    // Scrolling first makes sure the last row is bound; otherwise findViewHolderForAdapterPosition
    // would return null.
    strip.scrollToPosition(report.pictures.size() - 1);
    layout(strip);
    strip.findViewHolderForAdapterPosition(report.pictures.size() - 1).itemView.performClick();
    // Gives the dialog time to show before it is looked up by tag.
    JobTestSupport.idle(300);
    DialogSelectPicModeBinding mode = FeedbackJobsTest.dialog(report, "SelectPicModeDialog");
    mode.selectFromAlbum.performClick();
    // Robolectric records the gallery intent instead of starting it, and passing the same intent
    // back makes the result match the request that was started.
    Intent request = shadowOf(report).getNextStartedActivityForResult().intent;
    shadowOf(report).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    for (int i = 0; i < 30 && report.pictures.get(0).getItemType() != ReportPictureBean.PICTURE; i++) JobTestSupport.idle(200);
  }

  /**
   * Measures and lays the list out at a fixed 1080 x 4000 px, so RecyclerView binds its rows
   * without a window.
   */
  static void layout(RecyclerView rv) {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 4000);
  }
}
