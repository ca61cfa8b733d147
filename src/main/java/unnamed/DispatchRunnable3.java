/*
 * Runs one of several unrelated UI actions, chosen by the kind code given at construction, against
 * a target whose type depends on that code. The caller must pair each kind with the right target
 * type, because run casts without checking. Actions include dismissing dialogs, opening the medic
 * phone picker, deciding the startup route, invoking a callback, requesting Wi-Fi permission and
 * showing the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.video.internal.audio.AudioStream;

import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.view.dialog.SelectMedicPhoneDialog;
import com.norvefen.aedmanage.view.dialog.SelectWifiDialog;
import com.norvefen.aedmanage.view.dialog.SosDeviceInfoDialog;
import com.norvefen.aedmanage.view.login.LoginActivity;
import com.norvefen.aedmanage.view.login.StartupActivity;
import com.norvefen.aedmanage.view.setting.WifiSettingActivity;
import com.norvefen.aedmanage.view.sos.setting.SosMedicPhoneSettingActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable3 implements Runnable
{
    public final int kind;
    public final Object target;

    public DispatchRunnable3(final int kind, final Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run()
    {
        // Kinds 5 through 11 and any other unlisted value fall to the default branch, which casts
        // the target to View, so a mismatched target throws ClassCastException.
        switch (kind)
        {
            case 0:
                ((SelectWifiDialog) target).dismiss();
                break;
            case 1:
                ((AudioStream.AudioStreamCallback) target).onSilenceStateChanged(true);
                break;
            case 2:
                ((SosDeviceInfoDialog) target).dismiss();
                break;
            case 3:
            {
                final SosMedicPhoneSettingActivity self = (SosMedicPhoneSettingActivity) target;
                // A null sosConfig passes an empty string as the current first-aid number instead
                // of failing.
                final SosConfig config = self.sosConfig;
                // The medic phone list is read from the view model's current value at this moment,
                // and the chosen result comes back through a DispatchingConsumer of kind 6 bound
                // to the same activity.
                SelectMedicPhoneDialog.show(
                    self.getSupportFragmentManager(),
                    config == null ? "" : config.firstAid,
                    (List) self.viewModel.getMedicPhoneList().getValue(),
                    new DispatchingConsumer(6, self)
                );
                break;
            }
            case 4:
            {
                final StartupActivity self = (StartupActivity) target;
                // When the install check reports a change, the stored session is not trusted: the
                // user is sent to login and this activity finishes. Otherwise the login state is
                // checked through the view model.
                if (PreferenceSource.resetSessionIfInstallChanged())
                {
                    Logger.i("StartupActivity", "version/env/buildType changed, go login");
                    LoginActivity.startActivity(self);
                    self.finish();
                }
                else
                    self.loginViewModel.isLogin();
                break;
            }
            case 12:
            {
                final Function0 self = (Function0) target;
                // Calling getClass forces a NullPointerException for a null target before invoke
                // runs.
                self.getClass();
                self.invoke();
                break;
            }
            case 13:
            {
                final WifiSettingActivity self = (WifiSettingActivity) target;
                // Permission is requested only when Wi-Fi is already on; with Wi-Fi off this
                // runnable does nothing.
                if (self.wifiManager.isWifiEnabled())
                    self.requestPermission();
                break;
            }
            default:
                // Asks the input method service to show the keyboard for this view, passing 0 as
                // the flags.
                final View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
        }
    }
}
