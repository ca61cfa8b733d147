/*
 * Runs a Single with a timeout. The AtomicReference itself holds the upstream Disposable, and
 * onSuccess, onError and the run timeout action each try to swap it to DISPOSED with
 * compareAndSet, so at most one of them delivers a result. A winning success or error disposes
 * timer. A winning timeout disposes the upstream and either fails downstream with a
 * TimeoutException or subscribes the fallback through fallbackObserver. dispose cancels all three
 * references.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutMainObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Runnable, Disposable {
    private static final long serialVersionUID = 37497744973048446L;
    public final SingleObserver<? super T> downstream;
    public SingleSource<? extends T> fallback;
    public final TimeoutFallbackObserver fallbackObserver;
    public final AtomicReference<Disposable> timer = new AtomicReference<>();
    public final long timeout;
    public final TimeUnit timeUnit;

    public TimeoutMainObserver(SingleObserver<? super T> singleObserver, SingleSource<? extends T> singleSource, long timeout, TimeUnit timeUnit) {
        this.downstream = singleObserver;
        this.fallback = singleSource;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        // fallbackObserver exists only when a fallback source is given; run checks fallback for
        // null before subscribing, so the null observer is never used.
        this.fallbackObserver = singleSource != null ? new TimeoutFallbackObserver(singleObserver) : null;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
        DisposableHelper.dispose(this.timer);
        TimeoutFallbackObserver timeoutFallbackObserver = this.fallbackObserver;
        if (timeoutFallbackObserver != null) {
            DisposableHelper.dispose(timeoutFallbackObserver);
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override // io.reactivex.SingleObserver
    public final void onError(Throwable th) {
        Disposable disposable = get();
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        // A call that finds DISPOSED or loses the swap, whether after dispose or after another
        // result, sends its error to RxJavaPlugins instead of downstream.
        if (disposable != disposableHelper && compareAndSet(disposable, disposableHelper)) {
            DisposableHelper.dispose(this.timer);
            this.downstream.onError(th);
        } else {
            RxJavaPlugins.onError(th);
        }
    }

    @Override // io.reactivex.SingleObserver
    public final void onSubscribe(Disposable disposable) {
        // setOnce accepts only the first Disposable; if a timeout has already swapped in DISPOSED,
        // an upstream that arrives later is disposed at once.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override // io.reactivex.SingleObserver
    public final void onSuccess(T t) {
        Disposable disposable = get();
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable == disposableHelper || !compareAndSet(disposable, disposableHelper)) {
            return;
        }
        DisposableHelper.dispose(this.timer);
        this.downstream.onSuccess(t);
    }

    @Override // java.lang.Runnable
    public final void run() {
        Disposable disposable = get();
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable == disposableHelper || !compareAndSet(disposable, disposableHelper)) {
            return;
        }
        // A null here means the timeout fired before onSubscribe, so there is no upstream to
        // cancel yet.
        if (disposable != null) {
            disposable.dispose();
        }
        SingleSource<? extends T> singleSource = this.fallback;
        if (singleSource == null) {
            // The message is built from timeout and timeUnit, for example 5 and SECONDS.
            this.downstream.onError(new TimeoutException(ExceptionHelper.timeoutMessage(this.timeout, this.timeUnit)));
        } else {
            // fallback is cleared before subscribing, so this observer drops its reference to the
            // source as it hands off to the fallback.
            this.fallback = null;
            singleSource.subscribe(this.fallbackObserver);
        }
    }
}
