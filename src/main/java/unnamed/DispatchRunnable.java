package unnamed;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.location.Location;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Range;
import android.view.Surface;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.Preview;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.encoder.EncodedDataImpl;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

import com.norvefen.aedmanage.view.home.HomeActivity;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import no.nordicsemi.android.ble.PhyRequest;
import no.nordicsemi.android.ble.SimpleValueRequest;
import no.nordicsemi.android.ble.callback.PhyCallback;

/**
 * One Runnable for many deferred calls. kind picks the branch and fixes the types of target and
 * argument; a mismatch throws ClassCastException only when run.
 */
public final class DispatchRunnable implements Runnable {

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
            case 0:
                DualSurfaceProcessor processor0 = (DualSurfaceProcessor) this.target;
                SurfaceRequest request = (SurfaceRequest) this.argument;
                // Incremented once per surface request, before the surface is handed out.
                processor0.e++;
                SurfaceTexture mTextureHolder = new SurfaceTexture(processor0.a.getTextureName(request.isPrimary()));
                // The buffer size is set to the requested resolution before the Surface is made
                // from the texture.
                mTextureHolder.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight());
                Surface surface = new Surface(mTextureHolder);
                request.provideSurface(surface, processor0.c, new SurfaceResultCallback(processor0, mTextureHolder, surface));
                // The primary texture is kept in i; only the secondary one, kept in j, gets a
                // frame listener, posted on handler d.
                if (request.isPrimary()) {
                    processor0.i = mTextureHolder;
                    return;
                } else {
                    processor0.j = mTextureHolder;
                    mTextureHolder.setOnFrameAvailableListener(processor0, processor0.d);
                    return;
                }
            case 1:
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) this.target;
                SurfaceOutput surfaceOutput = (SurfaceOutput) this.argument;
                // The surface is registered with a first, then stored in h under its output for
                // later lookup.
                Surface surface2 = surfaceOutput.getSurface(dualSurfaceProcessor.c, new CompleterHolder(2, dualSurfaceProcessor, surfaceOutput));
                dualSurfaceProcessor.a.registerOutputSurface(surface2);
                dualSurfaceProcessor.h.put(surfaceOutput, surface2);
                return;
            case 2:
                EncoderImpl encoderImpl = (EncoderImpl) this.target;
                PendingFrame pendingFrame = (PendingFrame) this.argument;
                Range<Long> range = EncoderImpl.E;
                // Cleanup step: the frame is no longer tracked once this runs.
                encoderImpl.m.remove(pendingFrame);
                return;
            case 3:
                androidx.camera.video.internal.encoder.d codecCallback = (androidx.camera.video.internal.encoder.d) this.argument;
                Range<Long> range3 = EncoderImpl.E;
                // Null fails here, on the calling thread, instead of inside the executor.
                Objects.requireNonNull(codecCallback);
                ((Executor) this.target).execute(new CloseClickListener(4, codecCallback));
                return;
            case 4:
                EncoderImpl encoderImpl1 = (EncoderImpl) this.target;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.argument;
                Range<Long> range1 = EncoderImpl.E;
                // Cleanup step: the completer is no longer tracked once this runs.
                encoderImpl1.l.remove(completer);
                return;
            case 5:
                ((Observable.Observer) ((Map.Entry) this.target).getKey()).onNewData((BufferProvider.State) this.argument);
                return;
            case 6:
                ((androidx.camera.video.internal.encoder.c) this.target).a.remove(Preconditions.checkNotNull((Observable.Observer) this.argument));
                return;
            case 7:
                ((Observable.Observer) this.target).onNewData((BufferProvider.State) this.argument);
                return;
            case 8:
                androidx.camera.video.internal.encoder.d errorCallback = (androidx.camera.video.internal.encoder.d) this.target;
                MediaCodec.CodecException codecException = (MediaCodec.CodecException) this.argument;
                EncoderImpl encoderImpl2 = errorCallback.k;
                // States 1 to 6 report the codec error with code 1; states 0, 7 and 8 drop it; any
                // other state is reported as unknown.
                switch (encoderImpl2.t.ordinal()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        encoderImpl2.b(1, codecException.getMessage(), codecException);
                        return;
                    case 0:
                    case 7:
                    case 8:
                        return;
                    default:
                        Failures.report(encoderImpl2.t, "Unknown state: ");
                        return;
                }
            case 9:
                androidx.camera.video.internal.encoder.d formatCallback = (androidx.camera.video.internal.encoder.d) this.target;
                MediaFormat mediaFormat = (MediaFormat) this.argument;
                // When j is set the format change is only logged and never forwarded.
                if (!formatCallback.j) {
                    EncoderImpl encoderImpl3 = formatCallback.k;
                    switch (encoderImpl3.t.ordinal()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            EncoderCallback encoderCallback;
                            Executor executor;
                            // Callback and executor are read together under lock b so they form
                            // one matching pair.
                            synchronized (encoderImpl3.b) {
                                EncoderImpl encoderImpl4 = formatCallback.k;
                                encoderCallback = encoderImpl4.r;
                                executor = encoderImpl4.s;
                            }
                            try {
                                // Re-dispatched as kind 10 on the client executor; a rejected post
                                // is logged, not thrown.
                                executor.execute(new DispatchRunnable(10, encoderCallback, mediaFormat));
                                return;
                            } catch (RejectedExecutionException e) {
                                Logger.e(encoderImpl3.a_2, "Unable to post to the supplied executor.", e);
                                return;
                            }
                        case 0:
                        case 7:
                        case 8:
                            return;
                        default:
                            Failures.report(formatCallback.k.t, "Unknown state: ");
                            return;
                    }
                }
                EncoderImpl encoderImpl32 = formatCallback.k;
                Logger.w(encoderImpl32.a_2, "Receives onOutputFormatChanged after codec is reset.");
                return;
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
                // Params are sent only with a manager present, the AED connected and requesting
                // set; otherwise the request is dropped.
                if (homeActivity.aedManager != null && homeActivity.isAedConnected() && homeActivity.requesting) {
                    homeActivity.aedManager.getAedParams(params);
                    return;
                }
                return;
            case 14:
                SafeCloseImageReaderProxy safeCloseImageReaderProxy = (SafeCloseImageReaderProxy) this.target;
                SafeCloseImageReaderProxy safeCloseImageReaderProxy2 = (SafeCloseImageReaderProxy) this.argument;
                int strategy = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST;
                // The first reader is always closed; the second may be null and is then skipped.
                safeCloseImageReaderProxy.safeClose();
                if (safeCloseImageReaderProxy2 != null) {
                    safeCloseImageReaderProxy2.safeClose();
                    return;
                }
                return;
            case 15:
                ((LiveDataObservable) this.target).a.removeObserver((androidx.camera.core.impl.m) this.argument);
                return;
            case 16:
                LiveDataObservable liveDataObservable = (LiveDataObservable) this.target;
                CallbackToFutureAdapter.Completer completer1 = (CallbackToFutureAdapter.Completer) this.argument;
                LiveDataObservable.Result result = (LiveDataObservable.Result) liveDataObservable.a.getValue();
                // A null value means nothing was ever posted; the future fails with
                // IllegalStateException instead of hanging.
                if (result == null) {
                    completer1.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                } else if (result.completedSuccessfully()) {
                    completer1.set(result.getValue());
                    return;
                } else {
                    // A failed result must carry an error; a missing one throws
                    // NullPointerException here.
                    Preconditions.checkNotNull(result.getError());
                    completer1.setException(result.getError());
                    return;
                }
            case 17:
                androidx.camera.core.impl.m observerWrapper = (androidx.camera.core.impl.m) this.target;
                LiveDataObservable.Result result2 = (LiveDataObservable.Result) this.argument;
                Observable.Observer observer = observerWrapper.b;
                // Data reaches the observer only while observerWrapper.a reads true; otherwise the
                // result is dropped.
                if (observerWrapper.a.get()) {
                    if (result2.completedSuccessfully()) {
                        observer.onNewData(result2.getValue());
                        return;
                    } else {
                        Preconditions.checkNotNull(result2.getError());
                        observer.onError(result2.getError());
                        return;
                    }
                }
                return;
            case 18:
                LocationHolder locationHolder = (LocationHolder) this.target;
                List<Location> mLocations = (List) this.argument;
                LocationRelay locationRelay = locationHolder.relay;
                // With no relay set, the locations are dropped.
                if (locationRelay != null) {
                    locationRelay.listener.onLocationChanged(mLocations);
                    return;
                }
                return;
            case 19:
                LocationHolder locationHolder1 = (LocationHolder) this.target;
                Location mLocation = (Location) this.argument;
                LocationRelay locationRelay1 = locationHolder1.relay;
                // With no relay set, the location is dropped.
                if (locationRelay1 != null) {
                    locationRelay1.listener.onLocationChanged(mLocation);
                    return;
                }
                return;
            case 20:
                ImageReaderProxy.OnImageAvailableListener onImageAvailableListener = (ImageReaderProxy.OnImageAvailableListener) this.argument;
                MetadataImageReader metadataImageReader = (MetadataImageReader) this.target;
                onImageAvailableListener.onImageAvailable(metadataImageReader);
                return;
            case 21:
                SimpleValueRequest request1 = (PhyRequest) this.target;
                BluetoothDevice device = (BluetoothDevice) this.argument;
                Object phyCallback = request1.p;
                if (phyCallback != null) {
                    ((PhyCallback) phyCallback).onPhyChanged(device, 1, 1);
                    return;
                }
                return;
            case 22:
                Preview preview = (Preview) this.target;
                CameraInternal cameraInternal = (CameraInternal) this.argument;
                Preview.Defaults defaults = Preview.DEFAULT_CONFIG;
                SurfaceEdge surfaceEdge = preview.u;
                // Throws unless on the main thread.
                Threads.checkMainThread();
                // Only the camera still bound to the preview invalidates the edge; calls for an
                // older camera are ignored.
                if (cameraInternal == preview.getCamera()) {
                    surfaceEdge.invalidate();
                    return;
                }
                return;
            case 23:
                Preview.Defaults defaults2 = Preview.DEFAULT_CONFIG;
                ((Preview.SurfaceProvider) this.target).onSurfaceRequested((SurfaceRequest) this.argument);
                return;
            case 24:
                androidx.camera.view.d viewHelper = (androidx.camera.view.d) this.target;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
                viewHelper.a.q.onSurfaceRequested(surfaceRequest);
                return;
            case 25:
                androidx.camera.camera2.internal.l surfaceOwner = (androidx.camera.camera2.internal.l) this.target;
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.argument;
                // Every surface in f is released first; the extra surface is decremented only when
                // non-null.
                DeferrableSurfaces.decrementAll(surfaceOwner.f);
                if (deferrableSurface != null) {
                    deferrableSurface.decrementUseCount();
                    return;
                }
                return;
            case 26:
                ((CaptureCallbackDispatcher) this.target).callback.onFinalResult((ImageProxy) this.argument);
                return;
            case 27:
                ((CaptureCallbackDispatcher) this.target).callback.onFinalResult((ImageCapture.OutputFileResults) this.argument);
                return;
            case 28:
                ((CaptureCallbackDispatcher) this.target).callback.onPostviewBitmapAvailable((Bitmap) this.argument);
                return;
            default:
                ((CaptureCallbackDispatcher) this.target).callback.onProcessFailure((ImageCaptureException) this.argument);
                return;
        }
    }
}
