package com.norvefen.aedmanage.sos;

import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.norvefen.aedmanage.JobTestSupport;
import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.data.model.remote.response.ConfigResp;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.view.BaseDialogFragment;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;
import com.norvefen.base.remote.Ret;
import com.norvefen.base.util.click.DoubleClickHelper;
import com.norvefen.stubs.FakeBleDevice;

/** Helpers of the SOS job tests: taps as a user makes them, and what the device or backend stand-in holds. */
final class SosSupport {
  private SosSupport() {}

  static final String PHONE = "13900002300";

  /** Frees the seed's SOS buttons this user bound, so other tests can bind them. */
  static void unbindAll() {
    for (int i = 1; i <= 3; i++) new SettingRepository().unbindDevice(2, "SOS2420000" + i).blockingFirst();
  }

  /** Taps a view (past the app's double-tap guard) and lets the app work. */
  static void tap(View view) {
    DoubleClickHelper.lastClickTime = -DoubleClickHelper.INTERVAL;
    if (!view.performClick()) throw new IllegalStateException("not clickable: " + view);
    JobTestSupport.idle(700);
  }

  /** Taps row {@code position} of a list. */
  static RecyclerView.ViewHolder row(RecyclerView list, int position) {
    list.scrollToPosition(position);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    return list.findViewHolderForAdapterPosition(position);
  }

  /** Taps the dashboard card of a type. */
  static void tapCard(SosHomeActivity home, int cardType) {
    for (int i = 0; i < home.homeCards.size(); i++) {
      if (home.homeCards.get(i).cardType == cardType) {
        tap(row(home.getBinding().rvMenu, i).itemView);
        return;
      }
    }
    throw new AssertionError("no card " + cardType);
  }

  /** Text of the toast shown last ("" for the success toast, which has no single text). */
  static String toast() {
    android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
    if (t == null) return null;
    return t.getView() instanceof android.widget.TextView ? ((android.widget.TextView) t.getView()).getText().toString() : "";
  }

  @SuppressWarnings("unchecked")
  static <T extends BaseDialogFragment<?>> T dialog(FragmentActivity activity, String tag) {
    DialogFragment d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    return d != null && d.getDialog() != null && d.getDialog().isShowing() ? (T) d : null;
  }

  static String text(FakeBleDevice device, int key) {
    byte[] b = device.strings.get(key);
    return b == null ? null : new String(b, FakeBleDevice.GB2312);
  }

  /** The config the backend stand-in holds for a device, read as the app reads it. */
  static SosConfig backendConfig(String deviceNo) {
    Ret<ConfigResp> ret = new SettingRepository().getSosConfig(deviceNo).blockingFirst();
    return SosConfig.fromJson(ret.data == null ? null : ret.data.machineSettingsJson);
  }
}
