/*
 * Adapts a Single to an Observer. The upstream Disposable is kept when it arrives, and this object
 * is handed downstream as the Disposable. Success goes through DeferredScalarDisposable's
 * complete, which emits the value and then completes unless already disposed, and errors go
 * through error.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;

public final class DeferredSingleObserver extends DeferredScalarDisposable implements SingleObserver {
    private static final long serialVersionUID = 3786543492451018833L;
    public Disposable upstream;

    public DeferredSingleObserver(Observer observer) { super(observer); }

    @Override
    public final void dispose() {
        // Disposing marks this side disposed and also cancels the upstream Single.
        super.dispose();
        upstream.dispose();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate accepts only the first Disposable and disposes any later one, so upstream is
        // set once.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        complete(value);
    }

    @Override
    public final void onError(Throwable error) {
        error(error);
    }
}
