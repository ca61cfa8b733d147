package com.norvefen.aedmanage;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View.MeasureSpec;
import androidx.recyclerview.widget.RecyclerView;
import com.norvefen.aedmanage.data.model.remote.response.DeviceListItem;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.util.ble.AedBleRxAssembler;
import com.norvefen.aedmanage.util.ble.PendingBleConfig;
import com.norvefen.aedmanage.util.ble.SosController;
import com.norvefen.aedmanage.view.home.HomeActivity;
import com.norvefen.aedmanage.view.home.HomeAdapter;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;
import com.norvefen.base.remote.Ret;
import com.norvefen.base.util.click.DoubleClickHelper;
import com.norvefen.bluetooth.le.core.BleService;
import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import com.norvefen.stubs.FakeBleDevice;

/**
 * Device set-up of the job tests (seed numbers: AED M650A24100001 = M650, M650A24100002 = M650F;
 * SOS SOS24200001/2/3 = Connect/Assist/Pro).
 * <ul>
 * <li>{@link #aedNearby} / {@link #sosNearby}: clear the app's BLE singletons left by an earlier test,
 * grant the BLE permissions, switch the adapter and location on, serve
 * the app's BleService binding, and advertise a device stand-in
 * (name + "prefix+deviceNumber" payload, as the app scans for). Its store/frames show what the app wrote.
 * <li>{@link #openAedDashboard} / {@link #openSosDashboard}: sign the phone in, bind the device on the
 * backend stand-in (the request ConnectDeviceActivity makes), store what the bind flow stores, open the
 * dashboard and let it scan, connect, handshake and read the device. A setting screen opens from its cards
 * and finds the link up: {@link #openCard} clicks the dashboard's card of a HomeCard.MENU_TYPE_* and starts
 * the screen it asks for.
 * </ul>
 */
public final class DeviceTestSupport {
  private DeviceTestSupport() {}

  public static FakeBleDevice aedNearby(String deviceNo) {
    FakeBleDevice aed = nearby("HeartSave-H8", "M650+" + deviceNo, false);
    if (deviceNo.endsWith("2")) aed.strings.put(5, "M650F".getBytes(FakeBleDevice.GB2312));
    return aed;
  }

  /** The payload prefix ends in S1/S2/S3 after the number's last digit (the seed's Connect/Assist/Pro). */
  public static FakeBleDevice sosNearby(String deviceNo) {
    return nearby("SOS-Button", "SOSS" + deviceNo.charAt(deviceNo.length() - 1) + "+" + deviceNo, true);
  }

  private static FakeBleDevice nearby(String name, String payload, boolean sos) {
    reset();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
        Robolectric.setupService(BleService.class).onBind(new Intent(app, BleService.class)));
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
    int h = payload.hashCode();
    FakeBleDevice device = new FakeBleDevice(name, String.format("00:11:%02X:%02X:%02X:%02X",
        h >>> 24, (h >> 16) & 255, (h >> 8) & 255, h & 255), payload, sos);
    device.advertise(adapter);
    return device;
  }

  /** Statics outlive Robolectric's per-test application (and its clock): start each test from a fresh state. */
  public static void reset() {
    DoubleClickHelper.lastClickTime = -DoubleClickHelper.INTERVAL;
    AEDController.sInstance = null;
    PendingBleConfig.clear();
    SosController.getInstance().reset();
    AedBleRxAssembler.getInstance().reset();
    try {
      Field bus = EventBus.class.getDeclaredField("defaultInstance");
      bus.setAccessible(true);
      bus.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Signs in, binds the AED, opens HomeActivity as the start-up routing does, and waits for the cards. */
  public static HomeActivity openAedDashboard(String phone, FakeBleDevice aed) {
    bind(phone, aed, false);
    PreferenceSource.setCurrentDeviceCategory(1);
    HomeActivity home = JobTestSupport.launch(HomeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("new_connect", 0));
    for (int i = 0; i < 40 && (home.cards == null || home.cards.isEmpty() || !home.isAedConnected()); i++) {
      JobTestSupport.idle(250);
    }
    return home;
  }

  /** Signs in, binds the SOS device, opens SosHomeActivity for it (as the device list does) and waits. */
  public static SosHomeActivity openSosDashboard(String phone, FakeBleDevice sos) {
    String no = bind(phone, sos, true);
    PreferenceSource.setHelpNum(no);
    PreferenceSource.setCurrentDeviceCategory(2);
    DeviceListItem item = new DeviceListItem();
    item.deviceNum = no;
    item.deviceCategory = 2;
    item.deviceType = PreferenceSource.getSosDeviceType();
    SosHomeActivity home = JobTestSupport.launch(SosHomeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SosHomeActivity.class).putExtra("device_item", item));
    for (int i = 0; i < 40 && (home.homeCards.isEmpty() || !home.isDeviceConnected()); i++) {
      JobTestSupport.idle(250);
    }
    return home;
  }

  private static String bind(String phone, FakeBleDevice device, boolean sos) {
    JobTestSupport.loginByPhone(phone);
    String no = device.payload.substring(device.payload.indexOf('+') + 1);
    String type = sos ? new String[] {"Connect", "Assist", "Pro"}[no.charAt(no.length() - 1) - '1'] : null;
    SettingRepository repository = new SettingRepository();
    Ret<?> bound = (sos ? repository.bindSos(no, type) : repository.bindAed(no)).blockingFirst();
    if (!bound.success) throw new IllegalStateException("bind refused: " + bound.msg);
    PreferenceSource.setAEDDeviceNo(no);
    PreferenceSource.setAEDDeviceNoEndSix(no.substring(no.length() - 6));
    if (sos) PreferenceSource.setSosDeviceType(type);
    return no;
  }

  /** Clicks the card of that type on an AED or SOS dashboard and starts the screen it asked for. */
  public static Activity openCard(Activity dashboard, int cardType) {
    RecyclerView list = dashboard.findViewById(R.id.rv_menu);
    list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20000);
    HomeAdapter adapter = (HomeAdapter) list.getAdapter();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      if (adapter.cards.get(i).cardType == cardType) {
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        JobTestSupport.idle(300);
        return JobTestSupport.followNext();
      }
    }
    throw new IllegalStateException("no card " + cardType);
  }
}
