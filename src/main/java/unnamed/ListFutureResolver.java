/*
 * Links a CallbackToFutureAdapter future to an existing ListenableFuture: cancelling the adapter's
 * future runs DispatchRunnable2 with the source future, and the source's result reaches the
 * completer through CompleterFutureCallback, both on the given executor.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.concurrent.Executor;

public final class ListFutureResolver implements CallbackToFutureAdapter.Resolver {

    public final ListenableFuture future;
    public final Executor executor;
    public final boolean cancelOnFailure;
    public final Collection surfaces;

    public ListFutureResolver(ListenableFuture future,
                              Executor executor,
                              boolean cancelOnFailure,
                              Collection surfaces) {
        this.future = future;
        this.executor = executor;
        this.cancelOnFailure = cancelOnFailure;
        this.surfaces = surfaces;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ListenableFuture future = this.future;
        completer.addCancellationListener(new DispatchRunnable2(29, future), executor);
        Futures.addCallback(
                future,
                new CompleterFutureCallback(completer, cancelOnFailure),
                executor);
        // CallbackToFutureAdapter uses this object's toString in the new future's toString as a
        // debug label; surfaces is turned into text here, at the moment the completer is attached.
        return "surfaceList[" + surfaces + "]";
    }
}
