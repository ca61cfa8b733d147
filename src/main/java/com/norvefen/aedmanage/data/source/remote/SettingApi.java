/*
 * Declares the Retrofit endpoints for device settings and support: AED and SOS configuration,
 * model lookups, binding changes, issue feedback and problem reports, share and OTA properties,
 * and phone and emergency-contact lists. Every method takes the token as an Authorization header
 * and returns an RxJava Observable that sends its request on subscription. Most results are
 * wrapped in Ret, but a few come back as a raw ResponseBody, a full Response or an unwrapped type,
 * and that changes how callers must read and check them.
 */
package com.norvefen.aedmanage.data.source.remote;

import com.norvefen.aedmanage.data.model.local.IssueDetail;
import com.norvefen.aedmanage.data.model.remote.request.AedOtaUpdateBody;
import com.norvefen.aedmanage.data.model.remote.request.BindAedBody;
import com.norvefen.aedmanage.data.model.remote.request.BindSosBody;
import com.norvefen.aedmanage.data.model.remote.request.ConfigBody;
import com.norvefen.aedmanage.data.model.remote.request.EmergencyContactSyncBody;
import com.norvefen.aedmanage.data.model.remote.request.FeedbackReqBody;
import com.norvefen.aedmanage.data.model.remote.request.IssueResolveBody;
import com.norvefen.aedmanage.data.model.remote.request.ProblemReportBody;
import com.norvefen.aedmanage.data.model.remote.request.ShareAedBody;
import com.norvefen.aedmanage.data.model.remote.request.SosConfigBody;
import com.norvefen.aedmanage.data.model.remote.request.UnbindBody;
import com.norvefen.aedmanage.data.model.remote.request.UpdateBindingBody;
import com.norvefen.aedmanage.data.model.remote.response.AedModelResp;
import com.norvefen.aedmanage.data.model.remote.response.BindAedResp;
import com.norvefen.aedmanage.data.model.remote.response.CategoryResp;
import com.norvefen.aedmanage.data.model.remote.response.ConfigResp;
import com.norvefen.aedmanage.data.model.remote.response.DeviceListSearchResp;
import com.norvefen.aedmanage.data.model.remote.response.DeviceModelResp;
import com.norvefen.aedmanage.data.model.remote.response.FeedBackDetail;
import com.norvefen.aedmanage.data.model.remote.response.FeedbackListResp;
import com.norvefen.aedmanage.data.model.remote.response.MedicPhoneItem;
import com.norvefen.aedmanage.data.model.remote.response.OTAVersionResp;
import com.norvefen.aedmanage.data.model.remote.response.SosOtaUpdateInfo;
import com.norvefen.base.remote.Ret;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingApi {
    /**
     * The save calls post a whole ConfigBody or SosConfigBody; the matching reads, getNetAedConfig
     * and getSosConfig, both decode into ConfigResp.
     */
    @POST("api/m650app/aedsetting/save")
    Observable<Ret<String>> saveNetAedConfig(@Header("Authorization") String authorization,
                                             @Body ConfigBody bodyReq);

    @POST("api/helpsetting/save")
    Observable<Ret<String>> saveSosConfig(@Header("Authorization") String authorization,
                                          @Body SosConfigBody bodyReq);

    @GET("api/m650app/aedsetting")
    Observable<Ret<ConfigResp>> getNetAedConfig(@Header("Authorization") String authorization, @Query("aedNum") String aedNum);

    /**
     * The query key goes out as HelpNum exactly as written; renaming the Java parameter sn does
     * not change the request.
     */
    @GET("api/helpsetting")
    Observable<Ret<ConfigResp>> getSosConfig(@Header("Authorization") String authorization, @Query("HelpNum") String sn);


    @GET("api/m650app/aedmodel")
    Observable<Ret<AedModelResp>> getAedModel(@Header("Authorization") String authorization, @Query("modelName") String modelName);

    @GET("api/m650app/aeddevicemodel")
    Observable<Ret<DeviceModelResp>> getDeviceModel(@Header("Authorization") String authorization, @Query("aedNum") String deviceSnId);

    @GET("api/helpequipment/image")
    Observable<Ret<AedModelResp>> getSosDeviceImage(@Header("Authorization") String authorization, @Query("typeName") String typeName);

    @POST("api/m650app/aed/binding")
    Observable<Ret<BindAedResp>> bindAed(@Header("Authorization") String authorization,
                                         @Body BindAedBody bodyReq);

    @POST("api/device/Binding")
    Observable<Ret<BindAedResp>> bindSos(@Header("Authorization") String authorization,
                                         @Body BindSosBody bodyReq);

    /**
     * Typed as Response<ResponseBody>, so the Observable emits for any HTTP status instead of
     * failing on non-2xx; callers must check isSuccessful() or code() and close the raw body after
     * reading.
     */
    @POST("api/device/UnBinding")
    Observable<Response<ResponseBody>> unbindDevice(@Header("Authorization") String authorization,
                                          @Body UnbindBody bodyReq);

    @POST("api/device/UpdateBinding")
    Observable<Ret<Object>> updateBinding(@Header("Authorization") String token, @Body UpdateBindingBody body);

    /**
     * addFeedback and editFeedback post the same FeedbackReqBody type and differ only by path.
     */
    @POST("api/issuefeedback/add")
    Observable<Ret<String>> addFeedback(
            @Header("Authorization") String token,
            @Body FeedbackReqBody feedbackReqBody);

    @POST("api/issuefeedback/update")
    Observable<Ret<String>> editFeedback(
            @Header("Authorization") String token,
            @Body FeedbackReqBody feedbackReqBody);

    /**
     * Retrofit leaves out a query parameter whose value is null, so aedNum, modelCode or
     * categoryLanguage can each be skipped by passing null.
     */
    @GET("api/issuefeedback/category/search")
    Observable<Ret<CategoryResp>> getCategory(@Header("Authorization") String token,
                                              @Query("aedNum") String aedNum,
                                              @Query("modelCode") String modelCode,
                                              @Query("categoryLanguage") String categoryLanguage);
    /**
     * pageSize is a primitive int and is always sent; userUid and orderState are dropped when
     * null.
     */
    @GET("api/issuefeedback/search")
    Observable<Ret<FeedbackListResp>> getIssueList(
            @Header("Authorization") String token,
            @Query("userUid") String userUid,
            @Query("orderState") String orderState,
            @Query("pageSize") int pageSize);

    @GET("api/issuefeedback/get")
    Observable<Ret<FeedBackDetail>> getIssueDetail(
            @Header("Authorization") String token,
            @Query("id") String id);

    @POST("api/issuefeedback/changestate")
    Observable<Ret<String>> solveFeedback(
            @Header("Authorization") String token,
            @Body IssueResolveBody body);


    /**
     * getShareAed decodes into ShareAedBody, the type shareAed posts, so a fetched value can be
     * edited and sent back.
     */
    @GET("api/m650app/getproperty/share")
    Observable<Ret<ShareAedBody>> getShareAed(@Header("Authorization") String token, @Query("aedNum") String aedNum);

    @POST("api/m650app/property/share")
    Observable<Ret<String>> shareAed(@Header("Authorization") String token, @Body ShareAedBody body);


    @GET("api/m650app/getproperty/version")
    Observable<Ret<OTAVersionResp>> getOTAVersion(@Header("Authorization") String token, @Query("aedNum") String aedNum);

    @POST("api/m650app/property/version")
    Observable<Ret<String>> otaAed(@Header("Authorization") String token, @Body AedOtaUpdateBody body);

    /**
     * problemReport and problemUpdate share ProblemReportBody; problemQuery returns the local
     * IssueDetail model inside Ret, and problemResolve is a GET carrying only the uid query.
     */
    @POST("api/m650app/feedback/add")
    Observable<Ret<String>> problemReport(@Header("Authorization") String token, @Body ProblemReportBody req);

    @GET("api/m650app/feedback/searchFeedback")
    Observable<Ret<IssueDetail>> problemQuery(@Header("Authorization") String token, @Query("aedNum") String aedNum);

    @POST("api/m650app/feedback/update")
    Observable<Ret<String>> problemUpdate(@Header("Authorization") String token, @Body ProblemReportBody req);

    @GET("api/m650app/feedback/solveFeedback")
    Observable<Ret<String>> problemResolve(@Header("Authorization") String token, @Query("uid") String uid);

    @GET("api/m650app/aed/task/getInfoByProductDeviceId")
    Observable<Ret<SosOtaUpdateInfo>> getSosOtaUpdateInfo(@Header("Authorization") String token, @Query("deviceId") String deviceId);

    /**
     * Returns the bare ResponseBody with no Ret wrapper, so the caller parses it; a non-2xx status
     * arrives at onError as an HttpException, and the body must be closed after use.
     */
    @GET("api/Helpequipment/countryPhone/list")
    Observable<ResponseBody> getCountryPhoneList(@Header("Authorization") String token);

     /**
      * Unlike the country list, this one decodes straight into a list of MedicPhoneItem inside
      * Ret.
      */
     @GET("api/Helpequipment/medicalPhone/list")
     Observable<Ret<List<MedicPhoneItem>>> getMedicalPhoneList(@Header("Authorization") String token);

    @GET("api/Helpequipment/emergencyContact/list")
    Observable<ResponseBody> getEmergencyContactList(@Header("Authorization") String token,@Query("DeviceNum") String DeviceNum);

    /**
     * Decodes into DeviceListSearchResp without Ret; Page and PageSize are primitive ints and so
     * always sent, with pageCount feeding PageSize.
     */
    @GET("api/deviceList/search")
    Observable<DeviceListSearchResp> searchDeviceList(@Header("Authorization") String token, @Query("Page") int page, @Query("PageSize") int pageCount);

    @POST("api/Helpequipment/emergencyContact/sync")
    Observable<Ret<String>> syncEmergencyContactList(@Header("Authorization") String token,@Body EmergencyContactSyncBody body);
}
