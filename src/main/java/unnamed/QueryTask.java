/*
 * Adapts an ObjectBox Query for two kinds of caller. As a CallWithHandle, call runs one native
 * query method chosen by kind, passing the query's h and the given handle. As an RxJava source,
 * each subscribe overload registers a listener on query.subscribe() for a Flowable, Observable or
 * Single emitter.
 */
package unnamed;

import io.objectbox.internal.CallWithHandle;
import io.objectbox.query.Query;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class QueryTask implements CallWithHandle, ObservableOnSubscribe, FlowableOnSubscribe, SingleOnSubscribe {
    public final int kind;
    public final Query query;

    public QueryTask(Query query, int kind) {
        this.kind = kind;
        this.query = query;
    }

    @Override // io.objectbox.internal.CallWithHandle
    public Object call(long j) {
        // Any kind other than 0, 1 or 2 falls through to nativeFindUniqueId; the result is
        // returned boxed as Object.
        switch (kind) {
            case 0:
                Query query = this.query;
                return query.nativeRemove(query.h, j);
            case 1:
                Query query2 = this.query;
                return query2.nativeCount(query2.h, j);
            case 2:
                Query query3 = this.query;
                return query3.nativeFindFirstId(query3.h, j);
            default:
                Query query4 = this.query;
                return query4.nativeFindUniqueId(query4.h, j);
        }
    }

    @Override // io.reactivex.FlowableOnSubscribe
    public void subscribe(FlowableEmitter flowableEmitter) {
        // The subscription's cancel becomes the emitter's cancellable, so cancelling downstream
        // stops observing the query.
        flowableEmitter.setCancellable(query.subscribe().observer(new EmitterListener(3, flowableEmitter))::cancel);
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) {
        observableEmitter.setCancellable(query.subscribe().observer(new ObservableListener(observableEmitter, 1))::cancel);
    }

    @Override // io.reactivex.SingleOnSubscribe
    public void subscribe(SingleEmitter singleEmitter) {
        // The subscription goes through single(), and no cancellable is set here, unlike the
        // Flowable and Observable overloads.
        query.subscribe().single().observer(new EmitterListener(4, singleEmitter));
    }
}
