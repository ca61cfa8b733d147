/*
 * Groups small callbacks that share the untyped a and b fields, each cast to the types its branch
 * needs. The interface method that is called picks the branch. Within subscribe, kind 14 versus
 * any other kind decides how the config is built.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.local.LanguageBean;
import com.norvefen.aedmanage.data.model.local.MediaItem;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.databinding.ActivityConnectPairBinding;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.listener.SimpleCallback;
import com.norvefen.aedmanage.util.UploadHelper;
import com.norvefen.aedmanage.view.connect.ConnectPairActivity;
import com.norvefen.aedmanage.view.widget.AuthCodeInputView;
import com.norvefen.aedmanage.vm.FeedbackEditVM;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

/**
 * 3 (ConnectPairActivity, binding): the typed device number; 5 (FeedbackEditVM, items): counts
 * finished uploads; 14 (SettingAedViewModel, languages) and 15 (SettingAedViewModel, AedConfig):
 * store the AED config locally; 18 (MediaItem, SimpleCallback): upload once the storage config is there.
 */
public final class LocalConfigEmitter implements AuthCodeInputView.OnInputFinishListener, SimpleCallback,
        ObservableOnSubscribe<Object>, DataListener {
    public final int kind;
    public final Object a;
    public final Object b;
    /**
     * Counts callback() calls from the media uploads; it is read and changed only inside the
     * synchronized method.
     */
    public int finished;

    public LocalConfigEmitter(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onInputFinish(String authCode) {
        ((ActivityConnectPairBinding) b).etInput.setText(authCode);
        // The typed code is always mirrored into etInput, but navigation starts only for exactly
        // six characters.
        if (authCode != null && authCode.length() == 6) {
            ((ConnectPairActivity) a).navigateToConnect(authCode);
        }
    }

    @Override
    public synchronized void callback() {
        List<MediaItem> items = (List<MediaItem>) b;
        // With three items, the third call reaches 3 >= 3 and posts once; an empty list posts on
        // the first call.
        if (++finished >= items.size()) {
            FeedbackEditVM vm = (FeedbackEditVM) a;
            vm.uploading.postValue(false);
            vm.uploadMedias.postValue(items);
        }
    }

    @Override
    public void callback(Object ready) {
        SimpleCallback listener = (SimpleCallback) b;
        // Only a TRUE ready value starts the upload. False or null still calls the listener, so
        // the finish counter advances for that media item too.
        if (Boolean.TRUE.equals(ready)) {
            UploadHelper.asyncUpLoad((MediaItem) a, listener);
        } else {
            listener.callback();
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        SettingRepository repository = ((SettingAedViewModel) a).settingRepository;
        String deviceNo = PreferenceSource.getAEDDeviceNo();
        AedConfig config;
        if (kind == 14) {
            // Kind 14 edits the stored config for the current device, or a new one if none is
            // stored. Slots missing from the list keep their stored ids.
            config = repository.getAedConfig(deviceNo);
            if (config == null) {
                config = new AedConfig();
            }
            for (LanguageBean language : (List<LanguageBean>) b) {
                // pos picks the field, so pos 2 writes language3; pos values outside 0 to 5 are
                // ignored.
                switch (language.pos) {
                    case 0:
                        config.language1 = language.language_bluetooth;
                        break;
                    case 1:
                        config.language2 = language.language_bluetooth;
                        break;
                    case 2:
                        config.language3 = language.language_bluetooth;
                        break;
                    case 3:
                        config.language4 = language.language_bluetooth;
                        break;
                    case 4:
                        config.language5 = language.language_bluetooth;
                        break;
                    case 5:
                        config.language6 = language.language_bluetooth;
                        break;
                    default:
                        break;
                }
            }
        } else {
            config = (AedConfig) b;
        }
        // A config without a device number gets the current one from PreferenceSource before it is
        // stored.
        if (config.deviceNo == null || config.deviceNo.isEmpty()) {
            config.deviceNo = deviceNo;
        }
        // Emits the repository's update result once and completes, so each subscription writes the
        // config once.
        emitter.onNext(repository.updateAedConfig(config));
        emitter.onComplete();
    }
}
