/*
 * Binds SOS devices for a logged-in user through SettingRepository, opens the device list and
 * reads the serial numbers off the laid-out rows. Every number a test binds goes into bound, so
 * the @After method unbinds it again even when the test fails. The refresh test unbinds one device
 * behind the screen and fires the SwipeRefreshLayout listener by reflection to see the list
 * reload. The paging test binds eleven devices.
 */
package com.norvefen.aedmanage.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.response.DeviceListItem;
import com.norvefen.aedmanage.data.source.local.MemorySource;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.view.home.DeviceListActivity;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device list (J7): every page of the search, pull to refresh, a tap opens the device's dashboard. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListJobTest {
  /**
   * The numbers this test has bound, in order; unbind walks this list after the test.
   */
  final List<String> bound = new ArrayList<>();

  @Before
  public void freshProcess() {
    // Clears the in-memory cache so data from an earlier test in the same process is not reused.
    MemorySource.cache.evictAll();
  }

  /** Devices are global on the backend stand-in: give them back for the other tests. */
  @After
  public void unbind() {
    // blockingFirst waits for each unbind to finish before the next test starts.
    for (String no : bound) new SettingRepository().unbindDevice(2, no).blockingFirst();
  }

  @Test
  public void j7_listShowsDevicesRefreshesAndTapOpensDashboard() throws Exception {
    JobTestSupport.loginByPhone("13900001701");
    bind("SOS24200001", "Connect");
    bind("SOS24200003", "Pro");
    DeviceListActivity list = open();
    assertEquals(List.of("SOS24200001", "SOS24200003"), shown(list));
    // bound.remove(1) also takes the second number out of the list, so the @After step does not
    // try to unbind it twice.
    new SettingRepository().unbindDevice(2, bound.remove(1)).blockingFirst();
    SwipeRefreshLayout swipe = list.getBinding().swipeRefresh;
    // The listener is read from the private mListener field and invoked directly, in place of a
    // pull gesture.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    // Setting the spinner on first means the later isRefreshing() == false proves that the screen
    // turned it off.
    swipe.setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    JobTestSupport.idle(800);
    assertEquals(List.of("SOS24200001"), shown(list));
    assertFalse(swipe.isRefreshing());
    list.getBinding().rvDevices.getChildAt(0).performClick();
    // getNextStartedActivity returns the intent the tap started; the activity itself is not
    // launched.
    Intent next = shadowOf(list).getNextStartedActivity();
    assertEquals(SosHomeActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("SOS24200001", ((DeviceListItem) next.getSerializableExtra("device_item")).deviceNum);
    // The tap also stores the device as the current help number and category.
    assertEquals("SOS24200001", PreferenceSource.getHelpNum());
    assertEquals(DeviceListItem.CATEGORY_SOS, PreferenceSource.getCurrentDeviceCategory());
  }

  /** The app asks for 10 a page: eleven devices take two pages, and both are shown. */
  @Test
  public void pagingReadsUntilTheLastPage() {
    JobTestSupport.loginByPhone("13900001702");
    List<String> numbers = new ArrayList<>();
    // 101 to 111 is eleven numbers: one full page of ten and a second page of one.
    for (int i = 101; i <= 111; i++) {
      numbers.add("SOS24200" + i);
      bind("SOS24200" + i, "Assist");
    }
    assertEquals(numbers, shown(open()));
  }

  void bind(String no, String type) {
    assertTrue(no, new SettingRepository().bindSos(no, type).blockingFirst().success);
    bound.add(no);
  }

  static DeviceListActivity open() {
    DeviceListActivity list = JobTestSupport.launch(DeviceListActivity.class);
    // Waits up to 25 times 200 ms (5 s) while the loading view shows, and returns either way.
    for (int i = 0; i < 25 && list.getBinding().llListLoading.getVisibility() == View.VISIBLE; i++) JobTestSupport.idle(200);
    return list;
  }

  /** The device numbers on the rows the user sees. */
  static List<String> shown(DeviceListActivity list) {
    // Lays the list out 8000 px tall so the rows these tests need are bound as children; the order
    // is the adapter's order.
    RecyclerView rv = list.getBinding().rvDevices;
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 8000);
    List<String> out = new ArrayList<>();
    for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_sn)).getText().toString());
    return out;
  }
}
