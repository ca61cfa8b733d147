package unnamed;

import android.app.Activity;
import android.app.Application;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.camera2.internal.compat.ApiCompat;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.Recording;
import androidx.camera.view.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.util.Preconditions;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.common.util.concurrent.ListenableFuture;
import com.tencent.cos.xml.CosTrackSonarService;
import com.tencent.qcloud.track.service.BeaconTrackService;
import com.tencent.qcloud.track.utils.EventFileUtils;
import com.norvefen.aedmanage.databinding.DialogAddEmergencyContactBinding;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.ble.AEDCallbackHandler;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.util.ble.AedBleRxAssembler;
import com.norvefen.aedmanage.util.ble.PendingBleConfig;
import com.norvefen.aedmanage.view.connect.ConnectDeviceActivity;
import com.norvefen.aedmanage.view.dialog.AddEmergencyContactDialog;

import io.objectbox.BoxStore;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs one of several unrelated actions chosen by kind. The payload must be the type that case
 * casts to, or run() throws ClassCastException. Any kind outside 0 to 28 falls to the default
 * case.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object payload;

    public DispatchRunnable2(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                {
                    Activity activity = (Activity) payload;
                    // A finishing activity is left alone, so nothing is recreated.
                    if (!activity.isFinishing()) {
                        Handler mainHandler = ActivityRecreator.mainHandler;
                        Method relaunchMethod = ActivityRecreator.requestRelaunchMethod;
                        int sdkInt = Build.VERSION.SDK_INT;
                        // From API 28 on, recreate() is used directly.
                        if (sdkInt >= 28) {
                            activity.recreate();
                        } else {
                            // Older platforms relaunch through the ActivityThread; any failure falls back to recreate()
                            boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                            // On API 26 and 27 the relaunch path needs the relaunch method. On
                            // every level below 28 it also needs one of the performStop methods.
                            // Without them, control drops to the plain recreate() below.
                            if ((!needsRelaunch || relaunchMethod != null)
                                    && (ActivityRecreator.performStopThreeArgsMethod != null
                                            || ActivityRecreator.performStopTwoArgsMethod != null)) {
                                try {
                                    Object token = ActivityRecreator.tokenField.get(activity);
                                    // A null token or activity thread skips to the plain
                                    // recreate() below.
                                    if (token != null) {
                                        Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                        if (activityThread != null) {
                                            Application application = activity.getApplication();
                                            RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            // This is posted rather than run, so it executes on
                                            // the main thread after this method has returned.
                                            mainHandler.post(new DelayedAction(3, callbacks, token));
                                            try {
                                                if (needsRelaunch) {
                                                    relaunchMethod.invoke(activityThread, token, null, null, 0,
                                                            Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                // Posting in finally queues this even when invoke
                                                // throws. That exception then reaches the catch, and
                                                // recreate() still runs below.
                                                mainHandler.post(new DelayedAction(4, application, callbacks));
                                            }
                                            // Once the relaunch or recreate call returns normally,
                                            // this skips the fallback recreate().
                                            return;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                    // handled by the plain recreate below
                                }
                            }
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 1:
                ((AddEmergencyContactDialog) payload).dismiss();
                return;
            case 2:
                {
                    DialogAddEmergencyContactBinding binding = (DialogAddEmergencyContactBinding) payload;
                    AddEmergencyContactDialog.Listener listener = AddEmergencyContactDialog.listener;
                    // With no listener set, the area code click is ignored.
                    if (listener != null) {
                        listener.onAreaCodeClick(binding.tvAreaCode.getText().toString());
                    }
                    return;
                }
            case 3:
                {
                    ArrayList list = (ArrayList) payload;
                    AedBleRxAssembler assembler = AedBleRxAssembler.INSTANCE;
                    // The same list instance is posted afterwards, so subscribers see it only
                    // after appendParams has run. Subscribers tell this event apart by what ==
                    // 1005.
                    PendingBleConfig.appendParams(list);
                    Message message = Message.obtain();
                    message.what = 1005;
                    message.obj = list;
                    EventBus.getDefault().post(message);
                    return;
                }
            case 4:
                {
                    OnLoadMoreListener loadMoreListener = ((BaseLoadMoreModule) payload).b;
                    // With no listener set, load more does nothing.
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                    return;
                }
            case 5:
                {
                    BeaconTrackService service = (BeaconTrackService) payload;
                    ArrayList<String> eventCodes = new ArrayList<>();
                    ArrayList<Map<String, String>> eventParams = new ArrayList<>();
                    // The two lists are read in step: code i pairs with params i. If eventParams
                    // is shorter than eventCodes, the loop throws IndexOutOfBoundsException.
                    EventFileUtils.readEventFromFile(service.c, eventCodes, eventParams);
                    for (int i = 0; i < eventCodes.size(); i++) {
                        service.a(eventCodes.get(i), eventParams.get(i));
                    }
                    return;
                }
            case 6:
                {
                    no.nordicsemi.android.ble.k bleHandler = ((no.nordicsemi.android.ble.c) payload).a_2;
                    bleHandler.k = true;
                    bleHandler.B(2, "Discovering services...");
                    bleHandler.B(3, "gatt.discoverServices()");
                    bleHandler.c.discoverServices();
                    return;
                }
            case 7:
                {
                    BoxStore.e((String) payload, true);
                    BoxStore.B = null;
                    return;
                }
            case 8:
                {
                    Camera2CameraControl control = (Camera2CameraControl) payload;
                    CallbackToFutureAdapter.Completer completer = control.g;
                    // The completer is set at most once. The field is cleared afterwards, so later
                    // runs do nothing.
                    if (completer != null) {
                        completer.set(null);
                        control.g = null;
                    }
                    return;
                }
            case 9:
                ((Camera2CameraControlImpl) payload).j();
                return;
            case 10:
                ((CameraDevice) payload).close();
                return;
            case 11:
                {
                    ReopenCameraTask reopenTask = (ReopenCameraTask) payload;
                    // A cancelled task does nothing, even if it is already queued.
                    if (!reopenTask.cancelled) {
                        // checkState throws IllegalStateException unless the camera is in
                        // REOPENING or REOPENING_QUIRK.
                        Preconditions.checkState(reopenTask.stateCallback.camera.e == CameraInternalState.REOPENING
                                || reopenTask.stateCallback.camera.e == CameraInternalState.REOPENING_QUIRK);
                        boolean forceOpen = reopenTask.stateCallback.shouldForceOpen();
                        androidx.camera.camera2.internal.b camera = reopenTask.stateCallback.camera;
                        if (forceOpen) {
                            camera.v(true);
                        } else {
                            camera.w(true);
                        }
                    }
                    return;
                }
            case 12:
                ((CameraTaskHolder) payload).task.execute();
                return;
            case 13:
                ((ImageCapture.ScreenFlash) payload).clear();
                return;
            case 14:
                {
                    RecordingEventConsumer consumer = (RecordingEventConsumer) payload;
                    CameraController controller = consumer.controller;
                    Recording recording = (Recording) controller.r.remove(consumer);
                    // controller.q is cleared only if it holds this same recording. A newer
                    // recording stored there is kept.
                    if (recording != null && controller.q == recording) {
                        controller.q = null;
                    }
                    return;
                }
            case 15:
                ApiCompat.Api29Impl.onCameraAccessPrioritiesChanged(((androidx.camera.camera2.internal.compat.d) payload).b);
                return;
            case 16:
                ((CameraStateRegistry.OnOpenAvailableListener) payload).onOpenAvailable();
                return;
            case 17:
                ((CameraStateRegistry.OnConfigureAvailableListener) payload).onConfigureAvailable();
                return;
            case 18:
                {
                    PendingCaptureRequest request =
                            ((CaptureRequestHolder) ((CaptureCallbackDispatcher) payload).target).pendingRequest;
                    // If no request is pending, no capture started callback fires.
                    if (request != null) {
                        request.captureListener.onCaptureStarted();
                    }
                    return;
                }
            case 19:
                {
                    androidx.camera.camera2.internal.g captureSession = (androidx.camera.camera2.internal.g) payload;
                    synchronized (captureSession.a) {
                        // The list is read and cleared while holding captureSession.a. An empty
                        // list skips the call.
                        if (!captureSession.b.isEmpty()) {
                            try {
                                captureSession.n(captureSession.b);
                            } finally {
                                // Clearing in finally drops the entries even if n() throws.
                                captureSession.b.clear();
                            }
                        }
                    }
                    return;
                }
            case 20:
                // A LinkedHashSet gives onClosed calls in insertion order.
                for (SynchronizedCaptureSession session : (LinkedHashSet<SynchronizedCaptureSession>) payload) {
                    session.getStateCallback().onClosed(session);
                }
                return;
            case 21:
                {
                    Carousel carousel = (Carousel) payload;
                    int touchUpMode = Carousel.TOUCH_UP_IMMEDIATE_STOP;
                    carousel.i.setTransitionDuration(carousel.v);
                    int u = carousel.u;
                    int h = carousel.h;
                    MotionLayout motionLayout = carousel.i;
                    // The target state depends on whether u is below h. Both branches use the same
                    // duration, v.
                    if (u < h) {
                        motionLayout.transitionToState(carousel.n, carousel.v);
                    } else {
                        motionLayout.transitionToState(carousel.o, carousel.v);
                    }
                    return;
                }
            case 22:
                ((ComponentActivity) payload).invalidateMenu();
                return;
            case 23:
                ComponentDialog.b((ComponentDialog) payload);
                return;
            case 24:
                {
                    ConnectDeviceActivity activity = (ConnectDeviceActivity) payload;
                    int defaultValue = ConnectDeviceActivity.DEFAULT_VALUE;
                    // For a finishing activity, no connection is started and no timeout is
                    // scheduled.
                    if (!activity.isFinishing()) {
                        activity.switchingDevice = false;
                        Logger.i("ConnectDeviceActivity", "\u5f00\u542f\u8fde\u63a5\u670d\u52a1");
                        AEDController.getInstance().setManager(activity);
                        AEDController.getInstance().setVerifyCode(activity.deviceEndNo);
                        AEDController instance = AEDController.getInstance();
                        AEDCallbackHandler handler = activity.callbackHandler;
                        instance.setConnectionObserver(handler);
                        AEDController.getInstance().setAEDCallbacks(handler);
                        AEDController.getInstance().bindBleService(false);
                        // The previous retry task is cancelled first, so only one timeout is ever
                        // pending.
                        TimerTask task = activity.retryTask;
                        if (task != null) {
                            task.cancel();
                            activity.retryTask = null;
                        }
                        activity.retryTask = new ConnectTimeoutTask(activity);
                        Timer timer = activity.timer;
                        // The timer is created on first use and reused afterwards.
                        if (timer == null) {
                            timer = new Timer();
                            activity.timer = timer;
                        }
                        // 45000 ms gives the connection 45 seconds before the timeout task runs.
                        timer.schedule(activity.retryTask, 45000L);
                    }
                    return;
                }
            case 25:
                {
                    ConnectTimeoutTask timeoutTask = (ConnectTimeoutTask) payload;
                    // The BLE service is unbound before the failure is shown.
                    AEDController.getInstance().unbindBleService();
                    Logger.i("ConnectDeviceActivity", "\u626b\u63cf\u8d85\u65f6");
                    ConnectDeviceActivity owner = timeoutTask.activity;
                    int defaultValue = ConnectDeviceActivity.DEFAULT_VALUE;
                    owner.showConnectFailed();
                    return;
                }
            case 26:
                CosTrackSonarService.a((CosTrackSonarService) payload);
                return;
            case 27:
                ((SurfaceOutput) payload).close();
                return;
            case 28:
                {
                    DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) payload;
                    processor.j = true;
                    processor.a();
                    return;
                }
            // cancel(true) also interrupts the future's work if it is already running.
            default:
                ((ListenableFuture) payload).cancel(true);
                return;
        }
    }
}
