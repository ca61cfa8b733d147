package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import androidx.camera.camera2.internal.compat.params.DynamicRangesCompat;
import androidx.camera.core.DynamicRange;
import androidx.core.util.Preconditions;

import java.util.Collections;
import java.util.Set;

/**
 * Dynamic-range support that only knows SDR.
 */
public final class SdrOnlyDynamicRanges implements DynamicRangeSupport {
    public static final Set SDR_SET;
    public static final DynamicRangesCompat DEFAULT;
    static {
        SdrOnlyDynamicRanges SdrOnlyDynamicRanges = new SdrOnlyDynamicRanges();
        DEFAULT = new DynamicRangesCompat(SdrOnlyDynamicRanges);
        SDR_SET = Collections.singleton(DynamicRange.SDR);
    }

    @Override
    public final boolean isSupported(DynamicRange DynamicRange) {
        // Any range other than SDR fails the precondition with IllegalArgumentException.
        Preconditions.checkArgument(DynamicRange.SDR.equals(DynamicRange), "DynamicRange is not supported: " + DynamicRange);
        return true;
    }

    @Override
    public final Set getSupportedDynamicRangesFor(DynamicRange DynamicRange) {
        Preconditions.checkArgument(DynamicRange.SDR.equals(DynamicRange), "DynamicRange is not supported: " + DynamicRange);
        // The same immutable singleton set is returned on every call.
        return SDR_SET;
    }

    @Override
    public final Set getSupportedDynamicRanges() {
        return SDR_SET;
    }

    @Override
    public final DynamicRangeProfiles unwrap() {
        // Null, because no platform DynamicRangeProfiles sit behind this object.
        return null;
    }
}
