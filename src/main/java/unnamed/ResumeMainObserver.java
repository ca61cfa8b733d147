/*
 * Observes a main Observable and, on its first item or on completion, switches to a SingleSource
 * whose result goes to the downstream SingleObserver. This object holds the upstream Disposable
 * and is what downstream receives as its subscription. done guards the single switch, and an error
 * before any item goes straight downstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ResumeSingleObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class ResumeMainObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
    private static final long serialVersionUID = -8565274649390031272L;
    public final SingleObserver<? super T> downstream;
    public boolean done;
    public final SingleSource<? extends T> source;

    public ResumeMainObserver(SingleObserver<? super T> singleObserver, SingleSource<? extends T> singleSource) {
        this.downstream = singleObserver;
        this.source = singleSource;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        // ResumeSingleObserver gets this as its parent along with downstream, and the source's
        // result reaches downstream through it.
        this.source.subscribe(new ResumeSingleObserver(this, this.downstream));
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable th) {
        if (this.done) {
            RxJavaPlugins.onError(th);
        } else {
            this.done = true;
            this.downstream.onError(th);
        }
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        // Downstream is told of the subscription only if set succeeds, which it does not when this
        // was already disposed.
        if (DisposableHelper.set(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override // io.reactivex.Observer
    public final void onNext(T t) {
        get().dispose();
        onComplete();
    }
}
