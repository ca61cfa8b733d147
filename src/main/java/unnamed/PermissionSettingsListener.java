/*
 * Click listener that sends the user of ProblemReportActivity to the permission settings through
 * the activity, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.view.home.ProblemReportActivity;

public final class PermissionSettingsListener implements View.OnClickListener {
    public final ProblemReportActivity activity;
    public final int kind;

    public PermissionSettingsListener(ProblemReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        activity.toPermissionSetting();
    }
}
