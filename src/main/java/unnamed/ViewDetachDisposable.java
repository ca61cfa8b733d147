/*
 * Completes a CompletableObserver when the view detaches from its window, unless disposal came
 * first. This class never registers itself on the view, so its creator must add it as a listener.
 * MainThreadDisposable runs onDispose on the main thread.
 */
package unnamed;

import android.view.View;

import io.reactivex.CompletableObserver;
import io.reactivex.android.MainThreadDisposable;

public final class ViewDetachDisposable extends MainThreadDisposable implements View.OnAttachStateChangeListener {
    public final View view;
    public final CompletableObserver observer;

    public ViewDetachDisposable(View view, CompletableObserver ifOb) {
        this.view = view;
        this.observer = ifOb;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {

    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // The disposed check stops completion from reaching a subscriber that already disposed.
        if (!isDisposed())
            observer.onComplete();
    }

    @Override
    public final void onDispose() {
        view.removeOnAttachStateChangeListener(this);
    }
}
