/*
 * Abstract base for an Observable that wraps one upstream source and exposes it through source(),
 * as HasUpstreamObservableSource requires; subclasses supply the subscription behaviour.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.fuseable.HasUpstreamObservableSource;

public abstract class UpstreamObservable extends Observable implements HasUpstreamObservableSource {

    protected final ObservableSource<Object> source;

    public UpstreamObservable(ObservableSource source) {
        this.source = source;
    }

    @Override
    public final ObservableSource<Object> source() {
        return source;
    }
}
