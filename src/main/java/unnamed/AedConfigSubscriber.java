package unnamed;

import android.text.TextUtils;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * target is a DefaultSurfaceProcessor for attachCompleter and a SettingAedViewModel for subscribe.
 * Calling the other method throws ClassCastException.
 */
public final class AedConfigSubscriber implements ObservableOnSubscribe, CallbackToFutureAdapter.Resolver {
   public final Object target;
   public final int net;
   public final int networkPriority;

   public AedConfigSubscriber(int net, int networkPriority, Object target) {
      this.target = target;
      this.net = net;
      this.networkPriority = networkPriority;
   }

   public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor)this.target;
      SnapshotTask task = new SnapshotTask(this.net, this.networkPriority, completer);
      processor.b(new TaskRunnable(28, processor, task), new CompleterCallback(0, completer));
      // The returned string serves only as a debug label for the future.
      return "DefaultSurfaceProcessor#snapshot";
   }

   public void subscribe(ObservableEmitter emitter) {
      SettingRepository repository = ((SettingAedViewModel)this.target).settingRepository;
      AedConfig stored = repository.getAedConfig(PreferenceSource.getAEDDeviceNo());
      AedConfig config = stored;
      // With no stored config for the device, start from a fresh one.
      if (stored == null) {
         config = new AedConfig();
      }

      // A device number that is already set is kept. Only a blank one is filled from preferences.
      if (TextUtils.isEmpty(config.deviceNo)) {
         config.deviceNo = PreferenceSource.getAEDDeviceNo();
      }

      config.net = this.net;
      config.networkPriority = this.networkPriority;
      // Emits the update result exactly once, then completes.
      emitter.onNext(repository.updateAedConfig(config));
      emitter.onComplete();
   }
}
