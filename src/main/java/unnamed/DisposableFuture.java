/*
 * Exposes a Disposable through the Future interface. Only cancel has an effect: it disposes the
 * wrapped Disposable. get, isDone and isCancelled report fixed values of null, false and false.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** A simple wrapper around a {@link Disposable} to wrap it into a {@link Future}. */
public final class DisposableFuture implements Future {
    public final Disposable disposable;

    public DisposableFuture(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) {
        return null;
    }

    @Override
    public final Object get() {
        return null;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Returns false even after disposing, and the mayInterruptIfRunning flag is not consulted.
        this.disposable.dispose();
        return false;
    }
}
