/*
 * Performs a full sign-out: unbinds the BLE service, stops LogService, blanks the stored token and
 * login id, optionally wipes the AED preferences, clears the in-memory account data, optionally
 * shows the expired-login toast, finishes the tracked activities and opens the login screen.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.AccountRepository;
import com.norvefen.aedmanage.service.LogService;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.aedmanage.view.login.LoginActivity;
import com.norvefen.base.util.NorvefenActivityManager;

/**
 * @description: 登出的任务
 */
public final class LogoutTask implements Runnable {

    public final boolean clearPreferences;
    public final boolean showExpiredMessage;
    public final AccountRepository repository;
    public final Context context;

    public LogoutTask(AccountRepository repository,
                      boolean clearPreferences,
                      boolean showExpiredMessage,
                      Context context) {
        this.repository = repository;
        this.clearPreferences = clearPreferences;
        this.showExpiredMessage = showExpiredMessage;
        this.context = context;
    }

    @Override
    public void run() {
        AccountRepository repository = this.repository;
        boolean clearPreferences = this.clearPreferences;
        boolean showExpiredMessage = this.showExpiredMessage;
        Context context = this.context;
        try {
            AEDController.getInstance().unbindBleService();
            LogService.stopService();
            PreferenceSource.setToken("", "");
            PreferenceSource.setLoginId("");
            // Token and login id are blanked in every case; the AED preferences go only when
            // clearPreferences is true.
            if (clearPreferences) {
                PreferenceSource.clearAedPreference();
            }
            repository.memorySource.clear();
            // The toast needs a non-null context and uses its application context, which outlives
            // the activities finished just below.
            if (showExpiredMessage && context != null) {
                Toast.makeText(context.getApplicationContext(), R.string.login_expired, Toast.LENGTH_SHORT).show();
            }
            NorvefenActivityManager.finishAll();
            LoginActivity.startActivity(context);
        } finally {
            // Runs even when a step above throws, so forcingLogout is never left true once this
            // task ends.
            AccountRepository.forcingLogout = false;
        }
    }
}
