package unnamed;

import android.location.Location;

/**
 * Location utils.
 */
public abstract class LocationUtils
{
    /**
     * Get location elapsed real time nanos.
     *
     * @param location the {@link Location}
     */
    public static long getElapsedRealtimeNanos(final Location location)
    {
        // Time since boot at the fix, in nanoseconds, comparable with
        // SystemClock.elapsedRealtimeNanos.
        return location.getElapsedRealtimeNanos();
    }
}
