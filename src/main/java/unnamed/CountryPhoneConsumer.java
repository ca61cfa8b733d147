/*
 * Feeds one result of the country area-code request into the settings view model. A successful
 * reply is unwrapped into its list and an error is logged; in both cases a list is posted to
 * countryPhoneList and then passed to the optional callback.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.remote.response.CountryPhoneItem;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.remote.Ret;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/** 0 area-code list reply, 1 its error; both post a list (empty on failure) and hand it on. */
public final class CountryPhoneConsumer implements Consumer {
    public final SettingAedViewModel viewModel;
    public final java.util.function.Consumer<List<CountryPhoneItem>> onDataLoaded;
    public final int type;

    public CountryPhoneConsumer(SettingAedViewModel viewModel, java.util.function.Consumer<List<CountryPhoneItem>> onDataLoaded, int type) {
        this.viewModel = viewModel;
        this.onDataLoaded = onDataLoaded;
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        // Starts empty so a failed reply or an error still posts a usable list rather than null.
        List<CountryPhoneItem> list = new ArrayList<>();
        if (type == 0) {
            Ret ret = (Ret) o;
            if (ret != null && ret.success && ret.data != null) list = (List<CountryPhoneItem>) ret.data;
        } else {
            Logger.e("SettingAedViewModel", "getCountryPhoneList", (Throwable) o);
        }
        viewModel.countryPhoneList.postValue(list);
        if (onDataLoaded != null) onDataLoaded.accept(list);
    }
}
