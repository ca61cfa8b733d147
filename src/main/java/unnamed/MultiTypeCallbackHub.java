/*
 * Wraps a single delegate object so it can be handed to many Android, CameraX, OkHttp, RxJava and
 * ObjectBox callback interfaces. kind is set once in the constructor and is read only by
 * subscribe. Every other method works from delegate alone, either forwarding the call to it,
 * returning it, or using it as a value such as a preferred Size, a File to open or an object to
 * compare against.
 */
package unnamed;

import android.content.ClipData;
import android.hardware.camera2.CameraCharacteristics;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Size;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.resolutionselector.ResolutionFilter;
import androidx.camera.video.internal.encoder.OutputConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.SharedElementCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvefen.aedmanage.data.model.local.LanguageBean;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.view.dialog.SelectLanguageDialog;
import com.norvefen.aedmanage.vm.FeedbackEditVM;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import io.objectbox.BoxStore;
import io.objectbox.Factory;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * One object serving many callback interfaces. subscribe switches on kind to pick its target. The
 * others cast delegate to one fixed type, so a hub built with another delegate type throws
 * ClassCastException when that callback fires.
 */
public final class MultiTypeCallbackHub
        implements SharedElementCallback.OnSharedElementsReadyListener, CallbackToFutureAdapter.Resolver, Factory, CameraCharacteristicsProvider, OutputConfig, EventListener.Factory, ObservableOnSubscribe<Object>, ImageAnalysis.Analyzer, ResolutionFilter, InputConnectionCompat.OnCommitContentListener, Predicate, OnItemClickListener {
    /**
     * subscribe uses this to choose how to cast delegate and what to emit: 16, 27 and every other
     * value each lead to a different cast.
     */
    public final int kind;
    public final Object delegate;

    public MultiTypeCallbackHub(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // The delegate here must be the View that receives the committed content.
        View view = (View) this.delegate;
        // Flag 1 asks for read permission on the content URI, which is passed on in the extras.
        if ((i & 1) != 0) {
            // If requesting the permission throws, the content is refused by returning false.
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's extras are copied so that adding the content info does not modify
                // their Bundle.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        Uri contentUri = inputContentInfoCompat.getContentUri();
        // The single content URI is wrapped in a ClipData, and source 2 (SOURCE_INPUT_METHOD)
        // marks the content as coming from the input method.
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(contentUri));
        ContentInfoCompat build = new ContentInfoCompat.Builder(clipData, 2).setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(bundle).build();
        // performReceiveContent returns whatever part no receiver consumed; null means all of it
        // was taken, which reports the commit as handled.
        return ViewCompat.performReceiveContent(view, build) == null;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The choice is read from SelectLanguageDialog's static list at the clicked position. The
        // callback is optional, and the dialog is dismissed in either case.
        SelectLanguageDialog selectLanguageDialog = (SelectLanguageDialog) this.delegate;
        Consumer consumer = SelectLanguageDialog.languageCallback;
        if (consumer != null) {
            consumer.accept((LanguageBean) SelectLanguageDialog.languageList.get(i));
        }
        selectLanguageDialog.dismiss();
    }

    @Override
    public final boolean test(Object obj) {
        // Equality is checked from obj's side, so a null obj throws NullPointerException rather
        // than returning false.
        return obj.equals(this.delegate);
    }

    @Override // androidx.core.app.SharedElementCallback.OnSharedElementsReadyListener
    public final void onSharedElementsReady() {
        SharedElementHelper.dispatchReady((android.app.SharedElementCallback.OnSharedElementsReadyListener) this.delegate);
    }

    @Override
    public final Object get(CameraCharacteristics.Key key) {
        return ((CameraCharacteristicsCompat) this.delegate).get(key);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 21; the other kinds' branches are left out (README, "Left out of the build").
        LiveDataObservable liveDataObservable = (LiveDataObservable) this.delegate;
        // The completer goes to a DispatchRunnable run on the main thread, so it is resolved there
        // and not on the caller's thread; the returned string only labels the future for
        // debugging.
        CameraXExecutors.mainThreadExecutor().execute(new DispatchRunnable(16, liveDataObservable, completer));
        return liveDataObservable + " [fetch@" + SystemClock.uptimeMillis() + "]";
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        // The same delegate listener is returned for every call, and call is not consulted.
        EventListener eventListener = (EventListener) this.delegate;
        EventListener eventListener2 = EventListener.NONE;
        return eventListener;
    }

    @Override
    public final MediaFormat getMediaFormat() {
        return (MediaFormat) this.delegate;
    }

    @Override // androidx.camera.core.resolutionselector.ResolutionFilter
    public final List filter(List list, int i) {
        Size size = (Size) this.delegate;
        int i1 = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST;
        // Works on a copy so the caller's list is left unchanged. If the preferred size is present
        // it moves to the front, otherwise the order stays as given; for example, [A, B, S] with
        // delegate S becomes [S, A, B].
        ArrayList arrayList = new ArrayList(list);
        if (arrayList.contains(size)) {
            arrayList.remove(size);
            arrayList.add(0, size);
        }
        return arrayList;
    }

    @Override
    public final Object provide() throws FileNotFoundException {
        File file = (File) this.delegate;
        // Each call opens a new stream that the caller must close; it throws FileNotFoundException
        // if the file cannot be opened.
        return new FileInputStream(file);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        ImageAnalysis.Analyzer delegate;
        delegate = ((ImageAnalysis.Analyzer) this.delegate);
        int i = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST;
        // Each frame goes straight to the wrapped analyzer, which under the ImageAnalysis contract
        // must close the ImageProxy.
        delegate.analyze(imageProxy);
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter observableEmitter) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 16:
                // Emits the AED config for the stored device number once, then completes.
                observableEmitter.onNext(((FeedbackEditVM) obj).settingRepository.getAedConfig(PreferenceSource.getAEDDeviceNo()));
                observableEmitter.onComplete();
                return;
            case 27:
                // The stream is kept open: ObjectBox change notifications reach the emitter
                // through ObservableListener, and disposing the stream cancels that subscription.
                // onComplete is never called here.
                observableEmitter.setCancellable(((BoxStore) obj).subscribe().observer(new ObservableListener(observableEmitter, 0))::cancel);
                return;
            default:
                // Any other kind expects a SettingAedViewModel and, like kind 16, emits once and
                // completes.
                observableEmitter.onNext(((SettingAedViewModel) obj).settingRepository.getAedConfig(PreferenceSource.getAEDDeviceNo()));
                observableEmitter.onComplete();
                return;
        }
    }
}
