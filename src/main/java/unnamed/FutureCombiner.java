/*
 * Combines a list of ListenableFutures into one future whose result is a list with one slot per
 * input. Completion is driven through a CallbackToFutureAdapter delegate: each input gets an
 * indexed listener on the given executor, and remaining counts the inputs still to report.
 * Cancelling or waiting on the combiner also reaches the input futures, and stopOnFailure decides
 * whether a failed input ends the wait early.
 */
package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class FutureCombiner implements ListenableFuture
{
    public final ListenableFuture delegate;
    /**
     * Starts at the number of inputs, so the count reaches zero once every input has reported.
     */
    public final AtomicInteger remaining;
    public CallbackToFutureAdapter.Completer completer;

    /**
     * Not final: cancel and get check it for null before using it.
     */
    public List futures;
    public ArrayList results;

    public final boolean stopOnFailure;

    public FutureCombiner(final ArrayList futures, final boolean stopOnFailure, final Executor executor)
    {
        this.futures = Preconditions.checkNotNull(futures);
        results = new ArrayList(futures.size());
        this.stopOnFailure = stopOnFailure;
        remaining = new AtomicInteger(futures.size());
        // The delegate must be created before addListener below, because addListener forwards to
        // it; the empty-input branch also relies on completer being set once getFuture returns.
        delegate = CallbackToFutureAdapter.getFuture(new CombinerResolver(this));
        // Registered on the delegate with a direct executor, so it runs on whichever thread
        // completes the combined future.
        addListener(new SwitchRunnable(22, this), CameraXExecutors.directExecutor());
        // With no inputs the combined future completes at once with an empty list, and no
        // listeners are attached.
        if (FutureCombiner.this.futures.isEmpty())
        {
            completer.set(new ArrayList(results));
            return;
        }
        // Fills results with nulls so it holds one slot per input, which can then be written by
        // position in any completion order.
        for (int index = 0, size = this.futures.size(); index < size; index += 1) results.add(null);
        final List futures_ = FutureCombiner.this.futures;
        for (int index = 0, size = futures_.size(); index < size; index += 1)
        {
            final ListenableFuture future = (ListenableFuture) futures_.get(index);
            // Each listener carries its input's index. Example: with three inputs, the second one
            // reports with index 1.
            future.addListener(new IndexedDispatchRunnable(FutureCombiner.this, index, 2, future), executor); 
        }
    }

    @Override
    public final void addListener(final Runnable runnable, final Executor executor)
    {
        delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(final boolean interrupt)
    {
        // Cancels every input first, then the delegate, passing the same interrupt flag to all of
        // them.
        final List futures = this.futures;
        if (futures != null)
        {
            final Iterator iterator = futures.iterator();
            while (iterator.hasNext()) ((Future) iterator.next()).cancel(interrupt);
        }
        return delegate.cancel(interrupt);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException
    {
        final List futures = this.futures;
        final Future delegate = this.delegate;
        // Before blocking on the delegate, this waits on each unfinished input in list order.
        // Errors and interrupts propagate, while other input failures are ignored unless
        // stopOnFailure is set, which stops waiting on the remaining inputs.
        if (futures != null && !delegate.isDone())
        {
            final Iterator iterator = futures.iterator();
            waiting:
            while (iterator.hasNext())
            {
                final Future future = (Future) iterator.next();
                while (true)
                {
                    // After a failure that does not stop the wait, the loop repeats and this check
                    // finds the failed future done, so each input is waited on only once.
                    if (future.isDone()) break;
                    try
                    {
                        future.get();
                    }
                    catch (final Error err)
                    {
                        throw err;
                    }
                    catch (final InterruptedException ex)
                    {
                        throw ex;
                    }
                    catch (final Throwable throwable)
                    {
                        if (stopOnFailure)
                            break waiting;
                    }
                }
            }
        }
        return delegate.get();
    }

    @Override
    public final boolean isCancelled() {return delegate.isCancelled();}

    @Override
    public final boolean isDone() {return delegate.isDone();}

    @Override
    public final Object get(final long l, final TimeUnit timeUnit)
        throws InterruptedException, ExecutionException, TimeoutException
    {
        // The timed get skips the per-input waiting and blocks only on the delegate, up to the
        // timeout.
        return delegate.get(l, timeUnit);
    }
}
