package unnamed;

import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.camera2.internal.compat.workaround.ForceCloseCaptureSession;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.video.VideoCapture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivitySosHomeBinding;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.util.GlideUtil;
import com.norvefen.aedmanage.view.setting.WifiSettingActivity;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/** A callback which multiplexes to multiple callback implementations. */
public final class MultiplexedCallback implements DataListener, CallbackToFutureAdapter.Resolver, ForceCloseCaptureSession.OnConfigured, ActivityResultCallback {
    public final int type;
    public final Object target;

    /**
     * This constructor always uses type 6, which reaches the default branch of attachCompleter.
     */
    public MultiplexedCallback(VideoCapture videoCapture, SessionConfig.Builder builder) {
        this.type = 6;
        this.target = builder;
    }

    public MultiplexedCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.type;
        Object receiver = this.target;
        switch (i) {
            case 2:
                SettableFutureHolder settableFutureHolder = (SettableFutureHolder) receiver;
                settableFutureHolder.completer = completer;
                return "SettableFuture hashCode: " + settableFutureHolder.hashCode();
            case 3:
                SurfaceOutputWrapper surfaceOutputWrapper = (SurfaceOutputWrapper) receiver;
                surfaceOutputWrapper.closeFutureCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            case 5:
                ((androidx.camera.view.i) receiver).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
            default:
                SessionConfig.Builder builder = (SessionConfig.Builder) receiver;
                VideoCapture.Defaults defaults = VideoCapture.E;
                builder.addTag("androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode());
                // The flag is shared by the capture callback and the cancel listener. The listener
                // is registered before the repeating callback is added.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                StreamUpdateCallback streamUpdateCallback = new StreamUpdateCallback(atomicBoolean, completer, builder);
                completer.addCancellationListener(new CaptureCancelListener(atomicBoolean, builder, 1, streamUpdateCallback), CameraXExecutors.directExecutor());
                builder.addRepeatingCameraCaptureCallback(streamUpdateCallback);
                // A completer hash of 6699 gives the label
                // "androidx.camera.video.VideoCapture.streamUpdate[0x1a2b]".
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", Integer.valueOf(completer.hashCode()));
        }
    }

    @Override
    public void callback(Object obj) {
        SosHomeActivity sosHomeActivity = (SosHomeActivity) this.target;
        String str = (String) obj;
        int defaultState = SosHomeActivity.DEFAULT_STATE;
        // An empty URL keeps the previous image and the previous imgUrl.
        if (!TextUtils.isEmpty(str)) {
            sosHomeActivity.deviceItem.imgUrl = str;
            GlideUtil.loadPic(sosHomeActivity, ((ActivitySosHomeBinding) sosHomeActivity.getBinding()).ivProduct, str);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        WifiSettingActivity wifiSettingActivity = (WifiSettingActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int defaultSetFrom = WifiSettingActivity.DEFAULT_SET_FROM;
        // The content of the result is not read; only the current Wi-Fi state decides what
        // happens.
        if (wifiSettingActivity.wifiManager.isWifiEnabled()) {
            wifiSettingActivity.requestPermission();
        } else {
            wifiSettingActivity.mToast.showToast(R.string.open_wifi_tip);
        }
    }

    @Override
    public void run(SynchronizedCaptureSession synchronizedCaptureSession) {
        androidx.camera.camera2.internal.n closingSession = (ForceClosableCaptureSession) this.target;
        // Fails before the session lists change if f is null.
        Objects.requireNonNull(closingSession.f);
        androidx.camera.camera2.internal.i repository = closingSession.b;
        synchronized (repository.b) {
            repository.c.add(closingSession);
            repository.e.remove(closingSession);
        }
        // Finish closing every session that was opened before this one
        ArrayList sessions = repository.b();
        // The loop stops at the closing session itself, which is not finish-closed here. If that
        // session is not in the list, every session in it gets finishClose.
        int size = sessions.size();
        int index = 0;
        while (index < size) {
            SynchronizedCaptureSession openSession = (SynchronizedCaptureSession) sessions.get(index);
            index++;
            if (openSession == closingSession) {
                break;
            }
            openSession.finishClose();
        }
        closingSession.f.c(synchronizedCaptureSession);
    }
}
