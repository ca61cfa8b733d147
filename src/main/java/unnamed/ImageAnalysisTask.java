/*
 * Saves the AED check schedule at subscription. subscribe loads the current device's AedConfig
 * through the view model's SettingRepository and starts from a new AedConfig when none is stored.
 * It then overwrites the six schedule fields from the constructor strings, emits the
 * updateAedConfig result once and completes. The lookup and update run again for each subscriber,
 * on whichever thread subscribes.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Seven untyped fields: the view model and the six check settings that subscribe stores.
 */
public final class ImageAnalysisTask implements ObservableOnSubscribe<Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) {
        SettingAedViewModel settingAedViewModel = (SettingAedViewModel) first;
        String str = (String) second;
        String str2 = (String) third;
        String str3 = (String) fourth;
        String str4 = (String) fifth;
        String str5 = (String) sixth;
        String str6 = (String) seventh;
        SettingRepository settingRepository = settingAedViewModel.settingRepository;
        // The device number is read from PreferenceSource when subscribe runs, not when the task
        // is built.
        AedConfig aedConfig = settingRepository.getAedConfig(PreferenceSource.getAEDDeviceNo());
        if (aedConfig == null) {
            aedConfig = new AedConfig();
        }
        // The second to seventh constructor values map in order to minor cycle, minor date, minor
        // hour, minor minute, month check and year check.
        aedConfig.minor_check_cycle = str;
        aedConfig.minor_check_date = str2;
        aedConfig.minor_check_hour = str3;
        aedConfig.minor_check_minute = str4;
        aedConfig.month_check = str5;
        aedConfig.year_check = str6;
        // When the task is used with Observable.create, an exception thrown by the lookup or the
        // update reaches the emitter as onError instead of onNext.
        observableEmitter.onNext(settingRepository.updateAedConfig(aedConfig));
        observableEmitter.onComplete();
    }

    public ImageAnalysisTask(SettingAedViewModel settingAedViewModel, String str, String str2, String str3, String str4, String str5, String str6) {
        this.first = settingAedViewModel;
        this.second = str;
        this.third = str2;
        this.fourth = str3;
        this.fifth = str4;
        this.sixth = str5;
        this.seventh = str6;
    }
}
