/*
 * Click handler for each row of SystemPermissionActivity: most rows record a request code on the
 * activity and start its permission request, while the Bluetooth and location switch rows go
 * through the activity's permissiontool.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.view.SystemPermissionActivity;

/**
 * Rows of the system permission page: 0 camera, 1 network, 2 turn Bluetooth on, 3 turn location
 * on, 4 nearby devices, 5 location, 6 location before Android 10.
 */
public final class PermissionAction implements View.OnClickListener {
    public final SystemPermissionActivity activity;
    public final int kind;

    public PermissionAction(SystemPermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void request(int code) {
        // The code is stored before requestPermission(true) runs, so it is already set when the
        // request starts.
        activity.permissionRequestCode = code;
        activity.requestPermission(true);
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                request(1000);
                break;
            case 1:
                request(1004);
                break;
            case 2:
                activity.permissiontool.openBle();
                break;
            case 3:
                activity.permissiontool.openGps();
                break;
            case 4:
                request(2000);
                break;
            case 5:
                request(2001);
                break;
            // Kind 6 and any unlisted kind fall through here and request 2003.
            default:
                request(2003);
                break;
        }
    }
}
