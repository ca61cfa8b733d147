/*
 * RxJava callback for SettingAedViewModel's SOS requests, one instance per type, posting to
 * sosConfig or aedModel. The device number given at construction tags both the parsed config and
 * the error log, so each request carries its own device.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.data.model.remote.response.ConfigResp;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

/**
 * 0 stored SOS config (posted only on success, tagged with deviceNo), 1 its error (logged, the
 * current value stays), 2 AED model reply.
 */
public final class SosConfigConsumer implements Consumer {
    public final SettingAedViewModel viewModel;
    public final String deviceNo;
    public final int type;

    public SosConfigConsumer(SettingAedViewModel viewModel, String deviceNo, int type) {
        this.viewModel = viewModel;
        this.deviceNo = deviceNo;
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 0:
                Ret<ConfigResp> ret = (Ret<ConfigResp>) o;
                // A null or unsuccessful reply is dropped, so observers keep the last config.
                if (ret == null || !ret.success) return;
                SosConfig config = SosConfig.fromJson(ret.data == null ? null : ret.data.machineSettingsJson);
                // Set after parsing, so the posted config names the requested device whatever the
                // JSON holds.
                config.deviceSn = deviceNo;
                viewModel.sosConfig.postValue(config);
                break;
            case 1:
                Logger.e("SettingAedViewModel", "loadSosConfig " + deviceNo, (Throwable) o);
                break;
            default:
                // The reply is posted unchanged.
                viewModel.aedModel.postValue((Ret) o);
        }
    }
}
