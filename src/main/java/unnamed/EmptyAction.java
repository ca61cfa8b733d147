/*
 * An Action whose run does nothing, for callers that need an Action without effect.
 */
package unnamed;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    @Override // io.reactivex.functions.Action
    public final void run() {
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EmptyAction";
    }
}
