/*
 * Base for a LiveData observer holding the observer, a version starting at -1 and an active flag;
 * setActive moves data.c by one and calls onActive or onInactive on the LiveData when that value
 * leaves or returns to zero.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * 持有观察者对象
 */
public abstract class ObserverWrapper {

    public final Observer observer;
    public final LiveData data;
    public int version;
    public boolean active;

    public ObserverWrapper(LiveData data, Observer observer) {
        this.data = data;
        version = -1;
        this.observer = observer;
    }

    public abstract boolean shouldBeActive();

    public boolean isAttachedTo(LifecycleOwner owner) {
        return false;
    }

    public void onDetach() {
    }

    public final void setActive(boolean active) {
        // Repeating the current state does nothing, so one wrapper never moves data.c twice in the
        // same direction.
        if (active != this.active) {
            this.active = active;
            int current,
                    delta = active ? 1 : -1,
                    previous = data.c;
            data.c = previous + delta;
            // When data.d is already set, a nested call only adjusts data.c and the running loop
            // handles it on its next pass: 0 to 1 calls onActive, and if that callback drops it
            // back to 0 the next pass calls onInactive.
            if (!data.d) {
                data.d = true;
                while (true) {
                    try {
                        current = data.c;
                        if (previous == current) break;
                        // Notify only when the active count crosses zero.
                        boolean becameActive = previous == 0 && current > 0;
                        boolean becameInactive = previous > 0 && current == 0;
                        if (becameActive) {
                            data.onActive();
                        } else if (becameInactive) {
                            data.onInactive();
                        }
                        previous = current;
                    } catch (Throwable th) {
                        // Clears the guard before rethrowing so a failing callback does not block
                        // later calls.
                        data.d = false;
                        throw th;
                    }
                }
                data.d = false;
            }
            if (this.active) {
                data.c(this);
            }
        }
    }
}
