/*
 * Fetches OSS settings from OssAPI. One method takes the fixed "M650App" category and the other
 * takes a caller-supplied key, and both send the authorization stored in PreferenceSource.
 */
package com.norvefen.aedmanage.data.source.local.repository;

import com.norvefen.aedmanage.data.model.remote.response.OssConfigResp;
import com.norvefen.aedmanage.data.model.remote.response.OssData;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.remote.OssAPI;
import com.norvefen.aedmanage.util.ServiceGenerator;
import com.norvefen.base.remote.Ret;

import io.reactivex.Observable;

public class OssRepository {

    public final OssAPI ossApi;

    public OssRepository() {
        ossApi = ServiceGenerator.createService(OssAPI.class);
    }

    /**
     * 获取OSS配置
     */
    public Observable<Ret<OssData>> getOssConfig() {
        // The authorization is read when the method is called, so a token saved after a refresh is
        // used by the next call.
        String authorization = PreferenceSource.getAuthorization();
        return ossApi.getOssConfig(authorization, "M650App");
    }


    /**
     * 根据key找OSS配置
     */
    public Observable<Ret<OssConfigResp>> getOssConfigKey(String key) {
        // The key is passed through unchanged with the current stored authorization.
        return ossApi.getOssConfigKey(PreferenceSource.getAuthorization(), key);
    }

}
