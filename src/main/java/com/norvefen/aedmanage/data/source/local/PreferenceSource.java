/*
 * Reads and writes app preferences through SharedPreferencesUtil. Token values are also held in
 * the shared MemorySource, so repeated reads skip the file. Account, token, device id and install
 * data use the plain preference calls; avatar, log upload time and AED/BLE device details use the
 * user-scoped calls. resetSessionIfInstallChanged compares the saved install metadata with this
 * build's version, environment and build type. When they differ, it wipes login state and device
 * details, and then it saves the current values.
 */
package com.norvefen.aedmanage.data.source.local;

import android.content.Context;
import android.text.TextUtils;

import com.norvefen.aedmanage.AedApplication;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.SharedPreferencesUtil;

import java.util.UUID;

/**
 * 偏好数据，先读内存缓存再读文件缓存
 */
public class PreferenceSource {

    /**
     * Token reads and writes go through this cache. clearAll and a session reset empty it, so the
     * next token read goes back to the file.
     */
    public static final MemorySource memorySource = new MemorySource();

    public static Context getContext() {
        return AedApplication.getInstance().getApplicationContext();
    }

    /**
     * Returns true when it wiped the session. Example: saved version 10630, environment 2 and
     * build type release give knownInstall true. versionChanged is then true because 10631 >
     * 10630, so device details, both tokens, the login id and the memory cache are cleared.
     */
    public static boolean resetSessionIfInstallChanged() {
        int savedVersion = SharedPreferencesUtil.getSharedPreferences(getContext(), "app_version_code", 0);
        int savedEnvironment = SharedPreferencesUtil.getSharedPreferences(getContext(), "app_environment", 0);
        String savedBuildType = SharedPreferencesUtil.getSharedPreferences(getContext(), "app_build_type", "");
        // An install counts as known only when all three values were saved before. A missing value
        // reads as 0 or empty, which makes the install unknown.
        boolean knownInstall = savedVersion > 0 && savedEnvironment > 0 && !TextUtils.isEmpty(savedBuildType);
        // Only a lower saved version triggers a reset. A saved version equal to or above 10631
        // does not.
        boolean versionChanged = knownInstall && 10631 > savedVersion;
        boolean environmentChanged = knownInstall && savedEnvironment != 2;
        boolean buildTypeChanged = knownInstall && !TextUtils.equals(savedBuildType, "release");
        // With no saved metadata, a stored login id alone forces a reset. A fresh install with no
        // login id is left alone.
        boolean upgradedFromLegacyInstall = !knownInstall && !TextUtils.isEmpty(getLoginId());
        boolean shouldResetSession = versionChanged || environmentChanged || buildTypeChanged || upgradedFromLegacyInstall;
        Logger.i("PreferenceSource", "install check savedVersion=" + savedVersion
                + ", currentVersion=10631"
                + ", savedEnv=" + savedEnvironment
                + ", currentEnv=2"
                + ", savedBuildType=" + savedBuildType
                + ", currentBuildType=release"
                + ", reset=" + shouldResetSession);

        if (shouldResetSession) {
            // Clears device details, then both tokens and the login id in file and memory, then
            // every cached object.
            clearAedPreference();
            setToken("", "");
            setLoginId("");
            memorySource.clear();
        }

        //Persist the current install metadata.
        SharedPreferencesUtil.setEditor(getContext(), "app_version_code", 10631);
        SharedPreferencesUtil.setEditor(getContext(), "app_environment", 2);
        SharedPreferencesUtil.setEditor(getContext(), "app_build_type", "release");
        return shouldResetSession;
    }

    /**
     * Empties the preference file that SharedPreferencesUtil.clear targets and every object in the
     * memory cache.
     */
    public static void clearAll(){
        Logger.i("PreferenceSource", "clearAll");
        SharedPreferencesUtil.clear(getContext());
        memorySource.clear();
    }

    /**
     * Writes back the values the matching getters return when a key is missing: empty strings,
     * current category 1 and connected category 0. Picture, model, SOS device type and device
     * model name are not touched here.
     */
    public static void clearAedPreference(){
        setAEDDeviceNo("");
        setAEDDeviceNoEndSix("");
        setAEDVersion("");
        setAEDUpdateTaskId("");
        setHelpNum("");
        setCurrentDeviceCategory(1);
        setBleConnectedDeviceNum("");
        setBleConnectedDeviceCategory(0);
    }

    /**
     * 用户帐号
     */
    public static String getLoginId() {
        // Empty when no account is saved. resetSessionIfInstallChanged uses this to tell a
        // logged-in install from a fresh one.
        return SharedPreferencesUtil.getSharedPreferences(getContext(), "user", "");
    }

    public static void setLoginId(String loginId) {
        SharedPreferencesUtil.setEditor(getContext(), "user", loginId);
    }

    public static int getLoginMode() {
        // Returns -1 when no login mode has been stored.
        return SharedPreferencesUtil.getSharedPreferences(getContext(), "login_mode", -1);
    }

    public static void setLoginMode(int loginMode) {
        SharedPreferencesUtil.setEditor(getContext(), "login_mode", loginMode);
    }

    public static String isAgreePrivacyAgreement(){
        // Stored as a string, not a boolean; empty means no choice has been saved.
        return SharedPreferencesUtil.getSharedPreferences(getContext(),
                "privacy_agreement", "");
    }

    public static void setAgreePrivacyAgreement(String value) {
        SharedPreferencesUtil.setEditor(getContext(), "privacy_agreement", value);
    }

    /**
     * Looks in memory first and falls back to the file, caching what it finds. Returns the token
     * prefixed with "bearer ", or an empty string when none is stored; token abc gives "bearer
     * abc".
     */
    public static String getAuthorization() {
        String token = (String) memorySource.get("access_token");
        if(TextUtils.isEmpty(token)){
            token = SharedPreferencesUtil.getSharedPreferences(getContext(), "access_token", "");
            // An empty file value is cached too. Because empty counts as missing, a later call
            // still rereads the file.
            memorySource.put("access_token", token);
        }
        if (TextUtils.isEmpty(token)) {
            return "";
        } else {
            return "bearer " + token;
        }
    }

    public static void setAccessToken(String accessToken) {
        // A null token drops the memory entry rather than caching null, which LruCache.put
        // rejects. The file is written with the value as given.
        memorySource.putOrRemove("access_token", accessToken);
        SharedPreferencesUtil.setEditor(getContext(), "access_token", accessToken);
    }

    /**
     * Uses the same memory-then-file lookup as getAuthorization but returns the raw token with no
     * prefix. Returns empty when none is stored.
     */
    public static String getRefreshToken() {
        String refreshToken = (String) memorySource.get("refresh_token");
        if (memorySource.get("refresh_token") == null) {
            refreshToken = "";
        }
        if(TextUtils.isEmpty(refreshToken)){
            refreshToken = SharedPreferencesUtil.getSharedPreferences(getContext(), "refresh_token", "");
            memorySource.put("refresh_token", refreshToken);
        }

        return refreshToken;
    }

    /**
     * Writes both tokens to memory and file. Passing two empty strings is how a session reset
     * clears them.
     */
    public static void setToken(String accessToken, String refreshToken) {
        setAccessToken(accessToken);
        memorySource.putOrRemove("refresh_token", refreshToken);
        SharedPreferencesUtil.setEditor(getContext(), "refresh_token", refreshToken);
    }

    /**
     * 获取设备唯一Id
     */
    public static String getDeviceId() {
        // Generated once per install: a random UUID with its four dashes removed, leaving 32 hex
        // characters. It is saved, so later calls return the same value until the file is cleared.
        // BaseDAO stamps every saved record with it.
        String deviceId = SharedPreferencesUtil.getSharedPreferences(getContext(), "device_id", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replaceAll("-", "");
            Logger.i("PreferenceSource", "new deviceId = " + deviceId);
            SharedPreferencesUtil.setEditor(getContext(), "device_id", deviceId);
        }
        return deviceId;
    }

    public static boolean isFirstUse() {
        // Returns true until false is stored through setFirstUse.
        return SharedPreferencesUtil.getSharedPreferences(getContext(), "first_use", true);
    }

    public static void setFirstUse(boolean firstUse) {
        SharedPreferencesUtil.setEditor(getContext(), "first_use", firstUse);
    }

    public static void setLocalAvatar(String localAvatar){
        // From here on, every value goes through the user-scoped preference calls instead of the
        // default ones.
        SharedPreferencesUtil.setUserEditor(getContext(), "user_avatar", localAvatar);
    }

    public static String getLocalAvatar() {
        return SharedPreferencesUtil.getUserSharedPreferences(getContext(), "user_avatar", "");
    }

    public static long getLogUploadTime() {
        // Returns 0 when no upload time has been saved.
        return SharedPreferencesUtil.getUserSharedPreferences(getContext(), "log_upload_time", 0L);
    }

    public static void setLogUploadTime(long logUploadTime) {
        SharedPreferencesUtil.setUserEditor(getContext(), "log_upload_time", logUploadTime);
    }

    public static void setAEDDeviceNo(String deviceNo) {
        SharedPreferencesUtil.setUserEditor(getContext(), "AED_DEVICE_NO", deviceNo);
    }

    public static void setAEDDeviceNoEndSix(String deviceNoEndSix) {
        SharedPreferencesUtil.setUserEditor(getContext(), "AED_DEVICE_NO_END_SIX", deviceNoEndSix);
    }

    public static String getAEDDeviceNo(){
        return SharedPreferencesUtil.getUserSharedPreferences(getContext(), "AED_DEVICE_NO", "");
    }

    public static String getAEDDeviceNoEndSix(){
        return SharedPreferencesUtil.getUserSharedPreferences(getContext(), "AED_DEVICE_NO_END_SIX", "");
    }

    public static void setBleConnectedDeviceNum(String bleConnectedDeviceNum) {
        SharedPreferencesUtil.setUserEditor(getContext(), "BLE_CONNECTED_DEVICE_NUM", bleConnectedDeviceNum);
    }

    public static String getBleConnectedDeviceNum() {
        return SharedPreferencesUtil.getUserSharedPreferences(getContext(), "BLE_CONNECTED_DEVICE_NUM", "");
    }

    public static void setBleConnectedDeviceCategory(int bleConnectedDeviceCategory){
        SharedPreferencesUtil.setUserEditor(getContext(), "BLE_CONNECTED_DEVICE_CATEGORY", bleConnectedDeviceCategory);
    }

    public static int getBleConnectedDeviceCategory(){
        // Defaults to 0, the same value clearAedPreference writes.
        return SharedPreferencesUtil.getUserSharedPreferences(getContext(), "BLE_CONNECTED_DEVICE_CATEGORY",0);
    }

    public static void setCurrentDeviceCategory(int currentDeviceCategory){
        SharedPreferencesUtil.setUserEditor(getContext(), "CURRENT_DEVICE_CATEGORY", currentDeviceCategory);
    }

    public static int getCurrentDeviceCategory(){
        // Defaults to 1, the same value clearAedPreference writes.
        return SharedPreferencesUtil.getUserSharedPreferences(getContext(), "CURRENT_DEVICE_CATEGORY", 1);
    }

    public static void setAEDPicture(String aedImage) {
        SharedPreferencesUtil.setUserEditor(getContext(), "aed_picture", aedImage);
    }

    public static String getAEDPicture(){
        return SharedPreferencesUtil.getUserSharedPreferences(getContext(),"aed_picture", "");
    }

    public static void setAEDModel(String aedModel) {
        SharedPreferencesUtil.setUserEditor(getContext(), "aed_model", aedModel);
    }

    public static String getAEDModel(){
        return SharedPreferencesUtil.getUserSharedPreferences(getContext(),"aed_model", "");
    }

    public static void setSosDeviceType(String sosDeviceType){
        SharedPreferencesUtil.setUserEditor(getContext(), "SOS_DEVICE_TYPE", sosDeviceType);
    }

    public static String getSosDeviceType(){
        return SharedPreferencesUtil.getUserSharedPreferences(getContext(),"SOS_DEVICE_TYPE", "");
    }

    public static void setAEDVersion(String aedVersion){
        // Stored under an ota_ key, like the update task id below. clearAedPreference empties
        // both.
        SharedPreferencesUtil.setUserEditor(getContext(), "ota_current_version", aedVersion);
    }

    public static String getAEDVersion(){
        return SharedPreferencesUtil.getUserSharedPreferences(getContext(),"ota_current_version", "");
    }

    public static void setAEDUpdateTaskId(String updateTaskId){
        SharedPreferencesUtil.setUserEditor(getContext(), "ota_update_task_id", updateTaskId);
    }

    public static String getAEDUpdateTaskId(){
        return SharedPreferencesUtil.getUserSharedPreferences(getContext(),"ota_update_task_id", "");
    }

    public static void setDeviceModel(String DeviceModel) {
        SharedPreferencesUtil.setUserEditor(getContext(), "Device_MODEL_NAME", DeviceModel);
    }

    public static String getDeviceModel() {
        return SharedPreferencesUtil.getUserSharedPreferences(getContext(), "Device_MODEL_NAME", "");
    }

    public static void setHelpNum(String helpNum) {
        SharedPreferencesUtil.setUserEditor(getContext(), "SOS_HELP_NUM", helpNum);
    }

    public static String getHelpNum() {
        return SharedPreferencesUtil.getUserSharedPreferences(getContext(), "SOS_HELP_NUM", "");
    }
}
