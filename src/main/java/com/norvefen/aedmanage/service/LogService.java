/*
 * Schedules a periodic JobScheduler job that passes the log at Logger.LOG_PATH into a background
 * RxJava chain. startService registers job id 1 with a ten-minute period, and stopService cancels
 * that same id. When the system runs the job, onStartJob compares the current time with the last
 * upload time stored in PreferenceSource. If more than one interval has passed, it builds the
 * chain on the io scheduler. The chain's success and error results both go to JobResultCallback
 * with the job's params. The repository is created in onCreate, before any job callback runs.
 */
package com.norvefen.aedmanage.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.norvefen.aedmanage.AedApplication;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.LogRepository;
import com.norvefen.aedmanage.util.Logger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.List;

import unnamed.NetConfigMapper;
import unnamed.ResponseMapper;
import unnamed.JobResultCallback;
import unnamed.TaskDispatcher;

public class LogService extends JobService {
    private final static String TAG = "LogService";
    public LogRepository logRepository;
    public static final int DEFAULT_INT = 0;
    public List logFiles;
    /**
     * 600,000 ms (10 × 60 × 1000), used both as the job period and as the minimum gap between
     * uploads in onStartJob.
     */
    private static final long INTERVAL = 10 * 60 * 1000;
    public static void startService(){
        Logger.i(TAG, "startService");
        ComponentName serviceName = new ComponentName(AedApplication.getInstance(), LogService.class);
        // Job id 1 must match the id cancelled in stopService; scheduling again with the same id
        // replaces the pending job.
        JobInfo.Builder builder = new JobInfo.Builder(1, serviceName);
        builder.setPeriodic(INTERVAL);//设置间隔时间
        JobScheduler start = (JobScheduler) AedApplication.getInstance().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        start.schedule(builder.build());
    }
    public static void stopService(){
        Logger.i(TAG, "stopService");
        JobScheduler stop = (JobScheduler) AedApplication.getInstance().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        stop.cancel(1);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        logRepository = new LogRepository();
    }
    @Override
    public boolean onStartJob(JobParameters params) {
        long timeMillis = new Date().getTime();
        long lastUpTime = PreferenceSource.getLogUploadTime();
        Logger.i(TAG, "onStartJob: now = "+timeMillis +"  lastUpload = "+lastUpTime);
        // Skips the run when the last recorded upload is within INTERVAL; e.g. now=1,000,000 and
        // last=500,000 gives 500,000 ≤ 600,000, so the method falls through to return false.
        if(timeMillis - lastUpTime > INTERVAL){
            String uploadLog = Logger.LOG_PATH;
            if(!TextUtils.isEmpty(uploadLog)) {
                Logger.i(TAG, "upLoad:" + uploadLog);
                Observable.create(new TaskDispatcher(this,uploadLog, 2,uploadLog))
                        .concatMap(new ResponseMapper(DEFAULT_INT))
                        .concatMap(new NetConfigMapper(2, this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new JobResultCallback(this,params,DEFAULT_INT),new JobResultCallback(this,params,1));
                // Returning true tells JobScheduler the work continues on another thread, so the
                // job stays open until jobFinished is called for params, which both callbacks
                // receive.
                return true;
            }
        }
        // False means nothing is pending, so the system treats this run as already finished.
        return false;
    }

    /**
     * Deletes the file if it exists and only logs the outcome; a null or missing file is reported
     * in the log, never thrown.
     */
    public static void deleteLogFile(File file) {
        if(file != null && file.exists()){
            boolean delete = file.delete();
            Logger.i(TAG,"delete "+file.getName()+" "+(delete?"success":"fail"));
        }else{
            if(file == null){
                Logger.i(TAG,"delete file fail, empty file");
            }else {
                Logger.i(TAG,"delete "+file.getName()+" fail, file does not exit");
            }
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks JobScheduler to reschedule the job if it is stopped before
        // finishing.
        return true;
    }
}
