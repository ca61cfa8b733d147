/*
 * RxJava new-thread worker carrying a mutable lastActiveTime, starting at 0 and set only from
 * outside this class.
 */
package unnamed;

import io.reactivex.internal.schedulers.NewThreadWorker;

import java.util.concurrent.ThreadFactory;

public final class TimedThreadWorker extends NewThreadWorker {

    public long lastActiveTime = 0;

    public TimedThreadWorker(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
