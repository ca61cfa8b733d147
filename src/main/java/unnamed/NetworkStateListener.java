/*
 * Shows a network error toast on the home screen when connectivity is lost, and does nothing on
 * reconnect.
 */
package unnamed;

import com.blankj.utilcode.util.NetworkUtils;
import com.norvefen.aedmanage.view.home.HomeActivity;

public final class NetworkStateListener implements NetworkUtils.OnNetworkStatusChangedListener {
    public final HomeActivity activity;

    public NetworkStateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDisconnected() {
        // Runs on every disconnect event, so repeated drops show repeated toasts.
        activity.mToast.showNetError();
    }

    /**
     * A restored connection needs no UI here.
     */
    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
    }
}
