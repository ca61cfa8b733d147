package unnamed;

import com.norvefen.aedmanage.util.Logger;

/**
 * Log helpers of the HTTP client and the account repository.
 */
public final class ActivityChooserLogger {
    public static final String TAG = "Http";

    public static void i(String message, boolean isHttp) {
        Logger.i(isHttp ? TAG : "App", message);
    }

    public static void w(String message) {
        Logger.w(TAG, message);
    }

    public static void log(String message) {
        Logger.i("AccountRepository", message);
    }
}
