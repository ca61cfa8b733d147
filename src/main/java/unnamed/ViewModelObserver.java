/*
 * Observes DeviceListActivity's search outcome, with kind 0 fed the failure flag and kind 1 fed
 * the device list. Both kinds first hide the loading row and stop the swipe-refresh spinner, so
 * either outcome ends the loading state.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.data.model.remote.response.DeviceListItem;
import com.norvefen.aedmanage.databinding.ActivityDeviceListBinding;
import com.norvefen.aedmanage.view.home.DeviceListActivity;

import java.util.List;

/**
 * DeviceListActivity observers: 0 the search failed, 1 the devices found.
 */
public final class ViewModelObserver implements Observer {
    public final DeviceListActivity activity;
    public final int kind;

    public ViewModelObserver(DeviceListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        ActivityDeviceListBinding binding = activity.getBinding();
        binding.llListLoading.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        if (kind == 0) {
            // Only Boolean TRUE shows the network-error toast; false or null just ends the loading
            // state.
            if (Boolean.TRUE.equals(o)) {
                activity.mToast.showNetError();
            }
        } else {
            // The value must be a List of DeviceListItem, and it replaces the adapter's rows; a
            // partial list posted after an error shows here too.
            activity.deviceAdapter.setData((List<DeviceListItem>) o);
        }
    }
}
