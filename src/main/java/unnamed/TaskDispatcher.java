package unnamed;

import android.content.Context;
import android.util.Size;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.norvefen.aedmanage.data.model.local.MediaItem;
import com.norvefen.aedmanage.data.model.local.ZipFile;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.listener.SimpleCallback;
import com.norvefen.aedmanage.service.LogService;
import com.norvefen.aedmanage.util.UploadHelper;
import com.norvefen.aedmanage.util.ZipManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One class serving several callback interfaces. target, data and listener mean something
 * different for each callback, and every method casts them to its own types. An instance must only
 * reach the callback whose field layout it was built with. kind only affects attachCompleter.
 */
public final class TaskDispatcher implements CallbackToFutureAdapter.Resolver, ObservableOnSubscribe,
        SurfaceRequest.TransformationInfoListener, DataListener {

    public final Object target;

    public final Object data;

    public final Object listener;

    public final int kind;


    public TaskDispatcher(Object target, Object data, int kind, Object listener) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Builds a renderer-init resolver. listener only holds an empty map here.
     */
    public TaskDispatcher(DefaultSurfaceProcessor processor, DynamicRange range) {
        kind = 0;
        Map outputs = Collections.emptyMap();
        target = processor;
        data = range;
        listener = outputs;
    }

    public TaskDispatcher(DualSurfaceProcessor processor, DynamicRange range) {
        kind = 1;
        Map outputs = Collections.emptyMap();
        target = processor;
        data = range;
        listener = outputs;
    }

    // Detaches the stream state observer from the preview and the camera
    public void release() {
        androidx.camera.view.d self = (androidx.camera.view.d) this.target;
        androidx.camera.view.a streamStateObserver = (androidx.camera.view.a) this.data;
        CameraInternal camera = (CameraInternal) this.listener;
        AtomicReference observerRef = self.a.g;
        do {
            if (observerRef.compareAndSet(streamStateObserver, null)) {
                streamStateObserver.a(PreviewView.StreamState.IDLE);
                break;
            }
        } while (observerRef.get() == streamStateObserver);
        Future pendingFuture = streamStateObserver.e;
        if (pendingFuture != null) {
            // The pending future is cancelled without interrupting and then dropped, so a later
            // release cannot cancel it twice.
            pendingFuture.cancel(false);
            streamStateObserver.e = null;
        }
        camera.getCameraState().removeObserver(streamStateObserver);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // kind 0 targets the default processor. Any other value targets the dual processor.
        switch (this.kind) {
            case 0:
                ((DefaultSurfaceProcessor) this.target).b(new GlRendererInitTask((DefaultSurfaceProcessor) this.target, (DynamicRange) this.data, completer), new FallbackTask(3));
                // The returned string only labels the future for debugging.
                return "Init GlRenderer";
            default:
                ((DualSurfaceProcessor) this.target).b(new GlRendererInitTask((DualSurfaceProcessor) this.target, (DynamicRange) this.data, completer), new FallbackTask(3));
                return "Init GlRenderer";
        }
    }

    @Override
    public void callback(Object result) {
        Context context = (Context) this.target;
        MediaItem media = (MediaItem) this.data;
        SimpleCallback callback = (SimpleCallback) this.listener;
        Boolean res = (Boolean) result;
        BasicAWSCredentials credentials = new BasicAWSCredentials(UploadHelper.accessKey, UploadHelper.secretKey);
        AmazonS3Client s3Client = new AmazonS3Client(credentials);
        TransferUtility transferUtility = TransferUtility.builder().context(context).s3Client(s3Client).build();
        // The object name is the current epoch milliseconds plus ".jpg" for media type 1,
        // otherwise ".mp4". Two uploads in the same millisecond get the same name.
        String fileName = System.currentTimeMillis() + (media.mediaType == 1 ? ".jpg" : ".mp4");
        ObjectMetadata objectMetadata = new ObjectMetadata();
        // Public-read is set both as an explicit header and as the canned ACL argument to upload.
        objectMetadata.setHeader("x-amz-acl", CannedAccessControlList.PublicRead.toString()); //权限的设置
        TransferObserver transferObserver = transferUtility.upload(
                UploadHelper.bucketName,
                fileName,
                new File(media.path),
                objectMetadata,
                com.amazonaws.services.s3.model.CannedAccessControlList.PublicRead //权限的设置
        );
        // The listener keeps the generated name and the media so the callback can report the
        // stored key.
        transferObserver.setTransferListener(new UploadTransferListener(fileName,media,callback));
    }


    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        androidx.camera.view.d self = (androidx.camera.view.d) this.target;
        SurfaceRequest request = (SurfaceRequest) this.listener;
        CameraInternal camera = (CameraInternal) this.data;
        PreviewView previewView = self.a;

        Logger.d("PreviewView", "Preview transformation info updated. " + info);
        // True when getLensFacing() returns 0.
        boolean lensFacing = camera.getCameraInfoInternal().getLensFacing() == 0;
        androidx.camera.view.c previewTransform = previewView.d;
        Size resolution = request.getResolution();
        Logger.d("PreviewTransform", "Transformation info set: " + info + " " + resolution + " " + lensFacing);
        // Every transformation field is copied in one pass, before previewView.b() is called.
        previewTransform.b_2 = info.getCropRect();
        previewTransform.c = info.getRotationDegrees();
        previewTransform.e = info.getTargetRotation();
        previewTransform.a = resolution;
        previewTransform.f = lensFacing;
        previewTransform.g = info.hasCameraTransform();
        previewTransform.d = info.getSensorToBufferTransform();
        // A target rotation of -1 forces e to true. Otherwise e is true only when previewView.b is
        // a g.
        if (info.getTargetRotation() != -1) {
            previewView.e = (previewView.b == null || !(previewView.b instanceof androidx.camera.view.g)) ? false : true;
        } else {
            previewView.e = true;
        }

        previewView.b();
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws IOException {
        LogService context = (LogService) this.target;
        String logPath = (String) this.data;
        String zipPath = (String) this.listener;
        List<ZipFile> zipFiles = ZipManager.zipFolder(logPath, zipPath);
        // An empty result emits no item and leaves logFiles untouched. The stream still completes.
        if (zipFiles.size() > 0) {
            context.logFiles = zipFiles;
            emitter.onNext(zipFiles);
        }
        emitter.onComplete();
    }
}
