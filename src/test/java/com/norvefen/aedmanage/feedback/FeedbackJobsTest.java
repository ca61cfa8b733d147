package com.norvefen.aedmanage.feedback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.maning.mlkitscanner.scan.MNScanManager;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.MediaItem;
import com.norvefen.aedmanage.data.model.remote.request.FeedbackReqBody;
import com.norvefen.aedmanage.data.model.remote.response.CategoryBean;
import com.norvefen.aedmanage.data.model.remote.response.FeedBackDetail;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.databinding.ActivityEditFeedbackBinding;
import com.norvefen.aedmanage.databinding.ActivityFeedbackBinding;
import com.norvefen.aedmanage.databinding.DialogFeedBackBinding;
import com.norvefen.aedmanage.databinding.DialogInputModelBinding;
import com.norvefen.aedmanage.databinding.DialogInputNumberBinding;
import com.norvefen.aedmanage.databinding.DialogSelectTypeBinding;
import com.norvefen.aedmanage.view.BaseDialogFragment;
import com.norvefen.aedmanage.view.IssueListFragment;
import com.norvefen.aedmanage.view.feedback.DeviceFeedbackActivity;
import com.norvefen.aedmanage.view.feedback.FeedBackAddActivity;
import com.norvefen.aedmanage.view.feedback.FeedBackEditActivity;
import com.norvefen.aedmanage.view.home.PersonalActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.DataCallback;

/** Feedback tickets: list (J37), new ticket (J38), view/edit/resolve (J39), and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {
  /**
   * This serial goes on every ticket made by ticket() and is encoded in the QR image.
   */
  static final String AED = "M650A24100001";

  @Test
  public void j37_personalCentreOpensTicketListWithInProcessAndAllTabs() {
    JobTestSupport.loginByPhone("13800003701");
    // Three tickets are made in this order and the last is solved, so the in-process tab should
    // hold two and the all tab three.
    ticket("first ticket", "c1");
    ticket("second ticket", "c2");
    solve(ticket("solved ticket", "c2"));
    PersonalActivity personal = JobTestSupport.launch(PersonalActivity.class);
    personal.getBinding().rlFeedback.performClick();
    DeviceFeedbackActivity list = (DeviceFeedbackActivity) JobTestSupport.followNext();
    // count is -1 until the page and its adapter exist, so this waits for the load instead of
    // failing early.
    until(() -> count(list, 0) == 2);
    // Rows come newest first.
    assertEquals(Arrays.asList("second ticket", "first ticket"), shown(list, 0));
    // Tapping the all tab moves the pager to page 1 and marks the tab selected.
    list.getBinding().tvAll.performClick();
    until(() -> count(list, 1) == 3);
    assertEquals(1, list.getBinding().viewPager.getCurrentItem());
    assertTrue(list.allSelected);
    assertEquals(Arrays.asList("solved ticket", "second ticket", "first ticket"), shown(list, 1));
    RecyclerView rv = page(list, 1).recyclerView;
    // Row 0 is the solved ticket, and row 2 is the first ticket, still open.
    assertEquals(list.getString(R.string.issue_completed), text(rv.getChildAt(0), R.id.tv_state));
    assertEquals(list.getString(R.string.in_process), text(rv.getChildAt(2), R.id.tv_state));
  }

  /** Photo: the system picker can't run here, so a PNG is put in the app's cache dir and its file Uri is
   *  handed back as the picker's RESULT_OK to the request the app started (onActivityResult, 23041). */
  @Test
  public void j38_newTicketWithScannedNumberModelCategoriesDescriptionAndPhoto() throws Exception {
    JobTestSupport.loginByPhone("13800003801");
    // Only the device number is stored beforehand, yet the model field opens with M650F.
    PreferenceSource.setAEDDeviceNo("M650A24100002");
    DeviceFeedbackActivity list = JobTestSupport.launch(DeviceFeedbackActivity.class);
    list.getBinding().commitBtn.performClick();
    FeedBackAddActivity add = (FeedBackAddActivity) JobTestSupport.followNext();
    ActivityEditFeedbackBinding b = (ActivityEditFeedbackBinding) add.getBinding();
    assertEquals("M650F", b.tvModelTypeCn21.getText().toString());

    // The number dialog's field takes the decoded text; confirming copies it to the form and
    // dismisses the dialog.
    DialogInputNumberBinding number = scan(add, qr(add, AED));
    assertEquals(AED, number.etNumber.getText().toString());
    number.tvConfirm.performClick();
    JobTestSupport.idle(200);
    assertEquals(AED, b.tvNumberCn.getText().toString());
    assertNull(add.getSupportFragmentManager().findFragmentByTag("InputNumberDialog"));

    b.llDeviceModelChina.performClick();
    JobTestSupport.idle(200);
    // The model typed in the dialog replaces the prefilled one.
    DialogInputModelBinding model = dialog(add, "InputDeviceModelDialog");
    model.etModelNumber.setText("M650");
    model.tvConfirm.performClick();
    JobTestSupport.idle(200);
    assertEquals("M650", b.tvModelTypeCn21.getText().toString());
    assertNull(add.getSupportFragmentManager().findFragmentByTag("InputDeviceModelDialog"));

    b.llTypeCn.performClick();
    // The category sheet appears only once its list is loaded, so the test waits for it before
    // ticking.
    until(() -> add.getSupportFragmentManager().findFragmentByTag("SelectIssueCatDialog") != null);
    tick(add, 0, 1);
    // Ticked categories are joined with commas in row order.
    assertEquals("Self-test failed,Battery", b.tvTypeCn.getText().toString());
    b.tvInput.setText("Self-test light blinks red");
    // The description "Self-test light blinks red" is 26 characters long, and the counter shows
    // 26.
    assertEquals("26", b.tvLeft.getText().toString());

    File photo = png(add, "fb.png");
    MediaItem uploaded = pick(add, photo);
    assertTrue(uploaded.url, uploaded.url.matches("http://127\\.0\\.0\\.1:\\d+/aed-media/report/\\d+\\.jpg"));
    assertArrayEquals(Files.readAllBytes(photo.toPath()), get(uploaded.url));
    assertEquals(View.VISIBLE, b.recycler.getVisibility());
    assertEquals(0, add.mediaAdapter.mediaItems.get(add.mediaAdapter.mediaItems.size() - 1).mediaType);

    b.btnSubmit.performClick();
    // Submitting shows the result dialog and, because the list screen is still alive, its
    // in-process tab reloads to one row.
    until(() -> add.getSupportFragmentManager().findFragmentByTag("FeedbackDialog") != null && count(list, 0) == 1);
    assertEquals(Arrays.asList("Self-test light blinks red"), shown(list, 0));
    // Reads the saved ticket back from the backend: the number from the scan, the model from the
    // dialog, both ticked categories and the uploaded photo.
    FeedBackDetail t = detail(page(list, 0).adapter.items.get(0).uid);
    assertEquals(AED, t.aedNum);
    assertEquals("M650", t.modelCode);
    assertEquals("M650", t.modelName);
    assertEquals(2, t.issueFeedbackCategorys.size());
    assertEquals(uploaded.url, t.attachmentList.get(0).url);
    ((DialogFeedBackBinding) dialog(add, "FeedbackDialog")).tvClose.performClick();
    JobTestSupport.idle(200);
    assertTrue(add.isFinishing());
  }

  @Test
  public void j39_openTicketEditItAndMarkItSolved() {
    JobTestSupport.loginByPhone("13800003901");
    // The ticket has one seeded attachment; its edit screen's media adapter then holds two
    // entries, one more than the solved ticket in formRules shows.
    String uid = ticket("Battery low", "c2", "http://127.0.0.1/aed-media/report/1.jpg");
    // The stored model is M650F, but the form shows the ticket's own M650.
    PreferenceSource.setDeviceModel("M650F");
    DeviceFeedbackActivity list = JobTestSupport.launch(DeviceFeedbackActivity.class);
    until(() -> count(list, 0) == 1);
    page(list, 0).recyclerView.getChildAt(0).performClick();
    FeedBackEditActivity edit = (FeedBackEditActivity) JobTestSupport.followNext();
    until(() -> edit.feedbackDetail != null);
    ActivityEditFeedbackBinding b = (ActivityEditFeedbackBinding) edit.getBinding();
    assertEquals(AED, b.tvNumberCn.getText().toString());
    assertEquals("Battery low", b.tvInput.getText().toString());
    assertEquals("Battery", b.tvTypeCn.getText().toString());
    assertEquals("M650", b.tvModelTypeCn21.getText().toString());
    assertEquals(2, edit.mediaAdapter.mediaItems.size());
    // The button row is visible for a ticket that is not solved.
    assertEquals(View.VISIBLE, b.llBtn.getVisibility());

    b.tvInput.setText("Battery low after self-test");
    b.btnSubmit.performClick();
    // Waits both for the result dialog and for the still-open list to show the new description.
    until(() -> edit.getSupportFragmentManager().findFragmentByTag("FeedbackDialog") != null
        && page(list, 0).adapter.items.get(0).issueDescription.startsWith("Battery low after"));
    assertNotNull(edit.getSupportFragmentManager().findFragmentByTag("FeedbackDialog"));
    assertEquals("Battery low after self-test", detail(uid).issueDescription);
    assertEquals(Arrays.asList("Battery low after self-test"), shown(list, 0));

    b.btnSolved.performClick();
    // Marking the ticket solved closes the edit screen and drops the ticket from the in-process
    // tab; the backend state becomes 3.
    until(() -> edit.isFinishing() && count(list, 0) == 0);
    assertEquals(edit.getString(R.string.close_success), toast());
    assertTrue(edit.isFinishing());
    assertEquals(3, (int) detail(uid).orderState);
    assertEquals(new ArrayList<String>(), shown(list, 0));
  }

  @Test
  public void formRules_failedScanCategoryLimitRequiredFieldsLockedTicket() throws Exception {
    JobTestSupport.loginByPhone("13800003902");
    PreferenceSource.setAEDDeviceNo(AED);
    PreferenceSource.setDeviceModel("M650");
    FeedBackAddActivity add = JobTestSupport.launch(FeedBackAddActivity.class);
    ActivityEditFeedbackBinding b = (ActivityEditFeedbackBinding) add.getBinding();
    // An image with no code leaves the number prefilled from the stored AED number, and a toast
    // reports the failure.
    assertEquals(AED, scan(add, png(add, "nocode.png")).etNumber.getText().toString());
    assertNotNull("failed scan is reported", toast());
    b.tvInput.setText("no category yet");
    // Submitting with no category stops at the category tip.
    b.btnSubmit.performClick();
    assertEquals(add.getString(R.string.select_category_tip), toast());
    List<CategoryBean> cats = new ArrayList<>();
    for (String v : new String[] {"A", "B", "C", "D"}) {
      CategoryBean c = new CategoryBean();
      c.uid = v;
      c.categoryValue = v;
      cats.add(c);
    }
    // Handing four categories to DataCallback, with the add screen and 2, opens the category sheet
    // with rows A to D.
    new DataCallback(add, 2).callback(cats);
    JobTestSupport.idle(200);
    // Four rows are ticked but only three are kept.
    tick(add, 0, 1, 2, 3);
    assertEquals("A,B,C", b.tvTypeCn.getText().toString());
    // A description of only spaces counts as empty: a toast is shown and no result dialog appears,
    // even after idling.
    b.tvInput.setText("   ");
    b.btnSubmit.performClick();
    assertEquals(add.getString(R.string.please_input_problem), toast());
    JobTestSupport.idle(300);
    assertNull(add.getSupportFragmentManager().findFragmentByTag("FeedbackDialog"));

    String uid = ticket("done", "c1", "http://127.0.0.1/aed-media/report/2.jpg");
    solve(uid);
    // A solved ticket opened by uid is read-only: the button row is gone, the input is disabled
    // and its only media entry is disabled.
    FeedBackEditActivity edit = JobTestSupport.launch(FeedBackEditActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), FeedBackEditActivity.class).putExtra("uid", uid));
    until(() -> edit.feedbackDetail != null);
    ActivityEditFeedbackBinding e = (ActivityEditFeedbackBinding) edit.getBinding();
    assertEquals(View.GONE, e.llBtn.getVisibility());
    assertFalse(e.tvInput.isEnabled());
    assertEquals(1, edit.mediaAdapter.mediaItems.size());
    assertTrue(edit.mediaAdapter.mediaItems.get(0).disable);
  }

  // --- helpers -------------------------------------------------------------------------------------

  static String ticket(String description, String category, String... attachments) {
    // Posts a ticket for AED through the repository and returns the uid of the first row on page 1
    // of the user's list, which is the new ticket because the list comes newest first.
    FeedbackReqBody body = new FeedbackReqBody();
    body.aedNum = AED;
    body.modelCode = "M650";
    body.modelName = "M650";
    body.issueDescription = description;
    body.issueCategoryList = Arrays.asList(category);
    body.attachmentList = Arrays.asList(attachments);
    SettingRepository repository = new SettingRepository();
    assertTrue(repository.addFeedback(body).blockingFirst().success);
    return repository.getIssueList(PreferenceSource.getLoginId(), "1").blockingFirst().data.list.get(0).uid;
  }

  static void solve(String uid) {
    // Fails the test if the backend refuses to mark the ticket solved.
    assertTrue(new SettingRepository().solveFeedback(uid).blockingFirst().success);
  }

  static FeedBackDetail detail(String uid) {
    return new SettingRepository().getIssueDetail(uid).blockingFirst().data;
  }

  static void until(BooleanSupplier done) {
    // Runs up to 50 rounds of 200 ms, about 10 seconds. It never fails by itself, so the asserts
    // after it report a condition that did not come true.
    for (int i = 0; i < 50 && !done.getAsBoolean(); i++) JobTestSupport.idle(200);
  }

  static int count(FragmentActivity a, int position) {
    IssueListFragment f = page(a, position);
    // -1 stands for a page or adapter that has not been created yet.
    return f == null || f.adapter == null ? -1 : f.adapter.getItemCount();
  }

  static IssueListFragment page(FragmentActivity a, int position) {
    // The pager's fragments are tagged "f" plus their position.
    return (IssueListFragment) a.getSupportFragmentManager().findFragmentByTag("f" + position);
  }

  /** Descriptions of the ticket rows the tab shows. */
  static List<String> shown(DeviceFeedbackActivity a, int position) {
    RecyclerView rv = page(a, position).recyclerView;
    // Measures and lays out the list at 1080 by 4000 pixels so that its rows are bound as children
    // before their content text is read.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 4000);
    List<String> out = new ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) out.add(text(rv.getChildAt(i), R.id.tv_content));
    return out;
  }

  static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  static String toast() {
    Toast t = ShadowToast.getLatestToast();
    return t == null ? null : ((TextView) t.getView()).getText().toString();
  }

  @SuppressWarnings("unchecked")
  static <T> T dialog(FragmentActivity a, String tag) {
    // The binding is cast to whatever type the caller assigns it to; a missing dialog fails with
    // its tag.
    BaseDialogFragment<?> d = (BaseDialogFragment<?>) a.getSupportFragmentManager().findFragmentByTag(tag);
    assertNotNull(tag, d);
    return (T) d.getViewBinding();
  }

  /** Opens the number dialog and scans the image through the scanner stand-in. */
  static DialogInputNumberBinding scan(FeedBackAddActivity add, File image) {
    add.getFlNumber().performClick();
    JobTestSupport.idle(200);
    DialogInputNumberBinding number = dialog(add, "InputNumberDialog");
    // Camera permission is granted so that tapping scan goes ahead.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    System.setProperty(MNScanManager.IMAGE_PROPERTY, image.getPath());
    try {
      number.ivScan.performClick();
      JobTestSupport.idle(300);
    } finally {
      System.clearProperty(MNScanManager.IMAGE_PROPERTY);
    }
    return number;
  }

  /** Ticks the rows of the open category sheet in order and confirms. */
  static void tick(FeedBackAddActivity add, int... rows) {
    DialogSelectTypeBinding sheet = dialog(add, "SelectIssueCatDialog");
    RecyclerView rv = sheet.recycler;
    // Rows exist as children only after layout, and they are ticked by child index, so only rows
    // that fit in 2000 pixels can be picked.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 2000);
    for (int r : rows) rv.getChildAt(r).findViewById(R.id.checkbox).performClick();
    sheet.tvConfirm.performClick();
    JobTestSupport.idle(200);
  }

  /** Hands a file back as the system media picker's result for the request the add-photo tap started. */
  static MediaItem pick(FeedBackAddActivity add, File file) {
    ((ActivityEditFeedbackBinding) add.getBinding()).llAddPhoto.performClick();
    // Takes the intent the tap started for a result and answers it with RESULT_OK and the file's
    // Uri.
    Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
    shadowOf(add).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    // The upload is asynchronous: this polls up to 30 times, about 6 seconds, for an entry with a
    // URL, and the next line throws AssertionError if none appears.
    for (int i = 0; i < 30 && add.mediaAdapter.mediaItems.stream().noneMatch(m -> m.url != null); i++) JobTestSupport.idle(200);
    return add.mediaAdapter.mediaItems.stream().filter(m -> m.url != null).findFirst().orElseThrow(AssertionError::new);
  }

  static File png(Activity a, String name) throws Exception {
    // A 16 by 16 image with one coloured pixel holds no code to scan.
    BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
    img.setRGB(3, 3, 0xE5291B);
    File f = new File(a.getCacheDir(), name);
    ImageIO.write(img, "png", f);
    return f;
  }

  static File qr(Activity a, String text) throws Exception {
    BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
    BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
    // Dark modules become black pixels and light ones white, at 240 by 240, saved as code.png in
    // the cache directory.
    for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
    File f = new File(a.getCacheDir(), "code.png");
    ImageIO.write(img, "png", f);
    return f;
  }

  static byte[] get(String url) throws Exception {
    try (InputStream in = new URL(url).openStream()) {
      // Reads the whole response body from the URL.
      return in.readAllBytes();
    }
  }
}
