/*
 * Each of modes 1, 3, 5, 7 and 8 reaches the main thread through a different API: a new
 * main-looper Handler, ArchTaskExecutor, Glide's Util, PictureThreadUtils or utilcode ThreadUtils.
 * Mode 2 starts one unpooled thread per task. Mode 6, and any unlisted mode including 0, runs the
 * command synchronously on the caller's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.util.Util;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.util.concurrent.Executor;

/**
 * Runs tasks directly, on the main thread, on a new thread or on the disk IO executor, depending on the mode.
 */

public final class DispatchExecutor implements Executor {

    private final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    public static volatile DispatchExecutor instance;

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            default:
                command.run();
                break;
            case 1:
                // A fresh Handler is built on every call, and post always queues the command, even
                // when the caller is already on the main thread.
                new Handler(Looper.getMainLooper()).post(command);
                break;
            case 2:
                // Every task gets its own new thread, so many tasks at once means that many
                // threads.
                new Thread(command).start();
                break;
            case 3:
                ArchTaskExecutor.getInstance().postToMainThread(command);
                break;
            case 4:
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                break;
            case 5:
                Util.postOnUiThread(command);
                break;
            case 6:
                command.run();
                break;
            case 7:
                PictureThreadUtils.runOnUiThread(command);
                break;
            case 8:
                ThreadUtils.runOnUiThread(command);
                break;
        }
    }
}
