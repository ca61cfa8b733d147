/*
 * BiFunction shaped like a (value, throwable) completion callback. Mode 0 hands both arguments to
 * a stored Kotlin Function2, and any other mode cancels a stored Job.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.function.BiFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

public final class CancelOnErrorBiFunction implements BiFunction {
    public final int mode;
    public final Object target;

    /**
     * target must be a Function2 for mode 0 and a Job for any other mode.
     */
    public CancelOnErrorBiFunction(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o, final Object o2) {
        switch (this.mode) {
            default: {
                final Job job = (Job)this.target;
                final Throwable t = (Throwable)o2;
                CancellationException ex = null;
                // Cancel the job, wrapping a non-cancellation failure as the cause
                if (t != null) {
                    if (t instanceof CancellationException) {
                        ex = (CancellationException)t;
                    }
                    if (ex == null) {
                        ex = ExceptionsKt.CancellationException("CompletableFuture was completed exceptionally", t);
                    }
                }
                // This also runs on success. With a null throwable, ex stays null and the job is
                // cancelled with a null cause.
                job.cancel(ex);
                return Unit.INSTANCE;
            }
            case 0: {
                // The second argument is cast to Throwable, so a non-null value of another type
                // throws ClassCastException.
                return ((Function2)this.target).invoke(o, (Throwable)o2);
            }
        }
    }
}
