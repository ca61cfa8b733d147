/*
 * When subscribed, writes this object's network settings into the AED config for the device number
 * stored in preferences, emits the repository's update result and then completes. The config comes
 * from the view model's setting repository; a new one is created when none is stored, and it is
 * given the stored device number when its own is empty.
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
 * target is the SettingAedViewModel whose stored config subscribe updates.
 */
public final class AedConfigSubscriber implements ObservableOnSubscribe<Object> {
   /**
    * Must be a SettingAedViewModel, because subscribe casts it and fails with ClassCastException
    * otherwise.
    */
   public final Object target;
   public final int net;
   public final int networkPriority;

   public AedConfigSubscriber(int net, int networkPriority, Object target) {
      this.target = target;
      this.net = net;
      this.networkPriority = networkPriority;
   }

   public void subscribe(ObservableEmitter emitter) {
      SettingRepository repository = ((SettingAedViewModel)this.target).settingRepository;
      AedConfig stored = repository.getAedConfig(PreferenceSource.getAEDDeviceNo());
      AedConfig config = stored;
      if (stored == null) {
         config = new AedConfig();
      }

      if (TextUtils.isEmpty(config.deviceNo)) {
         config.deviceNo = PreferenceSource.getAEDDeviceNo();
      }

      config.net = this.net;
      config.networkPriority = this.networkPriority;
      emitter.onNext(repository.updateAedConfig(config));
      emitter.onComplete();
   }
}
