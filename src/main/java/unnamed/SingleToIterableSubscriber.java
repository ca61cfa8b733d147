/*
 * Bridges a Single to a reactive-streams Subscriber. When the Single succeeds, mapper turns the
 * value into an Iterable whose items are sent downstream as demand allows. The iterator is set by
 * onSuccess and consumed either by drain, which honors the requested count, or by poll when the
 * downstream has negotiated async fusion. drain is serialized through the inherited atomic
 * counter, so calls from onSuccess and request on different threads never emit at the same time.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.BasicIntQueueSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;

public final class SingleToIterableSubscriber extends BasicIntQueueSubscription implements SingleObserver
{
    private static final long serialVersionUID = -8938804753851907758L;

    public final Subscriber downstream;
    public final Function mapper;
    /**
     * Holds outstanding downstream demand; Long.MAX_VALUE means unbounded and selects the
     * uncounted emission path in drain.
     */
    public final AtomicLong requested;

    public Disposable upstream;
    /**
     * Null before success, after the last item has been polled, and after clear. It is volatile
     * because onSuccess writes it on one thread while drain or poll may read it on another.
     */
    public volatile Iterator iterator;
    public volatile boolean cancelled;
    /**
     * Set only by requestFusion; when true, drain signals readiness once and the downstream pulls
     * the items itself through poll.
     */
    public boolean fused;

    public SingleToIterableSubscriber(final Subscriber downstream, final Function mapper)
    {
        this.downstream = downstream;
        this.mapper = mapper;
        requested = new AtomicLong();
    }

    @Override
    public final void cancel()
    {
        // The flag is raised before disposing, so a drain loop running on another thread stops at
        // its next cancelled check.
        cancelled = true;
        upstream.dispose();
        upstream = DisposableHelper.DISPOSED;
    }

    @Override
    public final void clear()
    {
        iterator = null;
    }

    @Override
    public final boolean isEmpty()
    {
        return iterator == null;
    }

    @Override
    public final void onError(final Throwable e)
    {
        // Errors go straight downstream without passing through drain, because no iterator exists
        // yet to emit.
        upstream = DisposableHelper.DISPOSED;
        downstream.onError(e);
    }

    @Override
    public final void onSubscribe(final Disposable d)
    {
        // A second onSubscribe fails validation and is not forwarded, so downstream sees exactly
        // one subscription.
        if (DisposableHelper.validate(upstream, d))
        {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSuccess(final Object value)
    {
        final Iterator iterator;
        final boolean hasItem;
        try
        {
            // A failure in the mapper, in iterator() or in the first hasNext is reported through
            // onError; fatal errors are rethrown by throwIfFatal.
            iterator = ((Iterable) mapper.apply(value)).iterator();
            hasItem = iterator.hasNext();
        }
        catch (final Throwable ex)
        {
            Exceptions.throwIfFatal(ex);
            downstream.onError(ex);
            return;
        }
        // An empty Iterable completes downstream without any onNext, and the iterator is never
        // stored.
        if (!hasItem)
        {
            downstream.onComplete();
            return;
        }
        // The iterator is published before drain, so the drain pass, or one already running on
        // another thread, can find it.
        this.iterator = iterator;
        drain();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object poll()
    {
        final Iterator it = iterator;
        if (it == null)
            return null;
        // A null element throws NullPointerException with this message. After the last element the
        // iterator is cleared, so isEmpty turns true and later polls return null.
        final Object result = ObjectHelper.requireNonNull(it.next(), "The iterator returned a null value");
        if (!it.hasNext())
            iterator = null;
        return result;
    }

    @Override
    public final void request(final long n)
    {
        // Non-positive amounts are rejected by validate. add caps the sum at Long.MAX_VALUE; for
        // example, 5 outstanding plus request(3) gives 8.
        if (SubscriptionHelper.validate(n))
        {
            BackpressureHelper.add(requested, n);
            drain();
        }
    }

    @Override
    public final int requestFusion(final int mode)
    {
        // Only async fusion is accepted; a request for sync fusion alone gets NONE, and the
        // subscriber keeps emitting through drain.
        if ((mode & ASYNC) != 0)
        {
            fused = true;
            return ASYNC;
        }
        return NONE;
    }

    public final void drain()
    {
        // Only the caller that moves the counter from zero runs the loop. Later callers just
        // increment it, and the running loop picks up their work at addAndGet.
        if (getAndIncrement() != 0)
            return;

        final Subscriber downstream = this.downstream;
        Iterator iterator = this.iterator;

        // In fused mode a single onNext(null) tells the downstream that items are ready to poll,
        // and completion follows at once, since the downstream reads the remaining items through
        // poll.
        if (fused && iterator != null)
        {
            downstream.onNext(null);
            downstream.onComplete();
            return;
        }

        int missed = 1;

        for (;;)
        {
            emission:
            if (iterator != null)
            {
                final long requestedAmount = requested.get();
                // Unbounded demand skips counting and emits every remaining item, then completes.
                if (requestedAmount == Long.MAX_VALUE)
                {
                    boolean hasItem;
                    do
                    {
                        if (cancelled)
                            return;
                        final Object value;
                        try
                        {
                            value = iterator.next();
                        }
                        catch (final Throwable ex)
                        {
                            Exceptions.throwIfFatal(ex);
                            downstream.onError(ex);
                            return;
                        }
                        downstream.onNext(value);
                        if (cancelled)
                            return;
                        try
                        {
                            hasItem = iterator.hasNext();
                        }
                        catch (final Throwable ex)
                        {
                            Exceptions.throwIfFatal(ex);
                            downstream.onError(ex);
                            return;
                        }
                    }
                    while (hasItem);
                    downstream.onComplete();
                    return;
                }

                // Bounded path example: with 2 requested and 5 items, two are emitted, emitted
                // equals requestedAmount, produced lowers requested to 0, and the loop waits for
                // the next request to resume with a fresh count.
                long emitted = 0L;
                boolean hasItem;
                do
                {
                    if (emitted == requestedAmount)
                    {
                        // With zero demand on entry, nothing was emitted, so nothing is subtracted
                        // from requested.
                        if (emitted != 0L)
                            BackpressureHelper.produced(requested, emitted);
                        // Demand exhausted: wait for more requests instead of completing.
                        break emission;
                    }
                    if (cancelled)
                        return;
                    final Object value;
                    try
                    {
                        value = ObjectHelper.requireNonNull(iterator.next(), "The iterator returned a null value");
                    }
                    catch (final Throwable ex)
                    {
                        Exceptions.throwIfFatal(ex);
                        downstream.onError(ex);
                        return;
                    }
                    downstream.onNext(value);
                    if (cancelled)
                        return;
                    emitted += 1L;
                    try
                    {
                        hasItem = iterator.hasNext();
                    }
                    catch (final Throwable ex)
                    {
                        Exceptions.throwIfFatal(ex);
                        downstream.onError(ex);
                        return;
                    }
                }
                while (hasItem);
                // Completion happens as soon as hasNext turns false, even if demand is left; with
                // 5 requested and 5 items, the fifth onNext is followed by onComplete.
                downstream.onComplete();
                return;
            }

            // Subtracts the passes already handled; a nonzero result means request or onSuccess
            // ran during this pass, so the loop runs again.
            missed = addAndGet(-missed);
            if (missed == 0)
                return;
            // Reloads the field because onSuccess may have stored the iterator after this pass
            // started with null.
            if (iterator == null)
                iterator = this.iterator;
        }
    }
}
