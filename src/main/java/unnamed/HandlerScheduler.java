/*
 * Runs RxJava work on the thread of an Android Handler. createWorker returns a HandlerWorker over
 * the same handler and flag, and scheduleDirect posts a single delayed message. The async flag,
 * fixed at construction, marks posted messages asynchronous, so the looper's synchronization
 * barriers do not hold them back.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final boolean async;
    public final Handler handler;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, long j, TimeUnit timeUnit) {
        if (runnable == null) {
            ExceptionThrower.throwNullPointer("run == null");
            return null;
        } else if (timeUnit != null) {
            // The RxJavaPlugins hook can wrap the task before it is posted. The HandlerRunnable is
            // both the message callback and the returned Disposable.
            Runnable onSchedule = RxJavaPlugins.onSchedule(runnable);
            Handler handler = this.handler;
            HandlerRunnable handlerRunnable = new HandlerRunnable(handler, onSchedule);
            Message obtain = Message.obtain(handler, handlerRunnable);
            if (this.async) {
                obtain.setAsynchronous(true);
            }
            // The delay is converted to milliseconds for the handler.
            handler.sendMessageDelayed(obtain, timeUnit.toMillis(j));
            return handlerRunnable;
        } else {
            ExceptionThrower.throwNullPointer("unit == null");
            return null;
        }
    }
}
