/*
 * Runs as an Rx source that loads the AED config for the device number kept in preferences, sets
 * its sharing flag and address from the constructor values, and writes it back through the view
 * model's SettingRepository. It then emits the update result and completes. Every mode value takes
 * the same steps, so mode does not change the outcome. The lookup and write run on whatever
 * scheduler subscribes to this source.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 设置到数据库
 */
public final class AedConfigSaver implements ObservableOnSubscribe<Object> {
    public final SettingAedViewModel viewModel;
    public final int shareAed;
    public final String address;
    public final int mode;

    public AedConfigSaver(SettingAedViewModel s, int share, String addr, int mode) {
        this.mode = mode;
        viewModel = s; shareAed = share; address = addr;
    }

    @Override
    public final void subscribe(ObservableEmitter obs) {
        switch (mode) {
            case 0: {
                SettingRepository repository = this.viewModel.settingRepository;
                String aedDeviceNo = PreferenceSource.getAEDDeviceNo();
                AedConfig config = repository.getAedConfig(aedDeviceNo);
                // When no config is stored for the device number, a new AedConfig is used, so the
                // first save for a device still goes through updateAedConfig.
                if (config == null) {
                    config = new AedConfig();
                }
                config.share_aed = this.shareAed;
                config.aed_address = this.address;
                // Exceptions thrown by the repository leave subscribe, and Observable.create turns
                // them into onError instead of this onNext and onComplete.
                obs.onNext(repository.updateAedConfig(config));
                obs.onComplete();
                return;
            }
            default: {
                SettingRepository repository = this.viewModel.settingRepository;
                String aedDeviceNo = PreferenceSource.getAEDDeviceNo();
                AedConfig config = repository.getAedConfig(aedDeviceNo);
                if (config == null) {
                    config = new AedConfig();
                }
                config.share_aed = this.shareAed;
                config.aed_address = this.address;
                obs.onNext(repository.updateAedConfig(config));
                obs.onComplete();
            }
        }
    }
}
