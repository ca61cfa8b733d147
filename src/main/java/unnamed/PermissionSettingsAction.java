package unnamed;

import android.app.Activity;
import android.view.View;

import com.norvefen.aedmanage.view.BaseActivity;

/** "Go set up" of the Bluetooth (0) and location (1) permission dialogs: the app's settings page. */
public final class PermissionSettingsAction implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public PermissionSettingsAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) activity).toPermissionSetting();
    }
}
