package unnamed;

import io.objectbox.reactive.DataObserver;
import io.reactivex.ObservableEmitter;

/**
 * ObjectBox data observer feeding an Rx emitter: kind 0 the store's changed classes
 * (MultiTypeCallbackHub kind 27), kind 1 query results (QueryTask). Both pass each value on
 * while the emitter is not disposed.
 */
public final class ObservableListener implements DataObserver {
    public final ObservableEmitter emitter;
    public final int kind;

    public ObservableListener(ObservableEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void onData(Object data) {
        if (!emitter.isDisposed()) {
            emitter.onNext(data);
        }
    }
}
