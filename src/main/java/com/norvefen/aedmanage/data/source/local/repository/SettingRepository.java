package com.norvefen.aedmanage.data.source.local.repository;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.local.BaseModel;
import com.norvefen.aedmanage.data.model.local.IssueDetail;
import com.norvefen.aedmanage.data.model.local.SosConfig;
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
import com.norvefen.aedmanage.data.model.remote.response.CountryPhoneItem;
import com.norvefen.aedmanage.data.model.remote.response.DeviceListSearchResp;
import com.norvefen.aedmanage.data.model.remote.response.DeviceModelResp;
import com.norvefen.aedmanage.data.model.remote.response.EmergencyContactItem;
import com.norvefen.aedmanage.data.model.remote.response.FeedBackDetail;
import com.norvefen.aedmanage.data.model.remote.response.FeedbackListResp;
import com.norvefen.aedmanage.data.model.remote.response.MedicPhoneItem;
import com.norvefen.aedmanage.data.model.remote.response.OTAVersionResp;
import com.norvefen.aedmanage.data.model.remote.response.SosOtaUpdateInfo;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.dao.AedConfigDAO;
import com.norvefen.aedmanage.data.source.remote.SettingApi;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.ServiceGenerator;
import com.norvefen.base.remote.Ret;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import unnamed.ResponseMapper;

/**
 * Every remote call reads PreferenceSource.getAuthorization() at call time, not at construction. A
 * changed authorization therefore takes effect on the next call without a new repository.
 */
public class SettingRepository {

    private static final String TAG = "SettingRepository";

    /**
     * Returns first unless it is null or empty, otherwise fallback. A null fallback becomes "", so
     * the result is never null. Nesting two calls gives a three-key fallback chain that also never
     * returns null.
     */
    public static String firstNonEmpty(String first, String fallback) {
        if (!TextUtils.isEmpty(first)) return first;
        return fallback == null ? "" : fallback;
    }
    public final SettingApi settingApi;
    public final AedConfigDAO aedConfigDao;

    /**
     * Each instance creates its own SettingApi service and AedConfigDAO.
     */
    public SettingRepository() {
        settingApi = ServiceGenerator.createService(SettingApi.class);
        aedConfigDao = new AedConfigDAO();
    }

    /**
     * bind AED
     *
     * @param deviceNo device no
     * @return device binding resp
     */
    public Observable<Ret<BindAedResp>> bindAed(String deviceNo) {
        BindAedBody bindAedBody = new BindAedBody(deviceNo);
        Logger.i(TAG, "bindAED body : " + bindAedBody.toString());
        return settingApi.bindAed(PreferenceSource.getAuthorization(), bindAedBody);
    }

    public Observable<Ret<ConfigResp>> getNetAedConfig() {
        return getNetAedConfig(null);
    }

    public Observable<Ret<ConfigResp>> getNetAedConfig(String deviceNo) {
        Logger.i(TAG, "getNetAedConfig aedNum: " + deviceNo);
        String authorization = PreferenceSource.getAuthorization();
        // An empty deviceNo is sent as null, the same as the no-argument overload. This keeps ""
        // and null equivalent for the request.
        String aedNum = TextUtils.isEmpty(deviceNo) ? null : deviceNo;
        return settingApi.getNetAedConfig(authorization, aedNum);
    }

    public AedConfig getAedConfig(String deviceNo) {
        return aedConfigDao.getAedConfig(deviceNo);
    }

    /**
     * Writes the config to the local DAO and mutates the passed object. Returns false for null
     * input, and for a deviceNo that is still empty after falling back to the device number stored
     * in preferences.
     */
    public boolean updateAedConfig(AedConfig aedConfig) {
        if (aedConfig == null) {
            return false;
        }
        if (TextUtils.isEmpty(aedConfig.deviceNo)) {
            aedConfig.deviceNo = PreferenceSource.getAEDDeviceNo();
        }
        if (TextUtils.isEmpty(aedConfig.deviceNo)) {
            Logger.e(TAG, "updateAedConfig: deviceNo empty, skip");
            return false;
        }

        String deviceNo = aedConfig.deviceNo;

        // Copies id and objId from the row already stored for this deviceNo, so the save is tied
        // to that row. deviceId is taken from the stored row only when the incoming one is empty,
        // so a non-empty incoming deviceId wins.
        BaseModel local = aedConfigDao.getAedConfig(deviceNo);
        if (local != null) {
            aedConfig.id = local.id;
            aedConfig.objId = local.objId;
            if (TextUtils.isEmpty(aedConfig.deviceId)) {
                aedConfig.deviceId = local.deviceId;
            }
        }

        long ret = aedConfigDao.saveOrUpdate(aedConfig);
        // Only a positive result from saveOrUpdate counts as success. Zero or negative returns
        // false.
        return ret > 0L;
    }

    public Observable<Ret<String>> saveNetAedConfig(AedConfig aedConfig) {
        // Only the remote copy is saved here. The local store is updated separately through
        // updateAedConfig.
        ConfigBody configBody = new ConfigBody(aedConfig);
        Logger.i(TAG, "saveNetAedConfig body : " + configBody.toString());
        return settingApi.saveNetAedConfig(PreferenceSource.getAuthorization(), configBody);
    }

    /**
     * get issue reported list
     *
     * @param siteId see interface description
     * @param lang   language to get
     * @return list of issue
     */
    public Observable<Ret<FeedbackListResp>> getIssueList(String siteId, String lang) {
        String userId = PreferenceSource.getAuthorization();
        return settingApi.getIssueList(userId, siteId, lang, 1000);
    }

    /**
     * get issue detail
     *
     * @param faultId issue id
     * @return issue detail info
     */
    public Observable<Ret<FeedBackDetail>> getIssueDetail(String faultId) {
        return settingApi.getIssueDetail(PreferenceSource.getAuthorization(), faultId);
    }

    /**
     * get feedback type
     *
     * @param lang     language
     * @param feedback see interface description
     * @param enable   see interface description
     * @return feedback type
     */
    public Observable<Ret<CategoryResp>> getCategory(String lang, String feedback, String enable) {
        return settingApi.getCategory(PreferenceSource.getAuthorization(), lang, feedback, enable);
    }

    /**
     * report fault/offline notice
     *
     * @param deviceNo       device no
     * @param code           issue code
     * @param content        issue content for chinese
     * @param contentForeign issue content for foreign
     * @return report resp
     */
    public Observable<Ret<String>> problemReport(String deviceNo, String code, String[] imagePaths,
                                                 String content, String contentForeign) {
        ProblemReportBody problemReportBody = new ProblemReportBody(deviceNo, code, imagePaths,
                content, contentForeign);
        Logger.i(TAG, "problemReport body : " + problemReportBody.toString());
        return settingApi.problemReport(PreferenceSource.getAuthorization(), problemReportBody);
    }

    /**
     * update fault to other
     *
     * @param deviceNo       device no
     * @param code           issue code
     * @param content        issue content for chinese
     * @param contentForeign issue content for foreign
     * @return report resp
     */
    public Observable<Ret<String>> problemUpdate(String deviceNo, String code, String[] imagePaths,
                                                 String content, String contentForeign) {
        ProblemReportBody problemUpdateBody = new ProblemReportBody(deviceNo, code, imagePaths,
                content, contentForeign);
        return settingApi.problemUpdate(PreferenceSource.getAuthorization(), problemUpdateBody);
    }

    /**
     * query issue
     *
     * @param id issue id
     * @return query resp
     */
    public Observable<Ret<IssueDetail>> problemQuery(String id) {
        return settingApi.problemQuery(PreferenceSource.getAuthorization(),
                id);
    }

    /**
     * resolve issue
     *
     * @param id issue id
     * @return resolve resp
     */
    public Observable<Ret<String>> problemSolve(String id) {
        return settingApi.problemResolve(PreferenceSource.getAuthorization(), id);
    }

    /**
     * get OTA version
     *
     * @param deviceNo device no
     * @return OTA version resp
     */
    public Observable<Ret<OTAVersionResp>> getOTAVersion(String deviceNo) {
        Logger.i(TAG, "getOTAVersion param: " + deviceNo);
        return settingApi.getOTAVersion(PreferenceSource.getAuthorization(), deviceNo);
    }

    /**
     * get device model info
     *
     * @param deviceTypeName device type name, sanitized before the request
     * @return model resp
     */
    public Observable<Ret<AedModelResp>> getAedModel(String deviceTypeName) {
        // The name is sanitized before both the log line and the request, so the logged value
        // matches what is sent.
        String normalizedName = CommonUtil.sanitizeBleString(deviceTypeName);
        Logger.i(TAG, "getAedModel modelName: " + normalizedName);
        return settingApi.getAedModel(PreferenceSource.getAuthorization(), normalizedName);
    }

    /**
     * get OTA version for SOS device
     *
     * @param deviceNo device no
     * @return OTA version resp for SOS device
     */
    public Observable<Ret<SosOtaUpdateInfo>> getSosOtaUpdateInfo(String deviceNo) {
        return settingApi.getSosOtaUpdateInfo(PreferenceSource.getAuthorization(), deviceNo);
    }

    /**
     * get image info of SOS device
     *
     * @param typeName device type name
     * @return image info of SOS device
     */
    public Observable<Ret<AedModelResp>> getSosDeviceImage(String typeName) {
        Logger.i(TAG, "getSosDeviceImage typeName: " + typeName);
        return settingApi.getSosDeviceImage(PreferenceSource.getAuthorization(), typeName);
    }

    /**
     * query model of specified AED device
     *
     * @param deviceType AED device type code
     * @return model resp from remote
     */
    public Observable<Ret<DeviceModelResp>> getDeviceModel(String deviceType) {
        return settingApi.getDeviceModel(PreferenceSource.getAuthorization(), deviceType);
    }

    /**
     * OTA aed
     *
     * @param deviceNo      device no
     * @param currentConfig current config of AED
     * @return OTA resp
     */
    public Observable<Ret<String>> otaAed(String deviceNo, String currentConfig) {
        AedOtaUpdateBody aedOtaUpdateBody = new AedOtaUpdateBody(deviceNo, currentConfig);
        Logger.i(TAG, "OTA body : " + aedOtaUpdateBody.toString());
        return settingApi.otaAed(PreferenceSource.getAuthorization(), aedOtaUpdateBody);
    }

    /**
     * bind SOS
     *
     * @param helpNum  help num
     * @param helpType help type
     * @return bind result
     */
    public Observable<Ret<BindAedResp>> bindSos(String helpNum, String helpType) {
        BindSosBody bindSosBody = new BindSosBody(helpNum, helpType);
        // Logs the two fields directly, not bindSosBody.toString().
        Logger.i(TAG, "bindSOS body : HelpNum=" + helpNum + " HelpType=" + helpType);
        return settingApi.bindSos(PreferenceSource.getAuthorization(), bindSosBody);
    }

    /**
     * get SOS config
     *
     * @param helpNum help num
     * @return config resp
     */
    public Observable<Ret<ConfigResp>> getSosConfig(String helpNum) {
        Logger.i(TAG, "getSosConfig HelpNum: " + helpNum);
        return settingApi.getSosConfig(PreferenceSource.getAuthorization(), helpNum);
    }

    /**
     * save SOS config
     *
     * @param helpNum   help num
     * @param sosConfig sos config
     * @return save result
     */
    public Observable<Ret<String>> saveSosConfig(String helpNum, SosConfig sosConfig) {
        SosConfigBody sosConfigBody = new SosConfigBody(helpNum, sosConfig);
        Logger.i(TAG, "saveSosConfig HelpNum: " + helpNum);
        return settingApi.saveSosConfig(PreferenceSource.getAuthorization(), sosConfigBody);
    }

    public Observable<Ret<ShareAedBody>> getShareAed(String deviceNo) {
        Logger.i(TAG, "getShareAed param: " + deviceNo);
        return settingApi.getShareAed(PreferenceSource.getAuthorization(), deviceNo);
    }

    /**
     * share AED
     *
     * @param deviceNo device no
     * @param isShare  is share
     * @param dstId    dstId
     * @return share result
     */
    public Observable<Ret<String>> shareAed(String deviceNo, boolean isShare, String dstId) {
        ShareAedBody shareAedBody = new ShareAedBody(deviceNo, isShare, dstId);
        Logger.i(TAG, "shareAed body : " + shareAedBody.toString());
        return settingApi.shareAed(PreferenceSource.getAuthorization(), shareAedBody);
    }

    /**
     * unbind a device
     *
     * @param deviceCategory device category
     * @param deviceNo       need unbind device no
     * @return unbind result
     */
    public Observable<Response<ResponseBody>> unbindDevice(int deviceCategory, String deviceNo) {
        // Returns the raw Retrofit Response instead of a Ret. Callers must inspect the HTTP status
        // and body themselves.
        UnbindBody unbindBody = new UnbindBody(deviceCategory, deviceNo);
        Logger.i(TAG, "unbindDevice category=" + deviceCategory + " num=" + deviceNo);
        return settingApi.unbindDevice(PreferenceSource.getAuthorization(), unbindBody);
    }

    /**
     * update device binding
     *
     * @param deviceNum  device num
     * @param deviceType device type
     * @return update result
     */
    public Observable<Ret<Object>> updateBinding(String deviceNum, String deviceType) {
        UpdateBindingBody body = new UpdateBindingBody(deviceNum, deviceType);
        Logger.i(TAG, "updateBinding deviceNum=" + deviceNum + " deviceType=" + deviceType);
        return settingApi.updateBinding(PreferenceSource.getAuthorization(), body);
    }

    /**
     * get phone code and country for emergency contact
     *
     * @return ret with list of CountryPhoneItem
     */
    public Observable<Ret<List<CountryPhoneItem>>> getCountryPhoneList() {
        // The raw response is converted through ResponseMapper before reaching callers.
        return settingApi.getCountryPhoneList(PreferenceSource.getAuthorization())
                .map(new ResponseMapper(5));
    }

    /**
     * get medical phone list
     *
     * @return List of MedicPhoneItem
     */
    public Observable<Ret<List<MedicPhoneItem>>> getMedicalPhoneList() {
        return settingApi.getMedicalPhoneList(PreferenceSource.getAuthorization());
    }

    /**
     * get emergency contact list
     *
     * @param phoneNumber phone number
     * @return ret with list of EmergencyContactItem.
     */
    public Observable<Ret<List<EmergencyContactItem>>> getEmergencyContactList(String phoneNumber) {
        // Same mapping as getCountryPhoneList but with a different ResponseMapper argument. The
        // result list holds EmergencyContactItem entries.
        return settingApi.getEmergencyContactList(PreferenceSource.getAuthorization(), phoneNumber)
                .map(new ResponseMapper(6));
    }

    /**
     * add feedback
     *
     * @param feedbackReqBody feedback req body
     * @return add result
     */
    public Observable<Ret<String>> addFeedback(FeedbackReqBody feedbackReqBody) {
        return settingApi.addFeedback(PreferenceSource.getAuthorization(), feedbackReqBody);
    }

    /**
     * edit feedback
     *
     * @param feedbackReqBody feedback req body
     * @return edit result
     */
    public Observable<Ret<String>> editFeedback(FeedbackReqBody feedbackReqBody) {
        return settingApi.editFeedback(PreferenceSource.getAuthorization(), feedbackReqBody);
    }

    /**
     * The faultId travels in a request body rather than as a separate argument, unlike
     * problemSolve.
     */
    public Observable<Ret<String>> solveFeedback(String faultId) {
        String userId = PreferenceSource.getAuthorization();
        IssueResolveBody body = new IssueResolveBody(faultId);
        return settingApi.solveFeedback(userId, body);
    }

    /**
     * sync emergency contact list to server
     *
     * @param body sync request body
     * @return sync result
     */
    public Observable<Ret<String>> syncEmergencyContactList(EmergencyContactSyncBody body) {
        return settingApi.syncEmergencyContactList(PreferenceSource.getAuthorization(), body);
    }

    /**
     * query AEDs bound to the current account
     *
     * @param pageNum  page number
     * @param pageSize page size
     * @return bound AED list with pagination
     */
    public Observable<DeviceListSearchResp> searchDeviceList(int pageNum, int pageSize) {
        Logger.i(TAG, "searchDeviceList page=" + pageNum + " pageSize=" + pageSize);
        // The response type is not wrapped in Ret, so there is no success or code field at this
        // level.
        return settingApi.searchDeviceList(PreferenceSource.getAuthorization(), pageNum, pageSize);
    }

    /**
     * Normalises the data field to a JSONArray. An existing JSONArray is returned as is, and a
     * String is parsed as a JSON array. Anything else goes through JSON.toJSON. A null input, or a
     * conversion that does not produce an array, returns null, which the list parsers treat as an
     * empty list.
     */
    public static JSONArray toJsonArray(Object dataObj) {
        if (dataObj == null) {
            return null;
        }
        if (dataObj instanceof JSONArray) {
            return (JSONArray) dataObj;
        }
        if (dataObj instanceof String) {
            // A string that is not a JSON array makes fastjson throw. parseRet catches this and
            // returns a failed Ret.
            return JSON.parseArray((String) dataObj);
        }
        Object converted = JSON.toJSON(dataObj);
        if (converted instanceof JSONArray) {
            return (JSONArray) converted;
        }
        return null;
    }

    /**
     * Each element must be a JSON object or convertible to one. Null and non-object elements are
     * skipped and do not stop the loop.
     */
    public static ArrayList<CountryPhoneItem> parseCountryPhoneList(Object dataObj) {
        ArrayList<CountryPhoneItem> list = new ArrayList<>();
        JSONArray arr = toJsonArray(dataObj);
        if (arr != null) {
            for (int i = 0; i < arr.size(); i++) {
                Object el = arr.get(i);
                if (el == null) {
                    continue;
                }
                JSONObject obj;
                if (el instanceof JSONObject) {
                    obj = (JSONObject) el;
                } else {
                    Object c = JSON.toJSON(el);
                    if (!(c instanceof JSONObject)) {
                        continue;
                    }
                    obj = (JSONObject) c;
                }
                CountryPhoneItem item = new CountryPhoneItem();
                // data/ data 可能是PhoneCode/Name 也可能是phoneCode/name countryName
                item.phoneCode = firstNonEmpty(obj.getString("phoneCode"),
                        firstNonEmpty(obj.getString("PhoneCode"), obj.getString("code")));
                item.name = firstNonEmpty(obj.getString("name"),
                        firstNonEmpty(obj.getString("Name"), obj.getString("countryName")));
                // Both fields are at worst "", never null. An entry is dropped only when both the
                // phone code and the name are empty, so a row may carry just one of the two.
                if (!TextUtils.isEmpty(item.phoneCode) || !TextUtils.isEmpty(item.name)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Same element handling as parseCountryPhoneList. Keys are tried in order phoneName,
     * PhoneName, name and phoneNumber, PhoneNumber, phone.
     */
    public static ArrayList<EmergencyContactItem> parseEmergencyContactList(Object dataObj) {
        ArrayList<EmergencyContactItem> list = new ArrayList<>();
        JSONArray arr = toJsonArray(dataObj);
        if (arr != null) {
            for (int i = 0; i < arr.size(); i++) {
                Object el = arr.get(i);
                if (el == null) {
                    continue;
                }
                JSONObject obj;
                if (el instanceof JSONObject) {
                    obj = (JSONObject) el;
                } else {
                    Object c = JSON.toJSON(el);
                    if (!(c instanceof JSONObject)) {
                        continue;
                    }
                    obj = (JSONObject) c;
                }
                EmergencyContactItem item = new EmergencyContactItem();
                item.phoneName = firstNonEmpty(obj.getString("phoneName"),
                        firstNonEmpty(obj.getString("PhoneName"), obj.getString("name")));
                item.phoneNumber = firstNonEmpty(obj.getString("phoneNumber"),
                        firstNonEmpty(obj.getString("PhoneNumber"), obj.getString("phone")));
                // countryCode and sortOrder have only two key spellings. They may be "" on a kept
                // item, and sortOrder stays a string with no numeric check.
                item.countryCode = firstNonEmpty(obj.getString("countryCode"),
                        obj.getString("CountryCode"));
                item.sortOrder = firstNonEmpty(obj.getString("sortOrder"),
                        obj.getString("SortOrder"));
                // A contact is kept when either the number or the name is present. Missing country
                // code or sort order never drops it.
                if (!TextUtils.isEmpty(item.phoneNumber) || !TextUtils.isEmpty(item.phoneName)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Builds a Ret from raw JSON for the country-phone or emergency-contact list. The data field
     * starts as an empty list, so callers never see null data, even on empty input, unparsable
     * input or any exception. A failed parse always reports success as false.
     */
    public static Ret parseRet(String json, boolean parseEmergencyList) {
        Ret ret = new Ret<>();
        ret.data = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            ret.success = false;
            return ret;
        }
        try {
            JSONObject root = JSON.parseObject(json);
            if (root == null) {
                ret.success = false;
                return ret;
            }
            ret.code = root.getString("code");
            ret.msg = root.getString("msg");
            ret.success = root.getBooleanValue("success");
            // A false success flag is overridden when code equals 200, whether sent as the string
            // "200" or the number 200. So {"success":false,"code":200} counts as a success.
            if (!ret.success && (("200".equals(ret.code)) || root.getIntValue("code") == 200)) {
                ret.success = true;
            }
            // A missing, scalar or object-valued data field yields an empty list through
            // toJsonArray returning null.
            Object dataObj = root.get("data");
            ArrayList<?> list = parseEmergencyList
                    ? parseEmergencyContactList(dataObj)
                    : parseCountryPhoneList(dataObj);
            ret.data = list;
            // A non-empty parsed list also forces success. So
            // {"success":false,"code":"500","data":[{"phone":"1"}]} still comes back successful
            // with one item.
            if (!ret.success && !list.isEmpty()) {
                ret.success = true;
            }
            return ret;
        } catch (Exception e) {
            ret.success = false;
            return ret;
        }
    }
}
