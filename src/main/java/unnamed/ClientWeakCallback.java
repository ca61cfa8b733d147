/*
 * Holds its client only through a WeakReference, so this callback does not keep the client
 * reachable. When zaa fires, it passes the client to zabe.b, or does nothing once the client has
 * been collected.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.api.internal.zabw;

import java.lang.ref.WeakReference;

public final class ClientWeakCallback extends zabw {
    public final WeakReference clientRef;

    public ClientWeakCallback(final zabe client) {
        this.clientRef = new WeakReference(client);
    }

    @Override
    public final void zaa() {
        final zabe client = (zabe)this.clientRef.get();
        if (client == null) {
            return;
        }
        zabe.b(client);
    }
}
