/*
 * Uploads log files in two steps. It first requests OSS settings for the "M650AppLog" category
 * using the stored authorization, then hands each response to NetConfigMapper together with the
 * file to upload.
 */
package com.norvefen.aedmanage.data.source.local.repository;

import com.norvefen.aedmanage.data.model.remote.response.OssData;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.remote.OssAPI;
import com.norvefen.aedmanage.util.ServiceGenerator;
import com.norvefen.base.remote.Ret;

import io.reactivex.Observable;

import java.io.File;

import unnamed.NetConfigMapper;

public class LogRepository {

    public final OssAPI ossApi;

    public LogRepository() {
        ossApi = ServiceGenerator.createService(OssAPI.class);
    }

    /**
     * 获上传日志OSS配置
     */
    public Observable<Ret<OssData>> getLogOssConfig() {
        String authorization = PreferenceSource.getAuthorization();
        return ossApi.getLogOssConfig(authorization, "M650AppLog");
    }

    /**
     * 上传日志
     */
    public Observable<Ret> uploadLog(File logUrl) {
        // concatMap runs the config request first, then subscribes to the Observable that
        // NetConfigMapper (given 1 and the file) returns for each config, in order.
        return getLogOssConfig().concatMap(new NetConfigMapper(1, logUrl));
    }

}
