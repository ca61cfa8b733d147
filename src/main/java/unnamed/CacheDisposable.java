package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.maybe.MaybeCache;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps track of the downstream observer and its disposable state.
 */
public final class CacheDisposable extends AtomicReference implements Disposable {
  private static final long serialVersionUID = -5791853038359966195L;

  public final MaybeObserver downstream;

  public CacheDisposable(MaybeObserver actual, MaybeCache parent) {
    super(parent);
    this.downstream = actual;
  }

  @Override
  public final void dispose() {
    MaybeCache parent = (MaybeCache) getAndSet(null);
    if (parent != null) {
      parent.a(this);
    }
  }

  @Override
  public final boolean isDisposed() {
    // if the parent has been nulled out, we have been disposed
    return get() == null;
  }
}
