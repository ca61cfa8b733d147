package unnamed;

import android.app.SharedElementCallback;

/**
 * Calls an API added in Android 7 (API 24), so callers must check the SDK level first.
 */
public abstract class SharedElementHelper {

    public static void dispatchReady(SharedElementCallback.OnSharedElementsReadyListener listener) {
        listener.onSharedElementsReady();
    }
}
