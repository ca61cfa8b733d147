/*
 * Packages one deferred call as a Runnable: when run, it casts target and argument to the types
 * that kind selects and makes a single call on them. Camera, video encoder, LiveData and
 * home-screen work all go through it, and a kind the switch does not list makes run do nothing.
 * Each kind must be paired with matching objects, because a mismatch only shows up as a
 * ClassCastException when the task runs.
 */
package unnamed;

import android.media.MediaFormat;
import android.view.Surface;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.Preview;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.encoder.EncodedDataImpl;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

import com.norvefen.aedmanage.view.home.HomeActivity;

import java.util.Map;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run. target is usually the receiver and argument the value passed, but
     * for kind 20 argument is the listener and target the source.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int mIndex, Object mTarget, Object mArgument) {
        this.kind = mIndex;
        this.target = mTarget;
        this.argument = mArgument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 5 takes a map entry and notifies the observer stored as its key; kind 7 takes
            // the observer directly.
            case 5:
                ((Observable.Observer) ((Map.Entry) this.target).getKey()).onNewData((BufferProvider.State) this.argument);
                return;
            case 7:
                ((Observable.Observer) this.target).onNewData((BufferProvider.State) this.argument);
                return;
            // The new MediaFormat is wrapped in a MultiTypeCallbackHub of kind 14 before it
            // reaches the encoder callback.
            case 10:
                ((EncoderCallback) this.target).onOutputConfigUpdate(new MultiTypeCallbackHub(14, (MediaFormat) this.argument));
                return;
            case 11:
                ((EncoderCallback) this.target).onEncodedData((EncodedDataImpl) this.argument);
                return;
            case 12:
                ((Encoder.SurfaceInput.OnSurfaceUpdateListener) this.target).onSurfaceUpdate((Surface) this.argument);
                return;
            case 13:
                HomeActivity homeActivity = (HomeActivity) this.target;
                int[] params = (int[]) this.argument;
                int i = HomeActivity.DEFAULT_CODE;
                // Parameters are requested only while the manager exists, the device is connected
                // and requesting is set; otherwise the request is dropped without a retry.
                if (homeActivity.aedManager != null && homeActivity.isAedConnected() && homeActivity.requesting) {
                    homeActivity.aedManager.getAedParams(params);
                    return;
                }
                return;
            case 14:
                SafeCloseImageReaderProxy safeCloseImageReaderProxy = (SafeCloseImageReaderProxy) this.target;
                SafeCloseImageReaderProxy safeCloseImageReaderProxy2 = (SafeCloseImageReaderProxy) this.argument;
                int strategy = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST;
                // The target reader is always closed; the second reader is optional and is closed
                // only when non-null.
                safeCloseImageReaderProxy.safeClose();
                if (safeCloseImageReaderProxy2 != null) {
                    safeCloseImageReaderProxy2.safeClose();
                    return;
                }
                return;
            case 16:
                LiveDataObservable liveDataObservable = (LiveDataObservable) this.target;
                CallbackToFutureAdapter.Completer completer1 = (CallbackToFutureAdapter.Completer) this.argument;
                // Completes the future from the LiveData's current value. No value yet fails it
                // with IllegalStateException, and a successful result sets its value. A failed
                // result passes on its error, which checkNotNull requires to be present.
                LiveDataObservable.Result result = (LiveDataObservable.Result) liveDataObservable.getLiveData().getValue();
                if (result == null) {
                    completer1.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                } else if (result.completedSuccessfully()) {
                    completer1.set(result.getValue());
                    return;
                } else {
                    Preconditions.checkNotNull(result.getError());
                    completer1.setException(result.getError());
                    return;
                }
            case 20:
                ImageReaderProxy.OnImageAvailableListener onImageAvailableListener = (ImageReaderProxy.OnImageAvailableListener) this.argument;
                MetadataImageReader metadataImageReader = (MetadataImageReader) this.target;
                // The listener gets the MetadataImageReader itself as the source of the available
                // image.
                onImageAvailableListener.onImageAvailable(metadataImageReader);
                return;
            case 22:
                Preview preview = (Preview) this.target;
                CameraInternal cameraInternal = (CameraInternal) this.argument;
                Preview.Defaults defaults = Preview.DEFAULT_CONFIG;
                SurfaceEdge surfaceEdge = preview.getCameraEdge();
                // Must run on the main thread, since Threads.checkMainThread throws otherwise. The
                // edge is invalidated only if the camera is still the one bound to the preview, so
                // a task queued for an earlier camera does nothing.
                Threads.checkMainThread();
                if (cameraInternal == preview.getCamera()) {
                    surfaceEdge.invalidate();
                    return;
                }
                return;
            case 23:
                Preview.Defaults defaults2 = Preview.DEFAULT_CONFIG;
                ((Preview.SurfaceProvider) this.target).onSurfaceRequested((SurfaceRequest) this.argument);
                return;
        }
    }
}
