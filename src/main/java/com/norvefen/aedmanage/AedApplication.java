/*
 * Sets up the app in the main process only. There it publishes itself as the singleton,
 * initializes the utility, logging, ObjectBox and network helpers, and registers
 * ActivityLifecycleTracker. The main process is found by comparing the package name with the
 * current process name. That name comes from the platform on API 28 and later, and from /proc
 * before that.
 */
package com.norvefen.aedmanage;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.norvefen.aedmanage.data.source.local.ObjectBox;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.ServiceGenerator;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AedApplication extends Application {

    public int activeActivityCount = 0;       //APP处于活动Activity个数
    public boolean inBackground = false; //是否处于后台状态

    /**
     * Assigned only in the main process, so getInstance returns null in any other process.
     */
    public static AedApplication instance;
    /**
     * 判断当前进程名字的方式
     */
    public static String getCurrentProcessNameByApplication() {
        // The platform knows its process name from API 28 on; /proc is read only before that.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return getProcessNameByCmd();
    }

    public static AedApplication getInstance() {
        return instance;
    }

    public static String getProcessNameByCmd() {
        BufferedReader br = null;
        try {
            // cmdline holds the process name followed by NUL bytes. trim() removes characters up
            // to U+0020, which strips those trailing NULs.
            br = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
            String name = br.readLine();
            if (!TextUtils.isEmpty(name)) {
                name = name.trim();
            }
            return name;
        } catch (Exception e) {
            e.toString();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.toString();
                }
            }
        }
        // Reached after any read failure. onCreate treats this null as the main process.
        return null;
    }

    /**
     * 获取app是否在后台运行
     */
    public boolean isAppInBackground(){
        return inBackground;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        //判断是否主进程，Android多进程获取当前进程名字的一种方式
        String packageName = getPackageName();
        String processName = getCurrentProcessNameByApplication();
        // An empty or null name counts as the main process, so initialization still runs when the
        // name cannot be read.
        if (TextUtils.isEmpty(processName) || packageName.equals(processName)) {
            //主进程中做sdk初始化
            instance = this;
            Utils.init(this);
            Logger.init(this);
            ObjectBox.init(this);
            //初始化网络框架
            ServiceGenerator.init(this);
            // 统计APP是否在后台
            this.registerActivityLifecycleCallbacks(sCallbacks);
        }
    }

    /**
     * 用来判断是否运行在后台
     **/
    public Application.ActivityLifecycleCallbacks sCallbacks = new ActivityLifecycleTracker(this);

    /**
     * Static and written by the tracker on every resume and pause, so it reflects the whole
     * process rather than one activity.
     */
    protected static boolean isForeground = false;

}
