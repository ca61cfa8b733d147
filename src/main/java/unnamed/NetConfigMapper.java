/*
 * One Function class for several stream steps, with kind choosing the step and target supplying
 * its context. The retry kinds count attempts on their shared delay object, the OSS kind uploads a
 * file with temporary credentials, kind 2 starts a log upload, and the default kind stores a
 * config from the server.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.norvefen.aedmanage.AedApplication;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.local.ZipFile;
import com.norvefen.aedmanage.data.model.remote.response.ConfigResp;
import com.norvefen.aedmanage.data.model.remote.response.OssData;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.service.LogService;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.remote.Ret;
import com.norvefen.base.rx.FlowableRetryDelay;
import com.norvefen.base.rx.ObservableRetryDelay;
import com.norvefen.base.rx.RetryConfig;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;

/**
 * Stream steps: 0/4 retry delay of FlowableRetryDelay/ObservableRetryDelay, 1 put a log zip to
 * OSS with the log credentials, 2 upload one log zip of LogService, 5 store the AED config read
 * from the server. R is the stream type the caller expects; typed callers use new NetConfigMapper<>.
 */
public final class NetConfigMapper<R> implements Function<Object, R> {
    public final int kind;
    /**
     * Context for the step: a retry delay, a File, a LogService or a SettingAedViewModel,
     * depending on kind.
     */
    public final Object target;

    public NetConfigMapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public R apply(Object o) throws Exception {
        // Unchecked cast; a caller expecting the wrong R fails only where it uses the value.
        return (R) map(o);
    }

    public Object map(Object o) throws Exception {
        switch (kind) {
            case 0: {
                FlowableRetryDelay delay = (FlowableRetryDelay) target;
                RetryConfig config = delay.retryConfig;
                // The count lives on the delay object and only grows here; with maxRetries 3,
                // errors 1 to 3 each wait one interval and the fourth passes through as an error.
                if (++delay.retryCount <= config.maxRetries) {
                    return Flowable.timer(config.retryInterval, config.timeUnit);
                }
                // o is the upstream error, which ends the stream when no retries are left.
                return Flowable.error((Throwable) o);
            }
            case 4: {
                ObservableRetryDelay delay = (ObservableRetryDelay) target;
                RetryConfig config = delay.retryConfig;
                if (++delay.retryCount <= config.maxRetries) {
                    return Observable.timer(config.retryInterval, config.timeUnit);
                }
                // Same rule as kind 0, in Observable form.
                return Observable.error((Throwable) o);
            }
            case 1: {
                Ret ret = (Ret) o;
                // A failed or empty credential reply passes through unchanged, so no upload is
                // tried.
                if (!ret.success || ret.data == null) {
                    return Observable.just(ret);
                }
                OssData oss = (OssData) ret.data;
                File file = (File) target;
                OSSClient client = new OSSClient(AedApplication.getInstance(), System.getProperty("aed.ossScheme", "https") + "://" + oss.endpoint,
                        new OSSStsTokenCredentialProvider(oss.accessKeyId, oss.accessKeySecret, oss.securityToken));
                // Folder "logs" with file "a.zip" gives "logs/a.zip"; an empty or null folder
                // gives "a.zip".
                String key = TextUtils.isEmpty(oss.folder) ? file.getName() : oss.folder + "/" + file.getName();
                // The OSS SDK's putObject blocks until done, and its exceptions leave apply as a
                // stream error.
                client.putObject(new PutObjectRequest(oss.bucket, key, file.getPath()));
                Logger.i("LogRepository", "uploadLog " + key);
                // The result reports success with the object key as its data.
                Ret<String> done = Ret.newRet(true);
                done.data = key;
                return Observable.just(done);
            }
            case 2:
                // o must be a ZipFile; the step hands its zip to the log repository and returns
                // that result.
                return ((LogService) target).logRepository.uploadLog(((ZipFile) o).zipFile);
            default: {
                Ret ret = (Ret) o;
                // The config stays null when the reply failed, has no data or cannot be parsed,
                // and any of these emits false.
                AedConfig config = ret != null && ret.success && ret.data != null
                        ? ConfigResp.getConfig(((ConfigResp) ret.data).machineSettingsJson) : null;
                if (config == null) {
                    return Observable.just(false);
                }
                // A device number from the server is adopted only when none is stored, so an
                // existing one is never replaced.
                if (!TextUtils.isEmpty(config.deviceNo) && TextUtils.isEmpty(PreferenceSource.getAEDDeviceNo())) {
                    PreferenceSource.setAEDDeviceNo(config.deviceNo);
                    // "AED1234567" stores "234567"; a number of six characters or fewer is stored
                    // whole.
                    PreferenceSource.setAEDDeviceNoEndSix(config.deviceNo.length() > 6
                            ? config.deviceNo.substring(config.deviceNo.length() - 6) : config.deviceNo);
                }
                return Observable.just(((SettingAedViewModel) target).settingRepository.updateAedConfig(config));
            }
        }
    }
}
