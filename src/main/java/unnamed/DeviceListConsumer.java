/*
 * Handles one page of the paged device search and adds its rows to a list shared across pages.
 * While pages remain, it asks the view model for the next page with that same list; after the last
 * page it posts the whole list to deviceList.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.remote.response.DeviceListItem;
import com.norvefen.aedmanage.data.model.remote.response.DeviceListPage;
import com.norvefen.aedmanage.data.model.remote.response.DeviceListSearchResp;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * One page of the device search: its rows are collected, the next page asked for, and after the
 * last page the whole list is posted.
 */
public final class DeviceListConsumer implements Consumer<DeviceListSearchResp> {
    public final SettingAedViewModel viewModel;
    public final ArrayList<DeviceListItem> devices;
    public final int page;

    public DeviceListConsumer(SettingAedViewModel viewModel, ArrayList<DeviceListItem> devices, int page) {
        this.viewModel = viewModel;
        this.devices = devices;
        this.page = page;
    }

    @Override
    public void accept(DeviceListSearchResp resp) {
        // A null or not-ok reply posts deviceListError, and the rows gathered from earlier pages
        // are never posted.
        if (resp == null || !resp.isOk()) {
            viewModel.deviceListError.postValue(true);
            return;
        }
        devices.addAll(resp.resolveList());
        DeviceListPage pageInfo = resp.resolvePage();
        // For example, page 2 of totalPageCount 3 requests page 3, and page 3 posts the list;
        // missing page info ends the search at this page.
        if (pageInfo != null && page < pageInfo.totalPageCount) {
            viewModel.searchDevicePage(page + 1, devices);
        } else {
            viewModel.deviceList.postValue(devices);
        }
    }
}
