package unnamed;

import com.norvefen.aedmanage.data.model.remote.response.DeviceListItem;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * A failed device search page: the rows of the pages already read are still shown, else the
 * error is posted.
 */
public final class ViewModelErrorConsumer implements Consumer<Throwable> {
    public final int kind;
    public final SettingAedViewModel viewModel;
    public final ArrayList<DeviceListItem> devices;

    public ViewModelErrorConsumer(int kind, SettingAedViewModel viewModel, ArrayList<DeviceListItem> devices) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.devices = devices;
    }

    @Override
    public void accept(Throwable t) {
        Logger.e("SettingAedViewModel", "searchDeviceList", t);
        if (devices.isEmpty()) {
            viewModel.deviceListError.postValue(true);
        } else {
            viewModel.deviceList.postValue(devices);
        }
    }
}
