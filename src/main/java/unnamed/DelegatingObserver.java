/*
 * Relays a Single or Maybe's signals to a downstream observer, handing itself downstream as the
 * Disposable. Mode chooses the behavior: modes 0 and 1 cast downstream to SingleObserver, and any
 * other mode casts it to MaybeObserver. Mode 1 forwards everything unchanged. Mode 0 and the
 * default swap upstream for DISPOSED after a terminal signal. Mode 0 also drops its downstream
 * reference on the first terminal signal or dispose, so later signals are ignored. The no-argument
 * constructor leaves downstream null, so it must be assigned before onSubscribe.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DelegatingObserver implements SingleObserver, Disposable {

    public final int mode;
    public Disposable upstream;
    public Object downstream;

    public DelegatingObserver() {
        this.mode = 0;
    }

    public DelegatingObserver(int mode, Object val) {
        this.mode = mode;
        downstream = val;
    }

    @Override
    public final void onSubscribe(Disposable upstream) {
        switch (mode) {
            default:
                // validate rejects a second Disposable by disposing it and keeps the existing
                // upstream.
                if (DisposableHelper.validate(this.upstream, upstream)) {
                    this.upstream = upstream;
                    ((MaybeObserver) downstream).onSubscribe(this);
                }
                return;
            case 1:
                if (DisposableHelper.validate(this.upstream, upstream)) {
                    this.upstream = upstream;
                    ((SingleObserver) downstream).onSubscribe(this);
                }
                return;
            case 0:
                if (DisposableHelper.validate(this.upstream, upstream)) {
                    this.upstream = upstream;
                    ((SingleObserver) downstream).onSubscribe(this);
                }
        }
    }

    @Override
    public final void onSuccess(Object t) {
        switch (mode) {
            default: {
                // Setting DISPOSED before calling downstream makes isDisposed return true even
                // from inside the downstream callback.
                upstream = DisposableHelper.DISPOSED;
                MaybeObserver downstream = ((MaybeObserver) this.downstream);
                downstream.onSuccess(t);
                return;
            }
            case 1:
                ((SingleObserver) downstream).onSuccess(t);
                return;
            case 0: {
                upstream = DisposableHelper.DISPOSED;
                SingleObserver downstream = ((SingleObserver) this.downstream);
                // A null downstream means a terminal signal or dispose has already happened.
                // Clearing the reference before the call delivers at most one result.
                if (downstream != null) {
                    this.downstream = null;
                    downstream.onSuccess(t);
                }
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (mode) {
            default: {
                upstream = DisposableHelper.DISPOSED;
                MaybeObserver downstream = ((MaybeObserver) this.downstream);
                downstream.onError(th);
                return;
            }
            case 1:
                ((SingleObserver) downstream).onError(th);
                return;
            case 0: {
                upstream = DisposableHelper.DISPOSED;
                SingleObserver downstream = ((SingleObserver) this.downstream);
                if (downstream != null) {
                    this.downstream = null;
                    downstream.onError(th);
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (mode) {
            default:
                // In modes 0 and default, upstream is DISPOSED after a terminal signal, so this
                // returns true. Mode 1 keeps asking the original upstream.
                return upstream.isDisposed();
            case 1:
                return upstream.isDisposed();
            case 0:
                return upstream.isDisposed();
        }
    }

    @Override
    public final void dispose() {
        switch (mode) {
            default:
                upstream.dispose();
                upstream = DisposableHelper.DISPOSED;
                return;
            case 1:
                upstream.dispose();
                return;
            case 0:
                // Clearing downstream before disposing drops any signal that arrives during or
                // after disposal.
                downstream = null;
                upstream.dispose();
                upstream = DisposableHelper.DISPOSED;
        }
    }
}
