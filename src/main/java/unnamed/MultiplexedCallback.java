/*
 * One class implements two callback interfaces, and each method casts target to the receiver it
 * needs. callback expects a SosHomeActivity and a String image URL, while onActivityResult expects
 * a WifiSettingActivity. The type field is stored, but neither method reads it.
 */
package unnamed;

import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivitySosHomeBinding;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.util.GlideUtil;
import com.norvefen.aedmanage.view.setting.WifiSettingActivity;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;

/** A callback which multiplexes to multiple callback implementations. */
public final class MultiplexedCallback implements DataListener, ActivityResultCallback {
    public final int type;
    public final Object target;

    public MultiplexedCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void callback(Object obj) {
        SosHomeActivity sosHomeActivity = (SosHomeActivity) this.target;
        String str = (String) obj;
        int defaultState = SosHomeActivity.DEFAULT_STATE;
        // A null or empty URL leaves both the stored imgUrl and the product image unchanged.
        if (!TextUtils.isEmpty(str)) {
            sosHomeActivity.deviceItem.imgUrl = str;
            GlideUtil.loadPic(sosHomeActivity, sosHomeActivity.getBinding().ivProduct, str);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        WifiSettingActivity wifiSettingActivity = (WifiSettingActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int defaultSetFrom = WifiSettingActivity.DEFAULT_SET_FROM;
        // The returned ActivityResult is not inspected. Permission is requested only if Wi-Fi is
        // enabled at this point; otherwise the open_wifi_tip toast is shown.
        if (wifiSettingActivity.wifiManager.isWifiEnabled()) {
            wifiSettingActivity.requestPermission();
        } else {
            wifiSettingActivity.mToast.showToast(R.string.open_wifi_tip);
        }
    }
}
