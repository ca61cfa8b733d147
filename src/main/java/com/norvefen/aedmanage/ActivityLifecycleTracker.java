/*
 * Tracks activity lifecycle to keep the application's background flag and a static foreground flag
 * current, and registers each created activity with NorvefenActivityManager until it is destroyed.
 * Starts and stops adjust the shared activeActivityCount. inBackground becomes true only when that
 * count reaches zero, and the next start clears it.
 */
package com.norvefen.aedmanage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.norvefen.base.util.NorvefenActivityManager;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final AedApplication application;

    public ActivityLifecycleTracker(AedApplication application) {
        this.application = application;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        NorvefenActivityManager.add(activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        application.activeActivityCount++;
         if(application.inBackground) {
             // app 从后台唤醒，进入前台
             application.inBackground = false;
         }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // This flag follows only the latest resume or pause, so while one activity replaces
        // another it is false between the pause and the next resume.
        AedApplication.isForeground = true;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        AedApplication.isForeground = false;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        application.activeActivityCount--;
        // Each start is matched by a stop, so the count reaches 0 only after the last visible
        // activity stops. For example, A starts (1), B starts (2), A stops (1, still foreground),
        // then B stops (0, background).
        application.inBackground = application.activeActivityCount == 0;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        NorvefenActivityManager.remove(activity);
    }
}
