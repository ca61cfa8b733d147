package unnamed;

import android.app.job.JobParameters;

import com.norvefen.aedmanage.data.model.local.ZipFile;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.service.LogService;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Log upload job results: kind 0 gets one Ret per zip in the order of LogService.logFiles, kind 1
 * the error. An uploaded zip is deleted; the job ends after the last zip or on an error.
 */
public final class JobResultCallback implements Consumer {
    public final LogService service;
    public final JobParameters params;
    public final int kind;
    public int handled;

    public JobResultCallback(LogService service, JobParameters params, int kind) {
        this.service = service;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        if (kind == 1) {
            Logger.e("LogService", "upload log", (Throwable) o);
            service.jobFinished(params, false);
            return;
        }
        List files = service.logFiles;
        ZipFile zip = files != null && handled < files.size() ? (ZipFile) files.get(handled) : null;
        handled++;
        Ret ret = (Ret) o;
        if (ret != null && ret.success) {
            PreferenceSource.setLogUploadTime(System.currentTimeMillis());
            if (zip != null) {
                LogService.deleteLogFile(zip.zipFile);
            }
        }
        if (files == null || handled >= files.size()) {
            service.jobFinished(params, false);
        }
    }
}
