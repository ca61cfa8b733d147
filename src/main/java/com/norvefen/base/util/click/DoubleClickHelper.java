package com.norvefen.base.util.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Sets click listeners that ignore a second tap arriving within the interval of the last one.
 */
public final class DoubleClickHelper {
    public static final long INTERVAL = 500L;
    public static long lastClickTime = -INTERVAL;

    public static void click(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClickTime < INTERVAL) {
                return;
            }
            lastClickTime = now;
            listener.onClick(v);
        });
    }

    /**
     * For a plain Runnable. Typed Object so that a listener that is also a Runnable still takes
     * the form above.
     */
    public static void click(View view, Object action) {
        click(view, v -> ((Runnable) action).run());
    }
}
