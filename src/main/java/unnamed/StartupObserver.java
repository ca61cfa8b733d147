/*
 * Drives StartupActivity's start-up decision chain, with one instance per kind observing a
 * LiveData so that each result triggers the next step. A logged-in status fetches the device
 * config. A status needing renewal refreshes the token first, and a successful refresh also
 * fetches the config. The config answer then goes through route. Any other status, or a failed
 * refresh, opens the login page and finishes the activity.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.view.home.DeviceListActivity;
import com.norvefen.aedmanage.view.home.HomeActivity;
import com.norvefen.aedmanage.view.login.LoginActivity;
import com.norvefen.aedmanage.view.login.StartupActivity;
import com.norvefen.aedmanage.view.sos.SosHomeActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.remote.Ret;

/**
 * StartupActivity observers: 0 login status, 1 token refresh result, 2 whether a device config
 * is known (routes on).
 */
public final class StartupObserver implements Observer {
    /**
     * The activity's settingViewModel and loginViewModel are the ones called, so all three
     * observers drive the same view models.
     */
    public final StartupActivity activity;
    /**
     * Values above 1 all take the routing branch in onChanged.
     */
    public final int kind;

    public StartupObserver(StartupActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * With a known device, opens its dashboard (SOS or AED, by the current category); else the
     * device list, or the add-device page when there is none.
     */
    public static void route(Activity activity, SettingAedViewModel viewModel, boolean hasConfig) {
        // Category 2 opens the SOS dashboard. Any other stored category, including an unset one,
        // opens the AED home as root page 0. Only this branch finishes the starting activity here.
        if (hasConfig) {
            if (PreferenceSource.getCurrentDeviceCategory() == 2) {
                SosHomeActivity.start(activity, null);
            } else {
                HomeActivity.startAsRoot(activity, 0);
            }
            activity.finish();
        } else {
            DeviceListActivity.navigateAfterUnbind(activity, viewModel);
        }
    }

    public void toLogin() {
        LoginActivity.startActivity(activity);
        activity.finish();
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                // The value must be a non-null Integer, since null fails on unboxing. Status 1
                // fetches the config at once and 2 refreshes the token first, while for example 0
                // or 3 sends the user to login.
                int status = (Integer) o;
                if (status == 1) {
                    activity.settingViewModel.getNetAedConfig();
                } else if (status == 2) {
                    activity.loginViewModel.refreshToken();
                } else {
                    toLogin();
                }
                break;
            }
            case 1: {
                Ret ret = (Ret) o;
                // A null Ret counts as a failed refresh.
                if (ret != null && ret.success) {
                    activity.settingViewModel.getNetAedConfig();
                } else {
                    toLogin();
                }
                break;
            }
            default:
                // Only Boolean TRUE means a known config; false, null or any other object takes
                // the device-list path.
                route(activity, activity.settingViewModel, Boolean.TRUE.equals(o));
                break;
        }
    }
}
