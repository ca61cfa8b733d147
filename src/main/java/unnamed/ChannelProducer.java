/*
 * Runs a broadcast channel producer that starts lazily. The constructor builds the coroutine from
 * function2 without starting it, using this object as both receiver and completion. The coroutine
 * is launched in onStart, which start() triggers, for example from openSubscription.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.intrinsics.CancellableKt;

/* Channel producer using cancellation-aware coroutines */
public final class ChannelProducer extends kotlinx.coroutines.channels.a {
	
	public final Continuation coroutine;

    public ChannelProducer(CoroutineContext coroutineContext, BroadcastChannel broadcastChannel, Function2 function2) {
        
      // The false third argument keeps the producer from starting at construction.
      super(coroutineContext, broadcastChannel, false);
      this.coroutine = IntrinsicsKt__IntrinsicsJvmKt
          .createCoroutineUnintercepted(function2, this, this);
      }
    
    @Override
    public final void onStart() {
      // Launches the coroutine so that it can be cancelled while it starts.
      CancellableKt.startCoroutineCancellable(this.coroutine, this);
    }
    
    @Override
    public final ReceiveChannel openSubscription() {
      // The subscription is opened before start(), so the receiver exists before the producer body
      // can send its first element.
      ReceiveChannel receiveChannel = d.openSubscription();
      start();
      return receiveChannel;
    }

}
