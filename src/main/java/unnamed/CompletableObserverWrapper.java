/*
 * Forwards the first terminal event of a Completable to a downstream observer and disposes every
 * subscription gathered in the CompositeDisposable at that moment. The AtomicBoolean comes from
 * the caller, so wrappers given the same flag race and only one terminal signal passes through.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CompletableObserverWrapper implements CompletableObserver {
  
  public final CompositeDisposable set;
  public final AtomicBoolean finished;
  public final CompletableObserver downstream;

  public CompletableObserverWrapper(CompletableObserver observer, 
    CompositeDisposable set, AtomicBoolean flag) {
    this.set = set;
    this.finished = flag;
    this.downstream = observer;
  }

  public void onComplete() {
    if (finished.compareAndSet(false, true)) {
      set.dispose();
      downstream.onComplete();
    }
  }

  public void onError(Throwable t) {
    if (finished.compareAndSet(false, true)) {
      set.dispose();
      downstream.onError(t);
    } else {
      // A late error cannot go downstream once the flag is set, so it is routed to RxJavaPlugins
      // rather than dropped silently.
      RxJavaPlugins.onError(t);
    }
  }

  public void onSubscribe(Disposable d) {
    // Each upstream subscription joins the set so a terminal event can cancel all of them
    // together.
    set.add(d);
  }
}
