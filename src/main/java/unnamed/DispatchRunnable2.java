/*
 * Wraps a small action and its argument so it can be posted as a Runnable; run switches on kind,
 * casts payload to the type that case needs and acts on it. The cases cover dialog handling, BLE
 * parameter events, camera cleanup, and the start and timeout of a device connection. Kinds 24 and
 * 25 both work on ConnectDeviceActivity state: 24 starts binding and schedules the connect
 * timeout, and 25 handles a ConnectTimeoutTask payload by unbinding and showing the failure.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.os.Message;

import androidx.activity.ComponentActivity;
import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.CameraStateRegistry;

import com.google.common.util.concurrent.ListenableFuture;
import com.norvefen.aedmanage.databinding.DialogAddEmergencyContactBinding;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.ble.AEDCallbackHandler;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.util.ble.AedBleRxAssembler;
import com.norvefen.aedmanage.util.ble.PendingBleConfig;
import com.norvefen.aedmanage.view.connect.ConnectDeviceActivity;
import com.norvefen.aedmanage.view.dialog.AddEmergencyContactDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs one of several unrelated actions chosen by kind. The payload must be the type that case
 * casts to, or run() throws ClassCastException. Any kind without a case falls to the default
 * case.
 */
public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the case in run; fixed at construction.
     */
    public final int kind;
    /**
     * Argument for the chosen case, cast without checks in run.
     */
    public final Object payload;

    public DispatchRunnable2(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        switch (this.kind) {
            case 1:
                ((AddEmergencyContactDialog) payload).dismiss();
                return;
            case 2:
                {
                    DialogAddEmergencyContactBinding binding = (DialogAddEmergencyContactBinding) payload;
                    // The listener is a static field and may be unset, so the area-code click is
                    // only reported when one is registered.
                    AddEmergencyContactDialog.Listener listener = AddEmergencyContactDialog.listener;
                    if (listener != null) {
                        listener.onAreaCodeClick(binding.tvAreaCode.getText().toString());
                    }
                    return;
                }
            case 3:
                {
                    ArrayList list = (ArrayList) payload;
                    AedBleRxAssembler assembler = AedBleRxAssembler.INSTANCE;
                    // The list goes to PendingBleConfig before the event is posted, and the same
                    // list instance travels as message.obj, so subscribers receive it after that
                    // call.
                    PendingBleConfig.appendParams(list);
                    Message message = Message.obtain();
                    // Subscribers tell this event apart by what == 1005.
                    message.what = 1005;
                    message.obj = list;
                    EventBus.getDefault().post(message);
                    return;
                }
            case 10:
                ((CameraDevice) payload).close();
                return;
            case 13:
                ((ImageCapture.ScreenFlash) payload).clear();
                return;
            case 16:
                ((CameraStateRegistry.OnOpenAvailableListener) payload).onOpenAvailable();
                return;
            case 17:
                ((CameraStateRegistry.OnConfigureAvailableListener) payload).onConfigureAvailable();
                return;
            case 20:
                // Each session's own state callback is told it closed, in the set's insertion
                // order.
                for (SynchronizedCaptureSession session : (LinkedHashSet<SynchronizedCaptureSession>) payload) {
                    session.getStateCallback().onClosed(session);
                }
                return;
            case 22:
                ((ComponentActivity) payload).invalidateOptionsMenu();
                return;
            case 24:
                {
                    ConnectDeviceActivity activity = (ConnectDeviceActivity) payload;
                    int defaultValue = ConnectDeviceActivity.DEFAULT_VALUE;
                    // A finishing activity gets no new connection attempt and no timer.
                    if (!activity.isFinishing()) {
                        activity.switchingDevice = false;
                        Logger.i("ConnectDeviceActivity", "\u5f00\u542f\u8fde\u63a5\u670d\u52a1");
                        // The controller is given the activity, its verify code and its callback
                        // handler before bindBleService, so all of these are in place before the
                        // service is bound.
                        AEDController.getInstance().setManager(activity);
                        AEDController.getInstance().setVerifyCode(activity.deviceEndNo);
                        AEDController instance = AEDController.getInstance();
                        AEDCallbackHandler handler = activity.callbackHandler;
                        instance.setConnectionObserver(handler);
                        AEDController.getInstance().setAEDCallbacks(handler);
                        AEDController.getInstance().bindBleService(false);
                        // Any earlier timeout task is cancelled first, so repeated starts leave at
                        // most one timeout pending for the activity.
                        TimerTask task = activity.retryTask;
                        if (task != null) {
                            task.cancel();
                            activity.retryTask = null;
                        }
                        activity.retryTask = new ConnectTimeoutTask(activity);
                        Timer timer = activity.timer;
                        // The Timer is created once and then reused across attempts.
                        if (timer == null) {
                            timer = new Timer();
                            activity.timer = timer;
                        }
                        // The new task fires after 45000 ms, that is 45 seconds, unless a later
                        // attempt cancels it.
                        timer.schedule(activity.retryTask, 45000L);
                    }
                    return;
                }
            case 25:
                {
                    ConnectTimeoutTask timeoutTask = (ConnectTimeoutTask) payload;
                    // The BLE service is unbound before the failure is shown on the owning
                    // activity.
                    AEDController.getInstance().unbindBleService();
                    Logger.i("ConnectDeviceActivity", "\u626b\u63cf\u8d85\u65f6");
                    ConnectDeviceActivity owner = timeoutTask.activity;
                    int defaultValue = ConnectDeviceActivity.DEFAULT_VALUE;
                    owner.showConnectFailed();
                    return;
                }
            case 27:
                ((SurfaceOutput) payload).close();
                return;
            default:
                ((ListenableFuture) payload).cancel(true);
                return;
        }
    }
}
