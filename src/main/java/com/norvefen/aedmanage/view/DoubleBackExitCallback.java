/*
 * Handles back presses for a BaseActivity: when the activity opts in, a first press stores the
 * time and shows a toast, and a second press within 2000 ms calls finishAffinity; otherwise the
 * press goes to the dispatcher's other handlers.
 */
package com.norvefen.aedmanage.view;

import androidx.activity.OnBackPressedCallback;

import com.norvefen.aedmanage.R;

/**
 * 双击退出回调
 */
public final class DoubleBackExitCallback extends OnBackPressedCallback {

    public final BaseActivity activity;

    public DoubleBackExitCallback(BaseActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (!activity.shouldDoubleBackToExit() || !activity.shouldConsumeDoubleBackExit()) {
            // Disabling this callback before re-dispatching keeps it from catching the same press
            // again; re-enabling restores interception for later presses.
            this.setEnabled(false);
            activity.getOnBackPressedDispatcher().onBackPressed();
            this.setEnabled(true);
            return;
        }
        final long currentTime = System.currentTimeMillis();
        if (currentTime - activity.lastBackPressTime <= 2000L) {
            activity.finishAffinity();
        } else {
            activity.lastBackPressTime = currentTime;
            activity.mToast.showToast(R.string.press_again_to_exit);
        }

    }
}
