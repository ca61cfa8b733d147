/*
 * Holds an int that the shared static field updater can change atomically on any instance, without
 * locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.Volatile;

public final class InstallationCounter {
    @Volatile
    private volatile int installations = 0;

    public static final AtomicIntegerFieldUpdater installationsUpdater =
        AtomicIntegerFieldUpdater.newUpdater(InstallationCounter.class, "installations");
}
