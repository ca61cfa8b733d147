/*
 * Keeps a list of activities in creation order, so the last entry is the newest. Activities add
 * and remove themselves through the synchronized methods. The manager answers which activity is on
 * top and can finish all of them at once.
 */
package com.norvefen.base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of created activities, the newest last.
 */
public final class NorvefenActivityManager {
    public static final List<Activity> activities = new ArrayList<>();

    public static synchronized void add(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized Activity getTopActivity() {
        // Returns null when no activity is registered.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static synchronized void finishAll() {
        // Loops over a copy so the list can change while activities finish without breaking the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Skips activities that are already finishing so finish is not called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied at once, without waiting for each activity to remove itself.
        activities.clear();
    }
}
