/*
 * Polls Logger.mLogs and appends new lines to TestLogActivity's list, using the activity's
 * logCount as the read position. It reposts itself on the activity's handler until the activity is
 * finishing or destroyed.
 */
package unnamed;

import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.view.log.TestLogActivity;

import java.util.List;

/**
 * Adds the BLE log lines written since the last run to the log screen, once a second while it
 * lives.
 */
public final class LogRefreshTask implements Runnable {
    public static final long INTERVAL = 1000L;

    public final int kind;
    public final TestLogActivity activity;

    public LogRefreshTask(int kind, TestLogActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        TestLogActivity a = activity;
        if (a.isFinishing() || a.isDestroyed()) {
            return;
        }
        List<String> logs = Logger.mLogs;
        int size = logs.size();
        // If the shared list is now shorter than logCount, reading restarts from 0, so subList
        // never runs past its end.
        if (size < a.logCount) {
            a.logCount = 0;
        }
        if (size > a.logCount) {
            a.logList.addAll(logs.subList(a.logCount, size));
            a.logCount = size;
            a.logAdapter.setList(a.logList);
            a.getBinding().rvLog.scrollToPosition(a.logAdapter.getItemCount() - 1);
        }
        a.getHandler().postDelayed(this, INTERVAL);
    }
}
