/*
 * Writes part of the current AED's configuration: it loads the AedConfig for the stored device
 * number, starts from a new AedConfig when none exists, overwrites the two fields chosen by kind
 * with primary and secondary, then emits the result of updateAedConfig once and completes. When
 * used with Observable.create, an exception thrown here reaches the observer through onError.
 */
package unnamed;

import android.text.TextUtils;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 更新AED配置部分参数的处理（声音、WiFi、时区）
 */
public final class SoundWifiTimeZoneSaver implements ObservableOnSubscribe<Object> {

    /**
     * 0 selects the sound fields, 1 the Wi-Fi fields, and any other value, negative ones included,
     * the time zone fields.
     */
    public final int kind;
    public final SettingAedViewModel model;
    public final String primary;
    public final String secondary;

    public SoundWifiTimeZoneSaver(SettingAedViewModel model,
                                    String primary,
                                    String secondary,
                                    int kind) {
        this.kind = kind;
        this.model = model;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {

        // Each branch reads the device number when subscribe runs, so the config saved is for
        // whichever device is current at subscription time.
        switch (kind) {
            case 0: {
                SettingRepository repository = model.settingRepository;
                String deviceNo = PreferenceSource.getAEDDeviceNo();
                AedConfig config = repository.getAedConfig(deviceNo);
                if (config == null) {
                    config = new AedConfig();
                }
                config.sound_auto = primary;
                config.sound_level = secondary;

                emitter.onNext(repository.updateAedConfig(config));
                emitter.onComplete();
                break;
            }

            case 1: {
                SettingRepository repository = model.settingRepository;
                String name = primary,
                        wifi = secondary,
                        deviceNo = PreferenceSource.getAEDDeviceNo();
                AedConfig config = repository.getAedConfig(deviceNo);
                if (config == null) {
                    config = new AedConfig();
                }
                // Only this branch fills in deviceNo, taking it from the preferences when the
                // loaded or new config has none.
                if (TextUtils.isEmpty(config.deviceNo)) {
                    config.deviceNo = PreferenceSource.getAEDDeviceNo();
                }
                config.net_wifi_name = name;
                config.net_wifi_password = wifi;
                // wlan_state is set to 1 on every Wi-Fi save, whatever its previous value.
                config.wlan_state = 1;

                emitter.onNext(repository.updateAedConfig(config));
                emitter.onComplete();
                break;
            }

            default: {
                SettingRepository repository = model.settingRepository;
                String tzName = primary,
                        tzDetail = secondary,
                        deviceNo = PreferenceSource.getAEDDeviceNo();
                AedConfig config = repository.getAedConfig(deviceNo);
                if (config == null) {
                    config = new AedConfig();
                }
                config.tzName = tzName;
                config.tzDetail = tzDetail;

                emitter.onNext(repository.updateAedConfig(config));
                emitter.onComplete();
                break;
            }
        }
    }
}
