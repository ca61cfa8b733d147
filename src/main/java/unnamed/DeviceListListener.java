/*
 * Reacts to the device list screen. A tapped device is saved in preferences as the current device
 * before its SOS or AED home screen opens, and pulling to refresh restarts the device search
 * through the activity's settings view model.
 */
package unnamed;

import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvefen.aedmanage.data.model.remote.response.DeviceListItem;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.view.adpter.DeviceListAdapter;
import com.norvefen.aedmanage.view.home.DeviceListActivity;
import com.norvefen.aedmanage.view.home.HomeActivity;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;

/**
 * Device list: a tapped device becomes the current one and its dashboard opens; pulling down
 * searches again.
 */
public final class DeviceListListener implements DeviceListAdapter.OnDeviceClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final DeviceListActivity activity;

    public DeviceListListener(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceClick(DeviceListItem item) {
        // Devices without a number are ignored because every later step keys on it.
        if (item == null || TextUtils.isEmpty(item.deviceNum)) {
            return;
        }
        // SOS devices store the help number and device type; AED devices store the number, its
        // suffix and the picture.
        if (item.isSos()) {
            PreferenceSource.setHelpNum(item.deviceNum);
            PreferenceSource.setSosDeviceType(item.deviceType);
            PreferenceSource.setCurrentDeviceCategory(DeviceListItem.CATEGORY_SOS);
            SosHomeActivity.start(activity, item, true);
        } else {
            String no = item.deviceNum;
            PreferenceSource.setAEDDeviceNo(no);
            // Keeps the last six characters, so "ABC1234567" stores "234567"; a number of six
            // characters or fewer is stored whole.
            PreferenceSource.setAEDDeviceNoEndSix(no.length() > 6 ? no.substring(no.length() - 6) : no);
            PreferenceSource.setAEDPicture(item.imgUrl);
            PreferenceSource.setCurrentDeviceCategory(DeviceListItem.CATEGORY_AED);
            HomeActivity.startFromList(activity, true);
        }
    }

    @Override
    public void onRefresh() {
        activity.settingViewModel.searchDeviceList();
    }
}
