/*
 * Bridges an RxJava Single to a Reactive Streams Subscriber. The single's success value is handed
 * to the deferred scalar subscription, which emits it once requested; errors pass straight
 * downstream, and cancel also disposes the upstream.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import org.reactivestreams.Subscriber;

public final class SingleToSubscription extends DeferredScalarSubscription implements SingleObserver {
    private static final long serialVersionUID = 187782011903685568L;
    public Disposable disposable;

    public SingleToSubscription(Subscriber subscriber) {
        super(subscriber);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a second Disposable, disposing it and reporting the duplicate, so
        // downstream.onSubscribe runs only once.
        if (DisposableHelper.validate(this.disposable, disposable)) {
            this.disposable = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void cancel() {
        super.cancel();
        this.disposable.dispose();
    }

    @Override
    public final void onSuccess(Object value) {
        complete(value);
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }
}
