/*
 * Runs one setting save as an Observable. subscribe reads the stored AedConfig for the current AED
 * device number, sets the field kind selects to value, writes it back, emits the update result and
 * completes. showSaveResult is the UI step that matches the emitted value.
 */
package unnamed;

import android.os.Message;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Saves one int setting of the stored AedConfig: kind 0 screen light, 1 video recording, 2 vital-signs sync, 3 OTA switch. */
public final class ConfigSaveEmitter implements ObservableOnSubscribe<Object> {
    public final SettingAedViewModel viewModel;
    public final int value;
    public final int kind;

    public ConfigSaveEmitter(SettingAedViewModel viewModel, int value, int kind) {
        this.viewModel = viewModel;
        this.value = value;
        this.kind = kind;
    }

    /** What a setting screen shows once its save is done: success closes it and has the dashboard reload. */
    public static void showSaveResult(BaseActivity<?> a, Object saved) {
        // Only an emitted Boolean.TRUE counts as saved. Null, false or any other value shows the
        // failure message.
        if (Boolean.TRUE.equals(saved)) {
            a.mToast.showSuccessToast();
            // The event is posted before finish(), so it goes out even though the screen closes
            // right after.
            EventBus.getDefault().post(Message.obtain(null, 1001));
            a.finish();
        } else {
            a.showMessage(R.string.setting_fail);
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        SettingRepository repository = viewModel.settingRepository;
        AedConfig config = repository.getAedConfig(PreferenceSource.getAEDDeviceNo());
        // With no stored config a new AedConfig is used, so the save writes a record whose other
        // fields keep their defaults.
        if (config == null) {
            config = new AedConfig();
        }
        switch (kind) {
            case 0:
                config.screen_light = value;
                break;
            case 1:
                config.video_recording = value;
                break;
            case 2:
                config.vital_signs_sync = value;
                break;
            // Kind 3 and any other value set otaSwitch.
            default:
                config.otaSwitch = value;
        }
        // The repository result is emitted as it is. An exception thrown in subscribe is routed by
        // RxJava to the subscriber's onError rather than thrown to the caller.
        emitter.onNext(repository.updateAedConfig(config));
        emitter.onComplete();
    }
}
