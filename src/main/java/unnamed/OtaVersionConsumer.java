/*
 * Rx consumer pair for the firmware-version request: kind 0 posts the server Ret to otaVersion,
 * and every other kind treats the value as the error, logs it and posts a failed Ret in its place.
 */
package unnamed;

import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

/** Firmware version answer (0) or error (1) for SettingAedViewModel.otaVersion. */
public final class OtaVersionConsumer implements Consumer {
    public final SettingAedViewModel viewModel;
    public final boolean isSos;
    public final int kind;

    public OtaVersionConsumer(SettingAedViewModel viewModel, boolean isSos, int kind) {
        this.viewModel = viewModel;
        this.isSos = isSos;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        if (kind == 0) {
            viewModel.otaVersion.postValue((Ret) o);
            return;
        }
        // isSos is used only in this log line.
        Logger.e("SettingAedViewModel", "getOTAVersion isSos=" + isSos, (Throwable) o);
        viewModel.otaVersion.postValue(SettingAedResultConsumer.failure((Throwable) o));
    }
}
