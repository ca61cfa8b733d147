/*
 * A kotlinx ChannelFlow that produces values by running a stored suspend block against the
 * producer scope. When the base class asks for a copy with a new context, buffer size or overflow
 * policy, create builds another instance around the same block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.internal.ChannelFlow;

public class BlockChannelFlow extends ChannelFlow {
    /**
     * Invoked as (ProducerScope, Continuation). Its return value is only compared with the
     * suspension marker.
     */
    public final Function2 block;

    public BlockChannelFlow(final Function2 block, final CoroutineContext coroutineContext, final int n, final BufferOverflow bufferOverflow) {
        super(coroutineContext, n, bufferOverflow);
        this.block = block;
    }

    @Override
    public Object collectTo(final ProducerScope producerScope, final Continuation continuation) {
        final Object invoke = this.block.invoke(producerScope, continuation);
        // If the block suspended, the marker is passed back so the caller suspends too. Any other
        // result is dropped and Unit is returned, so the block's own value never reaches
        // collectors.
        if (invoke == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return invoke;
        }
        return Unit.INSTANCE;
    }

    @Override
    public ChannelFlow create(final CoroutineContext coroutineContext, final int n, final BufferOverflow bufferOverflow) {
        // The same Function2 instance is shared by both flows.
        return new BlockChannelFlow(this.block, coroutineContext, n, bufferOverflow);
    }

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
