/*
 * A BasePendingResult tied to a GoogleApiClient that cannot build a failure result.
 * createFailedResult always throws UnsupportedOperationException, so any base-class path that
 * needs a failed Result for a status ends in that exception.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class NoFailurePendingResult extends BasePendingResult {
    @Override
    public final Result createFailedResult(final Status status) {
        throw new UnsupportedOperationException("Creating failed results is not supported");
    }

    public NoFailurePendingResult(final GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }
}
