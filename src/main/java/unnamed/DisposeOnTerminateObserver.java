/*
 * Passes on only the first terminal signal among several single sources that share one
 * AtomicBoolean and one CompositeDisposable. The observer that flips the flag first removes its
 * own upstream from the composite, disposes the others, then notifies downstream; later successes
 * are dropped and later errors go to RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DisposeOnTerminateObserver implements SingleObserver {
  public final SingleObserver downstream;
  public final CompositeDisposable disposables;
  public final AtomicBoolean done;

  public Disposable upstream;

  public DisposeOnTerminateObserver(
      SingleObserver downstream, CompositeDisposable disposables, AtomicBoolean done) {
    this.downstream = downstream;
    this.disposables = disposables;
    this.done = done;
  }

  @Override
  public void onSubscribe(Disposable d) {
    this.upstream = d;
    disposables.add(d);
  }

  @Override
  public void onSuccess(Object value) {
    if (done.compareAndSet(false, true)) {
      // Deleting first takes this upstream out without disposing it, so only the other sources are
      // disposed.
      disposables.delete(upstream);
      disposables.dispose();

      downstream.onSuccess(value);
    }
  }

  @Override
  public void onError(Throwable throwable) {
    if (done.compareAndSet(false, true)) {
      disposables.delete(upstream);
      disposables.dispose();

      downstream.onError(throwable);
    } else {
      RxJavaPlugins.onError(throwable);
    }
  }
}
