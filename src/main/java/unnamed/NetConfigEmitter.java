/*
 * Writes the network choices from the settings screen into the stored device config when
 * subscribed. It reads the config for the stored device number, or starts a new one, sets the four
 * network fields and emits the repository's update result once before completing.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Saves the 4G state, WLAN state, APN and connection priority into the stored AedConfig. */
public final class NetConfigEmitter implements ObservableOnSubscribe<Object> {
    public final SettingAedViewModel viewModel;
    public final int mobileState;
    public final int wlanState;
    public final String apn;
    public final int priority;

    public NetConfigEmitter(SettingAedViewModel viewModel, int mobileState, int wlanState, String apn, int priority) {
        this.viewModel = viewModel;
        this.mobileState = mobileState;
        this.wlanState = wlanState;
        this.apn = apn;
        this.priority = priority;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // The work runs on whatever thread subscribes, including the repository reads and writes.
        SettingRepository repository = viewModel.settingRepository;
        // The lookup key is the device number saved in preferences.
        AedConfig config = repository.getAedConfig(PreferenceSource.getAEDDeviceNo());
        if (config == null) {
            // With no stored config, a fresh one is saved, and every field except the four below
            // keeps its default.
            config = new AedConfig();
        }
        config.mobile_state = mobileState;
        config.wlan_state = wlanState;
        config.apn_data = apn;
        config.networkPriority = priority;
        // Emits whatever updateAedConfig returns, then completes; a repository exception escapes
        // subscribe.
        emitter.onNext(repository.updateAedConfig(config));
        emitter.onComplete();
    }
}
