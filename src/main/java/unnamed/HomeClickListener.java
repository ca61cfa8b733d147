/*
 * Dispatches first on the host's type and then on kind. A ConnectHomeActivity host is checked
 * first; any other host is cast to HomeActivity, so a host of neither type fails with
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.view.connect.ConnectHomeActivity;
import com.norvefen.aedmanage.view.connect.ConnectSelectDeviceActivity;
import com.norvefen.aedmanage.view.dialog.SosConnectFailedDialog;
import com.norvefen.aedmanage.view.home.HomeActivity;
import com.norvefen.aedmanage.view.home.PersonalActivity;

import java.io.File;

/**
 * HomeActivity: 0 why the connection failed, 1 share the log files, 2/3 permission settings.
 * ConnectHomeActivity: 0 personal page, 1 add a device.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public HomeClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (host instanceof ConnectHomeActivity) {
            ConnectHomeActivity a = (ConnectHomeActivity) host;
            if (kind == 0) {
                PersonalActivity.start(a);
            } else {
                ConnectSelectDeviceActivity.start(a);
            }
            return;
        }
        HomeActivity a = (HomeActivity) host;
        switch (kind) {
            case 0:
                // The dialog's retry runs a HomeActionRunnable of kind 4 on the same activity.
                SosConnectFailedDialog.showAedTimeout(a.getSupportFragmentManager(), new HomeActionRunnable(a, 4));
                break;
            case 1: {
                File[] files = new File(Logger.LOG_PATH).listFiles();
                // listFiles returns null when the log folder is missing or unreadable; with no
                // logs, nothing is zipped or shared.
                if (files == null || files.length == 0) {
                    return;
                }
                // Naming the file by the current milliseconds gives each share its own zip in the
                // cache directory.
                File zip = new File(a.getCacheDir(), "aed_log_" + System.currentTimeMillis() + ".zip");
                HomeActivity.zipFiles(files, zip);
                a.shareLogFile(zip);
                break;
            }
            default:
                a.toPermissionSetting();
                break;
        }
    }
}
