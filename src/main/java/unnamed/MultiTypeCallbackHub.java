package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.hardware.camera2.CameraCharacteristics;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Size;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.resolutionselector.ResolutionFilter;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.encoder.OutputConfig;
import androidx.camera.view.CameraController;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;
import androidx.camera.view.RotationProvider;
import androidx.camera.view.impl.ZoomGestureDetector;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.SharedElementCallback;
import androidx.core.os.CancellationSignal;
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

import no.nordicsemi.android.ble.RequestQueue;
import no.nordicsemi.android.ble.callback.FailCallback;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * One object serving many callback interfaces. Methods that switch on kind (attachCompleter,
 * subscribe) pick their target by it. The others cast delegate to one fixed type, so a hub built
 * with another delegate type throws ClassCastException when that callback fires.
 */
public final class MultiTypeCallbackHub
        implements SharedElementCallback.OnSharedElementsReadyListener, CallbackToFutureAdapter.Resolver, Factory, CameraCharacteristicsProvider, RotationProvider.Listener, OutputConfig, EventListener.Factory, ObservableOnSubscribe, ImageAnalysis.Analyzer, ResolutionFilter, InputConnectionCompat.OnCommitContentListener, Predicate, CancellationSignal.OnCancelListener, ZoomGestureDetector.OnZoomGestureListener, SurfaceRequest.TransformationInfoListener, FailCallback, OnItemClickListener {
    public final int kind;
    public final Object delegate;

    public MultiTypeCallbackHub(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Fixes kind 7 so attachCompleter takes the capture-callback branch. Only the builder is kept;
     * the session holder argument is not stored.
     */
    public MultiTypeCallbackHub(CaptureSessionHolder captureSessionHolder, CaptureConfig.Builder builder) {
        this.kind = 7;
        this.delegate = builder;
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // The delegate must be the View that receives the committed content.
        View view = (View) this.delegate;
        // Flag 1 asks for read permission on the content URI, which is passed on in the extras.
        if ((i & 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                // If the permission request throws, the commit is reported as not handled and
                // nothing is delivered.
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // Copied rather than written into, so the caller's Bundle is left unchanged.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        Uri contentUri = inputContentInfoCompat.getContentUri();
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(contentUri));
        // Source 2 is ContentInfoCompat's input-method source.
        ContentInfoCompat build = new ContentInfoCompat.Builder(clipData, 2).setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(bundle).build();
        // performReceiveContent returns what the view did not consume, so this is true only when
        // everything was taken.
        return ViewCompat.performReceiveContent(view, build) == null;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The callback and the list are static on the dialog, and position i indexes that list.
        // The dialog closes even when no callback is set.
        SelectLanguageDialog selectLanguageDialog = (SelectLanguageDialog) this.delegate;
        Consumer consumer = SelectLanguageDialog.languageCallback;
        if (consumer != null) {
            consumer.accept((LanguageBean) SelectLanguageDialog.languageList.get(i));
        }
        selectLanguageDialog.dismiss();
    }

    @Override
    public final boolean test(Object obj) {
        // Throws NullPointerException when obj is null. A null delegate simply never matches.
        return obj.equals(this.delegate);
    }

    @Override // androidx.core.app.SharedElementCallback.OnSharedElementsReadyListener
    public final void onSharedElementsReady() {
        SharedElementHelper.dispatchReady((android.app.SharedElementCallback.OnSharedElementsReadyListener) this.delegate);
    }

    @Override // androidx.camera.view.impl.ZoomGestureDetector.OnZoomGestureListener
    public final boolean onZoomEvent(ZoomGestureDetector.ZoomEvent zoomEvent) {
        PreviewView previewView = (PreviewView) this.delegate;
        PreviewView.ImplementationMode implementationMode = PreviewView.r;
        if (zoomEvent instanceof ZoomGestureDetector.ZoomEvent.Move) {
            CameraController controller = previewView.h;
            if (controller != null) {
                float incrementalScaleFactor = ((ZoomGestureDetector.ZoomEvent.Move) zoomEvent).getIncrementalScaleFactor();
                // Checked in order: the use cases must be attached, then pinch zoom must be
                // enabled. Failing either only logs.
                if (!controller.h()) {
                    Logger.w("CameraController", "Use cases not attached to camera.");
                } else if (!controller.D) {
                    Logger.d("CameraController", "Pinch to zoom disabled.");
                } else {
                    Logger.d("CameraController", "Pinch to zoom with scale: " + incrementalScaleFactor);
                    ZoomState zoomState = (ZoomState) controller.getZoomState().getValue();
                    if (zoomState != null) {
                        // Scale the pinch factor around 1.0, then clamp the ratio to the supported range.
                        float scale = incrementalScaleFactor > 1.0F
                                ? FloatOps.remap(incrementalScaleFactor, 1.0F, 2.0F, 1.0F)
                                : 1.0F - (1.0F - incrementalScaleFactor) * 2.0F;
                        // Below 1.0 the shrink is doubled: a factor of 0.9 gives 0.8, so ratio 2.0
                        // becomes 1.6. A factor under 0.5 gives a negative scale, which the clamp
                        // turns into the minimum ratio.
                        controller.setZoomRatio(Math.min(Math.max(zoomState.getZoomRatio() * scale, zoomState.getMinZoomRatio()), zoomState.getMaxZoomRatio()));
                    }
                }
            }
        }
        // Every event is reported as consumed, including ones that are not Move.
        return true;
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        Recorder recorder = (Recorder) this.delegate;
        int i = Recorder.VIDEO_CAPABILITIES_SOURCE_CAMCORDER_PROFILE;
        // Only stores the latest info on the recorder; nothing else reacts here.
        recorder.t_2 = transformationInfo;
    }

    @Override // no.nordicsemi.android.ble.callback.FailCallback
    public final void onRequestFailed(BluetoothDevice bluetoothDevice, int i) {
        ((RequestQueue) this.delegate).f(bluetoothDevice, i);
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        SingleLocationListener listener = (SingleLocationListener) this.delegate;
        // The flag is tested and set under the listener's lock, so only the first cancel goes on
        // to the cleanup below.
        synchronized (listener) {
            if (listener.cancelled) {
                return;
            }
            listener.cancelled = true;
        }
        // The callback is cleared before updates are removed, so nothing is delivered once cancel
        // has begun.
        listener.callback = null;
        listener.locationManager.removeUpdates(listener);
        PendingRunnable timeoutRunnable = listener.timeoutRunnable;
        if (timeoutRunnable != null) {
            listener.handler.removeCallbacks(timeoutRunnable);
            listener.timeoutRunnable = null;
        }
    }

    @Override // androidx.camera.view.RotationProvider.Listener
    public final void onRotationChanged(int i) {
        CameraController controller = (LifecycleCameraController) this.delegate;
        controller.m.setTargetRotation(i);
        controller.f.setTargetRotation(i);
        controller.p.setTargetRotation(i);
    }

    @Override
    public final Object get(CameraCharacteristics.Key key) {
        return ((CameraCharacteristicsCompat) this.delegate).get(key);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 1:
                AudioSource audioSource = (AudioSource) obj;
                audioSource.a_2.execute(new TaskRunnable(7, audioSource, completer));
                return "AudioSource-release";
            case 3:
                Camera2CameraControlImpl camera2CameraControlImpl = (Camera2CameraControlImpl) obj;
                camera2CameraControlImpl.b.execute(new TaskRunnable(15, camera2CameraControlImpl, completer));
                return "updateSessionConfigAsync";
            case 5:
                AeCaptureController aeCaptureController = (AeCaptureController) obj;
                aeCaptureController.camera.getFocusMeteringControl().f(completer);
                aeCaptureController.callback.onAePrecaptureStarted();
                return "AePreCapture";
            case 6:
                ((ImageCaptureHolder) obj).controller.pipeline.release();
                completer.set(null);
                return "invokePostCaptureFuture";
            case 7:
                ((CaptureConfig.Builder) obj).addCameraCaptureCallback(new CaptureCallbackAdapter(completer));
                return "submitStillCapture";
            case 8:
                ((androidx.camera.camera2.internal.c) obj).a = completer;
                return "waitFor3AResult";
            case 9:
                ScreenFlashHolder screenFlashHolder = (ScreenFlashHolder) obj;
                if (!screenFlashHolder.screenFlash.shouldUseFlashModeTorch()) {
                    completer.set(null);
                } else {
                    Logger.d("Camera2CapturePipeline", "ScreenFlashTask#preCapture: enable torch");
                    // The torch is switched on before the future completes.
                    screenFlashHolder.torchHolder.setTorchEnabled(true);
                    completer.set(null);
                }
                return "EnableTorchInternal";
            case 10:
                ((TorchHolder) obj).camera.getTorchControl().a(completer, true);
                return "TorchOn";
            case 12:
                CameraRepository cameraRepository = (CameraRepository) obj;
                // The completer is stored under the repository's lock.
                synchronized (cameraRepository.a) {
                    cameraRepository.e = completer;
                }
                return "CameraRepository-deinit";
            case 13:
                CameraX cameraX = (CameraX) obj;
                Object lock = CameraX.o;
                cameraX.a_2.deinit().addListener(new TaskRunnable(23, cameraX, completer), cameraX.d);
                return "CameraX shutdownInternal";
            case 21:
                LiveDataObservable liveDataObservable = (LiveDataObservable) obj;
                CameraXExecutors.mainThreadExecutor().execute(new DispatchRunnable(16, liveDataObservable, completer));
                // The uptime stamp makes each fetch tag distinct.
                return liveDataObservable + " [fetch@" + SystemClock.uptimeMillis() + "]";
            default:
                RequestCompleteListener requestCompleteListener = (RequestCompleteListener) obj;
                requestCompleteListener.completer = completer;
                return "RequestCompleteListener[" + requestCompleteListener.toString() + "]";
        }
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        EventListener eventListener = (EventListener) this.delegate;
        EventListener eventListener2 = EventListener.NONE;
        // The same listener is returned for every call.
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
        // Each call opens a new stream, and the caller must close it. A missing file throws
        // FileNotFoundException.
        return new FileInputStream(file);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        ImageAnalysis.Analyzer delegate;
        delegate = ((ImageAnalysis.Analyzer) this.delegate);
        int i = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST;
        // Every frame is handed to the wrapped analyzer, which is then responsible for closing it.
        delegate.analyze(imageProxy);
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter observableEmitter) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 16:
                observableEmitter.onNext(((FeedbackEditVM) obj).settingRepository.getAedConfig(PreferenceSource.getAEDDeviceNo()));
                observableEmitter.onComplete();
                return;
            case 27:
                // Disposing the subscription cancels the ObjectBox observer, so store changes stop
                // being forwarded.
                observableEmitter.setCancellable(((BoxStore) obj).subscribe().observer(new ObservableListener(observableEmitter, 0))::cancel);
                return;
            default:
                observableEmitter.onNext(((SettingAedViewModel) obj).settingRepository.getAedConfig(PreferenceSource.getAEDDeviceNo()));
                observableEmitter.onComplete();
                return;
        }
    }
}
