/*
 * Runs after the delegate future finishes. It acts only while the outer future's a still holds
 * this runnable. It reads a value from the delegate through e, and calls b on the future only when
 * the static f's call with the future, this runnable and that value returns true.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runnable that completes a future with the value of the delegate it was set to.
 */
public final class FutureCompletion implements Runnable {

    public final AbstractResolvableFuture future;
    public final ListenableFuture delegate;

    public FutureCompletion(AbstractResolvableFuture future, ListenableFuture delegate) {
        this.future = future;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        // When a holds any other object, this run does nothing, so a repeated or outdated run
        // leaves the future unchanged.
        if (future.a != this) {
            return;
        }
        Object currentValue = AbstractResolvableFuture.e(delegate);
        if (AbstractResolvableFuture.f.f(future, this, currentValue)) {
            AbstractResolvableFuture.b(future);
        }
    }
}
