/*
 * Runnable that, when run, hands a stored Fragment and androidx CancellationSignal to its
 * FragmentSignalCallback owner's handle method. Both switch branches make the same call, so mode
 * does not change behaviour.
 */
package unnamed;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;

public final class SignalRunnable implements Runnable {
    public final int mode;
    public final FragmentSignalCallback owner;
    public final Fragment fragment;
    public final CancellationSignal signal;

    public SignalRunnable(final FragmentSignalCallback owner, final Fragment fragment, final CancellationSignal signal, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.fragment = fragment;
        this.signal = signal;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                this.owner.handle(this.fragment, this.signal);
                return;
            }
            case 0: {
                this.owner.handle(this.fragment, this.signal);
                return;
            }
        }
    }
}
