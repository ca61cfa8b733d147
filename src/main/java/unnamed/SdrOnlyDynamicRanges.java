/*
 * Dynamic-range support that only knows SDR, with DEFAULT wrapping one instance in
 * DynamicRangesCompat. Every query either returns the one-element SDR set or fails. isSupported
 * and getSupportedDynamicRangesFor throw IllegalArgumentException for any range other than SDR
 * instead of returning false or an empty set, and unwrap returns null because no platform
 * DynamicRangeProfiles backs this object.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import androidx.camera.camera2.internal.compat.params.DynamicRangesCompat;
import androidx.camera.core.DynamicRange;
import androidx.core.util.Preconditions;

import java.util.Collections;
import java.util.Set;

public final class SdrOnlyDynamicRanges implements DynamicRangeSupport {
    public static final Set SDR_SET;
    public static final DynamicRangesCompat DEFAULT;
    static {
        SdrOnlyDynamicRanges sdrOnlyDynamicRanges = new SdrOnlyDynamicRanges();
        DEFAULT = new DynamicRangesCompat(sdrOnlyDynamicRanges);
        SDR_SET = Collections.singleton(DynamicRange.SDR);
    }

    @Override
    public final boolean isSupported(DynamicRange dynamicRange) {
        Preconditions.checkArgument(DynamicRange.SDR.equals(dynamicRange), "DynamicRange is not supported: " + dynamicRange);
        // Reaching this line means the range was SDR, so the answer is always true.
        return true;
    }

    @Override
    public final Set getSupportedDynamicRangesFor(DynamicRange dynamicRange) {
        Preconditions.checkArgument(DynamicRange.SDR.equals(dynamicRange), "DynamicRange is not supported: " + dynamicRange);
        return SDR_SET;
    }

    @Override
    public final Set getSupportedDynamicRanges() {
        return SDR_SET;
    }

    @Override
    public final DynamicRangeProfiles unwrap() {
        return null;
    }
}
