package unnamed;

import android.view.View;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.view.home.HomeActivity;

/**
 * HomeActivity's delayed actions: 0 connect after the old link closed, 1 parameter reply timeout,
 * 2 connect timeout, 3 auto reconnect, 4 retry from the failure dialog, 5 no network at start,
 * 6 hide the permission note, 7 poll pending BLE data, 8 card loading timeout, 9 read parameters.
 */
public final class HomeActionRunnable implements Runnable {
    public final HomeActivity activity;
    public final int kind;

    public HomeActionRunnable(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        HomeActivity a = activity;
        switch (kind) {
            case 0:
            case 3:
                a.startBleConnect();
                break;
            case 1:
                a.requesting = false;
                if (!a.buildHomeCards()) {
                    a.hideCardLoading();
                }
                break;
            case 2:
                a.showConnecting = false;
                a.stopBle();
                a.getBinding().ivBluetoothStatus.setImageResource(R.drawable.icon_disconnect);
                a.setConnectFailedVisible(true);
                break;
            case 4:
                a.reconnectBle();
                break;
            case 5:
                a.mToast.showNetError();
                break;
            case 6:
                a.getBinding().llPermissionDes.setVisibility(View.GONE);
                break;
            case 7:
                a.pollCount++;
                a.dispatchPendingConfig();
                break;
            case 8:
                a.hideCardLoading();
                a.buildHomeCards();
                break;
            default:
                a.requestAedParams();
                break;
        }
    }
}
