package unnamed;

import com.norvefen.aedmanage.view.connect.ConnectDeviceActivity;

import java.util.TimerTask;

/** The connect attempt's time limit: shows the failure page on the UI thread. */
public final class ConnectTimeoutTask extends TimerTask {
    public final ConnectDeviceActivity activity;

    public ConnectTimeoutTask(ConnectDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new DispatchRunnable2(25, this));
    }
}
