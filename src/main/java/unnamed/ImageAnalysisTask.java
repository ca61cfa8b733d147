package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.Executor;

/**
 * Seven untyped fields serve two unrelated uses. The camera constructor pairs with
 * attachCompleter, and the settings constructor pairs with subscribe. The wrong pairing fails with
 * ClassCastException.
 */
public final class ImageAnalysisTask implements CallbackToFutureAdapter.Resolver, ObservableOnSubscribe {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public ImageAnalysisTask(androidx.camera.core.k analysis, Executor executor, ImageProxy imageProxy, Matrix matrix, ImageProxy imageProxy2, Rect rect, ImageAnalysis.Analyzer analyzer) {
        this.first = analysis;
        this.second = executor;
        this.third = imageProxy;
        this.fourth = matrix;
        this.fifth = imageProxy2;
        this.sixth = rect;
        this.seventh = analyzer;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object obj = first;
        ((Executor) second).execute(new ImageAnalyzeTask((androidx.camera.core.k) obj, (ImageProxy) third, (Matrix) fourth, (ImageProxy) fifth, (Rect) sixth, (ImageAnalysis.Analyzer) seventh, completer));
        return "analyzeImage";
    }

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
        // Reads the stored config for the current device number. When none exists, a fresh
        // AedConfig is used, so the update still runs.
        AedConfig aedConfig = settingRepository.getAedConfig(PreferenceSource.getAEDDeviceNo());
        if (aedConfig == null) {
            aedConfig = new AedConfig();
        }
        // Fields map by position: second to minor_check_cycle, then on through seventh to
        // year_check. The constructor argument order must match.
        aedConfig.minor_check_cycle = str;
        aedConfig.minor_check_date = str2;
        aedConfig.minor_check_hour = str3;
        aedConfig.minor_check_minute = str4;
        aedConfig.month_check = str5;
        aedConfig.year_check = str6;
        // Emits the update result once, then completes. A runtime exception here reaches the
        // subscriber as onError.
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
