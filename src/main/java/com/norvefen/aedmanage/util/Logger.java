/*
 * Sends log calls to XLog, which init sets up to print to the console and to rolling files under
 * the cache's LOG directory. Each d/v/w/e/i call puts a "[pid-thread] " prefix on the tag before
 * formatting. Every message whose tag is exactly "AEDController" is also kept, with a timestamp,
 * in the shared in-memory list mLogs. logArrays breaks int or float arrays into chunks and prints
 * them through i.
 */
package com.norvefen.aedmanage.util;

import android.content.Context;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.norvefen.aedmanage.AedApplication;
import com.norvefen.aedmanage.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.LogFileWriter;
import unnamed.LogMessageBuilder;

public class Logger {
    /**
     * Evaluated when the class first loads, so AedApplication.getInstance() must already return
     * the application by then.
     */
    public static final String LOG_PATH = AedApplication.getInstance().getCacheDir().getAbsolutePath() + "/LOG/";
    /**
     * Grows with each AEDController message; nothing in this class removes entries.
     */
    public static final List<String> mLogs = new ArrayList<>();
    public static boolean isEnabled() {
        // Always true, so every log call goes through and init takes the file-printing branch.
        return true;
    }
    public static String getProcessThreadTag() {
        // E.g. process 1234 on thread 2 gives "[1234-2] ".
        return "[" + android.os.Process.myPid() + "-" + Thread.currentThread().getId() + "] ";
    }

    /** 初始化日志模块 */
    public static void init(Context context) {
        boolean enabled = isEnabled();
        LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(enabled ? LogLevel.ALL : LogLevel.NONE)
                .tag(context.getString(R.string.global_tag))
                .build();

        if (!enabled) {
            XLog.init(config);
        } else {
            // Files are named by date and roll over at 2L * 1024 * 1024 = 2,097,152 bytes. Files
            // last modified more than 3 * 24 * 3600 * 1000 = 259,200,000 ms ago are cleaned, a
            // product that still fits in an int. LogFileWriter does the actual writing.
            XLog.init(config, new AndroidPrinter(),
                    new FilePrinter.Builder(new File(LOG_PATH).getPath())
                            .fileNameGenerator(new DateFileNameGenerator())
                            .flattener(new ClassicFlattener())
                            // 文件尺寸上限2MB
                            .backupStrategy(new FileSizeBackupStrategy2(2L * 1024 * 1024, 0))
                            // 只保留近3天的日志
                            .cleanStrategy(new FileLastModifiedCleanStrategy(3 * 24 * 3600 * 1000))
                            .writer(new LogFileWriter())
                            .build());
        }
    }

    public static void d(String tag, String message) {
        if (!isEnabled()) return;
        // The tag goes into the format arguments, so XLog's own tag stays the global_tag set in
        // init; filterLogs gets the bare tag without the pid-thread prefix.
        XLog.d("%s %s", getProcessThreadTag() + tag, message);
        filterLogs(tag,message);
    }

    public static void v(String tag, String message) {
        if (!isEnabled()) return;
        XLog.v("%s %s", getProcessThreadTag() + tag, message);
        filterLogs(tag,message);
    }

    public static void w(String tag, String message) {
        if (!isEnabled()) return;
        XLog.w("%s %s", getProcessThreadTag() + tag, message);
        filterLogs(tag,message);
    }

    public static void w(String tag, String title, Throwable exception) {
        if (!isEnabled()) return;
        String n = getProcessThreadTag() + tag;
        // Only the title, not the stack trace, is copied into mLogs.
        XLog.w(n + " " + title, exception);
        filterLogs(tag,title);
    }

    public static void e(String tag, String message) {
        if (!isEnabled()) return;
        XLog.e("%s %s", getProcessThreadTag() + tag, message);
        filterLogs(tag,message);
    }

    public static void e(String tag, String title, Throwable exception) {
        if (!isEnabled()) return;
        String n = getProcessThreadTag() + tag;
        XLog.e(n + " " + title, exception);
        filterLogs(tag,title);
    }

    public static void i(String tag, String message) {
        if (!isEnabled()) return;
        XLog.i("%s %s", getProcessThreadTag() + tag, message);
        filterLogs(tag,message);
    }



    /**
     * 过滤通信日志
     */
    public static void filterLogs(String tag, String log){
        // Exact, case-sensitive tag match; DateUtil.getCurrentTime supplies the timestamp prefix.
        if(tag.equals("AEDController")){
            mLogs.add(DateUtil.getCurrentTime() + " " + log);
        }
    }



    /**
     * Prints elements 0–20 (21 values) on the first line, then 20 per line, and the remainder at
     * the last index. Worked: length 45 logs indexes 0–20, 21–40, then 41–44. Every value,
     * including the last, is followed by ", ". An empty array logs "length error" and null logs "=
     * null".
     */
    public static void logArrays(String TAG,String arrsName, int[] value) {
        if (value != null) {
            if (value.length > 0) {
                StringBuilder s = new StringBuilder("");
                for (int i = 0; i < value.length; i++) {
                    s.append(value[i]);
                    s.append(", ");

                    if ((i > 0) && (i % 20 == 0)) {
                        Logger.i(TAG,LogMessageBuilder.builderOf(arrsName, ":").append(s.toString()).toString());
                        s = new StringBuilder("");
                    } else if (i == value.length - 1) {
                        Logger.i(TAG,LogMessageBuilder.builderOf(arrsName, ":").append(s.toString()).toString());
                        s = new StringBuilder("");
                    }
                }
            } else {
                Logger.i(TAG,arrsName + " length error");
            }
        } else {
            Logger.i(TAG,arrsName + " = null");
        }
    }

    /**
     * Same chunking as the int version: first line up to index 20, then every 20 values, then the
     * remainder.
     */
    public static void logArrays(String TAG,String arrsName, float[] value) {
        if (value != null) {
            if (value.length > 0) {
                StringBuilder s = new StringBuilder("");
                for (int i = 0; i < value.length; i++) {
                    s.append(value[i]);
                    s.append(", ");

                    if ((i > 0) && (i % 20 == 0)) {
                        Logger.i(TAG,LogMessageBuilder.builderOf(arrsName, ":").append(s.toString()).toString());
                        s = new StringBuilder("");
                    } else if (i == value.length - 1) {
                        Logger.i(TAG,LogMessageBuilder.builderOf(arrsName, ":").append(s.toString()).toString());
                        s = new StringBuilder("");
                    }
                }
            } else {
                Logger.i(TAG,arrsName + " length error");
            }
        } else {
            Logger.i(TAG,arrsName + " = null");
        }
    }




}
