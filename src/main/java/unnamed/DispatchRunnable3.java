package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.video.VideoCapture;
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

import io.objectbox.InternalAccess;
import io.objectbox.relation.ToMany;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Runs one action chosen by kind. Target must be of the type that kind casts it to, or run throws
 * ClassCastException.
 */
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
                final SosConfig config = self.sosConfig;
                // With no config loaded, an empty string is passed in place of the first-aid
                // number.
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
                // A true result routes to login and finishes this screen; otherwise the view model
                // checks the existing login.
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
            case 5:
            {
                final AbstractMap map = ((SurfaceProcessorNode) target).c;
                // The map may be null; otherwise every surface edge it still holds is closed.
                if (map != null)
                {
                    final Collection c = map.values();
                    for (final Iterator iterator = c.iterator(); iterator.hasNext();) ((SurfaceEdge) iterator.next()).close();
                }
                break;
            }
            case 6:
                ((TaskDispatcher) target).detach();
                break;
            case 7:
            {
                final androidx.camera.camera2.internal.n self = (androidx.camera.camera2.internal.n) target;
                self.e(self);
                break;
            }
            case 8:
                ((CaptureSessionCloser) target).closeSession();
                break;
            case 9:
            {
                final ToMany self = (ToMany) target;
                // Both cursors are taken from the currently active transaction.
                self.internalApplyToDb(InternalAccess.getActiveTxCursor(self.k), InternalAccess.getActiveTxCursor(self.l));
                break;
            }
            case 10:
                ((VideoCapture) target).notifyReset();
                break;
            case 11:
                ((EncoderSessionHolder) target).sessionReference.set(null);
                break;
            case 12:
            {
                final Function0 self = (Function0) target;
                // getClass() dereferences self, so a null target throws NullPointerException
                // before invoke.
                self.getClass();
                self.invoke();
                break;
            }
            case 13:
            {
                final WifiSettingActivity self = (WifiSettingActivity) target;
                // Permission is requested only while Wi-Fi is enabled.
                if (self.wifiManager.isWifiEnabled())
                    self.requestPermission();
                break;
            }
            // Any other kind treats target as a View and shows the soft keyboard for it.
            default:
                final View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
        }
    }
}
