/*
 * Declares three authorised GET endpoints for storage configuration: two decode OssData for a type
 * query, one under the GetStsForLog path, and one decodes OssConfigResp for a region. Each takes
 * the token as an Authorization header, and Retrofit drops a null query value.
 */
package com.norvefen.aedmanage.data.source.remote;

import com.norvefen.aedmanage.data.model.remote.response.OssConfigResp;
import com.norvefen.aedmanage.data.model.remote.response.OssData;
import com.norvefen.base.remote.Ret;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface OssAPI {

    @GET("api/m650app/GetSts")
    Observable<Ret<OssData>> getOssConfig(@Header("Authorization") String authorization, @Query("type") String type);

    @GET("api/m650app/GetStsForLog")
    Observable<Ret<OssData>> getLogOssConfig(@Header("Authorization") String authorization, @Query("type") String type);

    @GET("api/m650App/app/ossConfig")
    Observable<Ret<OssConfigResp>> getOssConfigKey(@Header("Authorization") String authorization, @Query("region") String region);

}
