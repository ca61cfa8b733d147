/*
 * Runs the settings screen's AED and SOS device operations as a view model. Each public method
 * starts one asynchronous RxJava pipeline. Most call SettingRepository or AccountRepository
 * directly; the local saves instead wrap an emitter object in Observable.create. Every pipeline
 * except saveSosConfig does its work on the IO scheduler, moves its callbacks to the Android main
 * thread, and is tied to this view model through AutoDispose, so pending work is dropped when the
 * view model's scope ends. Results reach the screen through consumer objects, many of which
 * receive this view model, and through the public MutableLiveData fields, each also returned by a
 * getter.
 */
package com.norvefen.aedmanage.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.local.LanguageBean;
import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.data.model.local.User;
import com.norvefen.aedmanage.data.model.remote.request.EmergencyContactSyncBody;
import com.norvefen.aedmanage.data.model.remote.request.ShareAedBody;
import com.norvefen.aedmanage.data.model.remote.response.AedModelResp;
import com.norvefen.aedmanage.data.model.remote.response.BindAedResp;
import com.norvefen.aedmanage.data.model.remote.response.CountryPhoneItem;
import com.norvefen.aedmanage.data.model.remote.response.DeviceListItem;
import com.norvefen.aedmanage.data.model.remote.response.EmergencyContactItem;
import com.norvefen.aedmanage.data.model.remote.response.MedicPhoneItem;
import com.norvefen.aedmanage.data.model.remote.response.OTAVersionResp;
import com.norvefen.aedmanage.data.model.remote.response.PrivacyResp;
import com.norvefen.aedmanage.data.model.remote.response.SosOtaUpdateInfo;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.AccountRepository;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.base.remote.Ret;
import com.norvefen.base.vm.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import unnamed.AedConfigSaver;
import unnamed.AedConfigSubscriber;
import unnamed.CompletionAction;
import unnamed.ConfigSaveEmitter;
import unnamed.CountryPhoneConsumer;
import unnamed.DeviceListConsumer;
import unnamed.ImageAnalysisTask;
import unnamed.ListenerCallback;
import unnamed.LocalConfigEmitter;
import unnamed.MultiTypeCallbackHub;
import unnamed.NetConfigEmitter;
import unnamed.NetConfigMapper;
import unnamed.OtaVersionConsumer;
import unnamed.ResponseMapper;
import unnamed.ResultLogConsumer;
import unnamed.SettingAedConsumer;
import unnamed.SettingAedResultConsumer;
import unnamed.SosConfigConsumer;
import unnamed.SoundWifiTimeZoneSaver;
import unnamed.SyncResultConsumer;
import unnamed.TypeImageSyncMapper;
import unnamed.UnbindResultConsumer;
import unnamed.ViewModelErrorConsumer;

/** Setting页面对于AED的所有操作 */
public class SettingAedViewModel extends BaseViewModel {
    /**
     * Base index for the device search. searchDeviceList adds one to it, so the first request asks
     * the repository for page 1, not page 0.
     */
    public static final int FIRST_PAGE = 0;

    /**
     * The LiveData outputs the screen observes start here. They are public and final, so observers
     * can attach before any request starts, and the getters below hand out these same instances.
     * Each is built with the no-argument constructor, so it holds no value until something sets
     * one.
     */
    public final MutableLiveData<Ret<String>> shareAedResult = new MutableLiveData<>();
    public final MutableLiveData<Ret<ShareAedBody>> shareAedInfo = new MutableLiveData<>();
    /**
     * Shares its name with the parameter of updateLocalAedConfig, where the parameter shadows this
     * field.
     */
    public final MutableLiveData<AedConfig> aedConfig = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    public final MutableLiveData<Ret<OTAVersionResp>> otaVersion = new MutableLiveData<>();
    public final MutableLiveData<Ret<String>> otaResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasConfig = new MutableLiveData<>();
    public final MutableLiveData<Ret<BindAedResp>> bindResult = new MutableLiveData<>();
    public final MutableLiveData<Ret<AedModelResp>> aedModel = new MutableLiveData<>();
    public final MutableLiveData<Ret<PrivacyResp>> privacyContent = new MutableLiveData<>();
    public final MutableLiveData<List<DeviceListItem>> deviceList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deviceListError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> unbindResult = new MutableLiveData<>();
    public final MutableLiveData<SosConfig> sosConfig = new MutableLiveData<>();
    public final MutableLiveData<SosOtaUpdateInfo> sosOtaUpdateInfo = new MutableLiveData<>();
    public final MutableLiveData<List<EmergencyContactItem>> emergencyContactList = new MutableLiveData<>();
    public final MutableLiveData<List<MedicPhoneItem>> medicPhoneList = new MutableLiveData<>();
    public final MutableLiveData<List<CountryPhoneItem>> countryPhoneList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emergencyContactSyncResult = new MutableLiveData<>();

    /**
     * Both repositories are created once in the constructor and reused by every request. Because
     * they are public, emitter and consumer objects that are given this view model can reach them
     * too.
     */
    public final SettingRepository settingRepository;
    public final AccountRepository accountRepository;

    /**
     * The no-argument getShareAed only returns the LiveData. The getShareAed(String) overload
     * below has the same name but starts a fetch and returns nothing.
     */
    public MutableLiveData<Ret<String>> getShareAed() {
        return shareAedResult;
    }

    public MutableLiveData<Ret<ShareAedBody>> getShareAedInfo() {
        return shareAedInfo;
    }

    public MutableLiveData<AedConfig> getAedConfig() {
        return aedConfig;
    }

    public MutableLiveData<Boolean> getSaveResult() {
        return saveResult;
    }

    public MutableLiveData<Ret<OTAVersionResp>> getOtaVersion() {
        return otaVersion;
    }

    public MutableLiveData<Ret<String>> getOtaResult() {
        return otaResult;
    }

    public MutableLiveData<Boolean> getIsHasConfig() {
        return hasConfig;
    }

    public MutableLiveData<Ret<BindAedResp>> getBindResult() {
        return bindResult;
    }

    public MutableLiveData<Ret<AedModelResp>> getAedModel() {
        return aedModel;
    }

    public MutableLiveData<Ret<PrivacyResp>> getPrivacyContent() {
        return privacyContent;
    }

    public MutableLiveData<List<DeviceListItem>> getDeviceList() {
        return deviceList;
    }

    public MutableLiveData<Boolean> getDeviceListError() {
        return deviceListError;
    }

    public MutableLiveData<Boolean> getUnbindResult() {
        return unbindResult;
    }

    public MutableLiveData<SosConfig> getSosConfig() {
        return sosConfig;
    }

    public MutableLiveData<SosOtaUpdateInfo> getSosOtaUpdateInfo() {
        return sosOtaUpdateInfo;
    }

    public MutableLiveData<List<EmergencyContactItem>> getEmergencyContactList() {
        return emergencyContactList;
    }

    public MutableLiveData<List<MedicPhoneItem>> getMedicPhoneList() {
        return medicPhoneList;
    }

    public MutableLiveData<List<CountryPhoneItem>> getCountryPhoneList() {
        return countryPhoneList;
    }

    public MutableLiveData<Boolean> getEmergencyContactSyncResult() {
        return emergencyContactSyncResult;
    }

    public SettingAedViewModel(Application application) {
        // The repositories are built with no arguments right after the base class is set up with
        // the Application. Each view model instance therefore owns its own pair instead of
        // receiving shared ones.
        super(application);
        settingRepository = new SettingRepository();
        accountRepository = new AccountRepository();
    }

    /** 分享AED给其他用户 */
    public void shareAed(String deviceNum, boolean isSos, String userPhone) {
        // Most methods below repeat this chain. subscribeOn(Schedulers.io()) runs the repository
        // call off the main thread. observeOn(AndroidSchedulers.mainThread()) delivers success,
        // error and completion on the main thread, where LiveData.setValue is allowed.
        // as(AutoDispose.autoDisposable(this)) binds the subscription to this view model's scope.
        // isSos and userPhone go straight to the repository.
        settingRepository.shareAed(deviceNum, isSos, userPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 27),
                        new SettingAedConsumer(this, 28),
                        new CompletionAction(4));
    }

    /** 获取AED分享状态 */
    public void getShareAed(String deviceNum) {
        // Unlike the getter of the same name, this overload performs the fetch. Calling the wrong
        // one either fetches without returning the LiveData or returns the LiveData without
        // fetching.
        settingRepository.getShareAed(deviceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 7),
                        new SettingAedConsumer(this, 8),
                        new CompletionAction(4));
    }

    /** 获取网络上的AED配置 */
    public void getNetAedConfig() {
        // Delegates with a null device number. What a null number selects is left to
        // SettingRepository.getNetAedConfig.
        getNetAedConfig(null);
    }

    /** 获取网络上的AED配置 */
    public void getNetAedConfig(final String deviceNo) {
        // concatMap runs NetConfigMapper on each emitted item one at a time and in order, so a
        // second response is not mapped until the first mapped stream finishes. No completion
        // action is passed, so completion of the stream triggers nothing here.
        settingRepository.getNetAedConfig(deviceNo)
                .concatMap(new NetConfigMapper<>(5, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 25),
                        new SettingAedConsumer(this, 26));
    }

    /** 保存分享AED配置到本地 */
    public void setShareAEDConfigToLocal(int shareAED, String shareAEDUrl) {
        // Differs from setShareAEDConfig only in the saver's last argument (1 here, 0 there) and
        // in its consumers. Here both success and error go to ResultLogConsumer, which is not
        // given this view model.
        Observable.create(new AedConfigSaver(this, shareAED, shareAEDUrl, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new ResultLogConsumer(8),
                        new ResultLogConsumer(9), new CompletionAction(4));
    }

    /** 保存分享AED配置 */
    public void setShareAEDConfig(int shareAED, String shareAEDUrl) {
        // Same saver with flag 0. Results go to SettingAedResultConsumer, which does receive this
        // view model, unlike the local-only variant above.
        Observable.create(new AedConfigSaver(this, shareAED, shareAEDUrl, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedResultConsumer(this, 6),
                        new SettingAedResultConsumer(this, 7), new CompletionAction(4));
    }

    /** 保存语音配置 */
    public void saveSoundConfig(String url, String screenLight) {
        // saveSoundConfig, saveWifiConfig and saveTimeZoneConfig share SoundWifiTimeZoneSaver. The
        // trailing 0, 1 or 2 tells the two string arguments apart, so their meaning depends on it.
        Observable.create(new SoundWifiTimeZoneSaver(this, url, screenLight, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 16),
                        new SettingAedConsumer(this, 17),
                        new CompletionAction(4));
    }

    /** 保存生命体征配置 */
    public void saveVitalSignsConfig(int resuscitation) {
        // ConfigSaveEmitter is shared by four savers that differ only in the last argument: 0
        // screen light, 1 recording, 2 vital signs, 3 OTA. The int passed in carries no sign of
        // which setting it belongs to, so swapping these numbers would store the value under
        // another setting with no compile error.
        Observable.create(new ConfigSaveEmitter(this, resuscitation, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedResultConsumer(this, 5),
                        new SettingAedResultConsumer(this, 9),
                        new CompletionAction(4));
    }

    /** 保存音频录制配置 */
    public void saveRecordingConfig(int state) {
        // Recording state uses emitter mode 1. Its results go to SettingAedConsumer 14 and 15.
        Observable.create(new ConfigSaveEmitter(this, state, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 14),
                        new SettingAedConsumer(this, 15), new CompletionAction(4));
    }

    /** 保存点亮屏幕配置 */
    public void saveScreenLightConfig(int state) {
        // Screen-light state uses emitter mode 0, with results on SettingAedConsumer 2 and 3.
        Observable.create(new ConfigSaveEmitter(this, state, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 2),
                        new SettingAedConsumer(this, 3), new CompletionAction(4));
    }

    /** 保存wifi配置 */
    public void saveWifiConfig(String ssid, String psw) {
        // The SSID and password fill the two string slots of SoundWifiTimeZoneSaver in mode 1.
        // Nothing here checks them for null or empty before the save.
        Observable.create(new SoundWifiTimeZoneSaver(this, ssid, psw, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedResultConsumer(this, 1),
                        new SettingAedResultConsumer(this, 2), new CompletionAction(4));
    }

    /** 保存时区配置 */
    public void saveTimeZoneConfig(String timeZone, String info) {
        // The time zone and its info string fill the same two slots in mode 2. Their results go to
        // SettingAedResultConsumer 10 and 11 rather than to SettingAedConsumer.
        Observable.create(new SoundWifiTimeZoneSaver(this, timeZone, info, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedResultConsumer(this, 10),
                        new SettingAedResultConsumer(this, 11), new CompletionAction(4));
    }

    /** 保存OTA升级配置 */
    public void saveOTAConfig(int ota) {
        // OTA setting uses emitter mode 3. Its results go to SettingAedResultConsumer 14 and 15.
        Observable.create(new ConfigSaveEmitter(this, ota, 3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedResultConsumer(this, 14),
                        new SettingAedResultConsumer(this, 15),
                        new CompletionAction(4));
    }

    /** 获取OTA版本信息 */
    public void getOTAVersion(String deviceNum, boolean isSos) {
        // isSos goes only to the two OtaVersionConsumer instances, not to the repository. The same
        // request is therefore made for AED and SOS devices, and only the handling of its result
        // can differ.
        settingRepository.getOTAVersion(deviceNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new OtaVersionConsumer(this, isSos, 0),
                        new OtaVersionConsumer(this, isSos, 1),
                        new CompletionAction(4));
    }

    /** 发起OTA升级 */
    public void otaUpdateAED(String deviceNum, String version) {
        // Each call sends its own upgrade request with the given version string. Nothing in this
        // method suppresses a repeated call.
        settingRepository.otaAed(deviceNum, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 11),
                        new SettingAedConsumer(this, 18),
                        new CompletionAction(4));
    }

    /** 获取本地AED配置信息 */
    public void getLocalAedConfig() {
        // The local read runs inside Observable.create, so it happens on the IO thread, not the
        // caller's. MultiTypeCallbackHub gets 29, the same number as the success consumer, while
        // errors go to a different consumer class.
        Observable.create(new MultiTypeCallbackHub(29, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 29),
                        new SettingAedResultConsumer(this, 0),
                        new CompletionAction(4));
    }

    /** 保存网络配置 */
    public void saveNetConfig(int deviceId, int netType) {
        // Two-argument overload: the save is built by AedConfigSubscriber from only the device id
        // and network type, and results go to SettingAedResultConsumer. The four-argument overload
        // below uses a different emitter and different consumers.
        Observable.create(new AedConfigSubscriber(deviceId,netType, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedResultConsumer(this, 12),
                        new SettingAedResultConsumer(this, 13),
                        new CompletionAction(4)
                );
    }

    /** 保存网络配置 */
    public void saveNetConfig(int deviceId, int netType, String netParam, int netFlag) {
        // netParam and netFlag are forwarded unchanged to NetConfigEmitter. This method checks
        // neither for null or range.
        Observable.create(new NetConfigEmitter(this, deviceId, netType, netParam, netFlag))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 19),
                        new SettingAedConsumer(this, 20),
                        new CompletionAction(4));
    }

    /** 更新本地AED配置 */
    public void updateLocalAedConfig(AedConfig aedConfig) {
        // Here aedConfig means the parameter, not the LiveData field of the same name, which would
        // need this.aedConfig. LocalConfigEmitter takes 15 here with an AedConfig and 14 in
        // saveLanguageConfig with a list, so the leading number goes with the payload type.
        Observable.create(new LocalConfigEmitter(15, this, aedConfig))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedResultConsumer(this, 16),
                        new SettingAedResultConsumer(this, 18),
                        new CompletionAction(4));
    }

    /** 保存语言配置 */
    public void saveLanguageConfig(List<LanguageBean> languageBeans) {
        // The list is passed on as given; a null or empty list is not filtered out here.
        Observable.create(new LocalConfigEmitter(14, this, languageBeans))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 21),
                        new SettingAedConsumer(this, 22),
                        new CompletionAction(4));
    }

    /** 保存货架检查配置 */
    public void saveShelfCheckConfig(String url, String status, String data, String style, String type, String sn) {
        // All six strings go to ImageAnalysisTask unchanged, in the order url, status, data,
        // style, type, sn. Since every parameter is a String, swapping two at a call site would
        // not be caught by the compiler.
        Observable.create(new ImageAnalysisTask(this, url, status, data, style, type, sn))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 9),
                        new SettingAedConsumer(this, 10), new CompletionAction(4));
    }

    /** 检查是否需要更新协议 */
    public void getUserNeedUpdateAgreementAndPrivacy() {
        // Without a logged-in user no request is made; only an error is logged, so observers get
        // no value from this call.
        User user = accountRepository.getLoginUser();
        if (user == null) {
            Logger.e("SettingAedViewModel", "getUserNeedUpdateAgreementAndPrivacy: login user is null");
            return;
        }
        // The phone and email of the logged-in user are both sent. Success goes to
        // SettingAedResultConsumer and failure to ResultLogConsumer, with no completion action.
        accountRepository
                .getVersionContent(user.phone, user.email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedResultConsumer(this, 17),
                        new ResultLogConsumer(11));
    }

    /** 接受最新的协议和隐私 */
    public void acceptVersionContent() {
        // Same guard as above: with no user, the accept call is skipped.
        User user = accountRepository.getLoginUser();
        if (user == null) {
            Logger.e("SettingAedViewModel", "acceptVersionContent: login user is null");
            return;
        }
        // Both outcomes go to ResultLogConsumer instances that receive neither this view model nor
        // a listener. This method gives its caller no direct way to learn whether acceptance
        // succeeded.
        accountRepository
                .acceptVersionContent(user.phone, user.email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new ResultLogConsumer(2),
                        new ResultLogConsumer(3));
    }

    /** 保存配置到网络 */
    public void saveAedConfigToNet() {
        // The config is read synchronously on the calling thread, before the chain is built, and
        // is keyed by the device number stored in PreferenceSource. Only the upload itself runs on
        // the IO scheduler.
        AedConfig config = settingRepository.getAedConfig(PreferenceSource.getAEDDeviceNo());
        if (config == null) {
            // A missing local config means there is nothing to upload, so the method returns
            // without a request.
            Logger.e("SettingAedViewModel", "saveAedConfigToNet: local config is null, skip upload");
            return;
        }
        settingRepository
                .saveNetAedConfig(config)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new ResultLogConsumer(4),
                        new ResultLogConsumer(5),
                        new CompletionAction(4));
    }

    /** 搜索设备列表 第一页 */
    public void searchDeviceList() {
        // A fresh, empty accumulator is created for every new search, so items from an earlier
        // search are not mixed into this one.
        ArrayList<DeviceListItem> li = new ArrayList<>();
        searchDevicePage(FIRST_PAGE + 1, li);
    }

    /** 搜索设备列表，分页 */
    public final void searchDevicePage(int page, ArrayList<DeviceListItem> deviceList) {
        // Asks for a fixed page size of 10. The same deviceList object goes to both the success
        // and the error consumer, and the success consumer also gets the page number. Handling of
        // one page can therefore see what earlier pages collected; for example, searchDeviceList
        // passes page 1 with an empty list.
        settingRepository.searchDeviceList(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new DeviceListConsumer(this, deviceList, page),
                        new ViewModelErrorConsumer(2, this, deviceList));
    }

    /** 绑定AED设备 */
    public void bindAed(String deviceType) {
        // Only the device type is sent; no device number is passed for the AED binding.
        settingRepository.bindAed(deviceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 23),
                        new SettingAedConsumer(this, 24),
                        new CompletionAction(4));
    }

    /** 绑定SOS设备 */
    public void bindSos(String deviceNum, String deviceType) {
        // Unlike bindAed, this sends the device number as well as the type. No completion action
        // is attached.
        settingRepository.bindSos(deviceNum, deviceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedResultConsumer(this, 19),
                        new SettingAedResultConsumer(this, 20));
    }

    /** 同步绑定设备类型和设备图片地址 */
    public void syncBoundDeviceTypeAndImage(String deviceNum, String deviceType, boolean isSos, DataListener<String> listener) {
        // An empty or null number or type ends the call at once: the listener, if not null, gets
        // null and no request is made. A null callback value can therefore mean this early exit,
        // and a null listener is also tolerated.
        if (TextUtils.isEmpty(deviceNum) || TextUtils.isEmpty(deviceType)) {
            if (listener != null) {
                listener.callback(null);
            }
            return;
        }

        // SOS types are converted with SosConfig.apiDisplayType and other types with
        // CommonUtil.sanitizeBleString. The resulting label is then used for the log line, the
        // binding update, the mapper and the success consumer, so all four see the same value.
        String deviceTypeLabel = isSos ? SosConfig.apiDisplayType(deviceType) : CommonUtil.sanitizeBleString(deviceType);
        Logger.i("SettingAedViewModel", "syncBoundDeviceTypeAndImage num=" + deviceNum + " type=" + deviceTypeLabel + " isSos=" + isSos);
        // onErrorReturn turns a failed binding update into an ordinary item produced by
        // ResponseMapper, so TypeImageSyncMapper still runs after that failure. The explicit cast
        // fixes the RxJava Function type so the item is a Ret<Object>. Errors raised by the
        // flatMap step come after onErrorReturn and still reach ListenerCallback.
        settingRepository.updateBinding(deviceNum, deviceTypeLabel)
                .onErrorReturn((io.reactivex.functions.Function<Throwable, Ret<Object>>) new ResponseMapper(3))
                .flatMap(new TypeImageSyncMapper(this, isSos, deviceTypeLabel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SyncResultConsumer(isSos, deviceTypeLabel, listener),
                        new ListenerCallback(listener, 1));
    }

    /** 拉取 SOS OTA 检查结果 */
    public void loadSosOtaUpdateInfo(String deviceNo) {
        // Success and error both go to SettingAedConsumer, with numbers 0 and 1, and no completion
        // action is attached.
        settingRepository.getSosOtaUpdateInfo(deviceNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 0),
                        new SettingAedConsumer(this, 1));
    }

    /** 拉取远端 SOS 配置 */
    public void loadSosConfig(String deviceNo) {
        // deviceNo goes to both consumers as well as to the repository, so the result handlers get
        // the same device number that was requested.
        settingRepository.getSosConfig(deviceNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SosConfigConsumer(this, deviceNo, 0),
                        new SosConfigConsumer(this, deviceNo, 1));
    }

    /** 根据AED型号获取AED设备图片 */
    public void getAedDevicePic(String modelName, DataListener<Boolean> dataListener) {
        // Uses the same repository call as getAedModel but reports only to the caller's
        // DataListener, through two ListenerCallback instances. This view model is passed to
        // neither callback.
        settingRepository.getAedModel(modelName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new ListenerCallback(dataListener, 2),
                        new ListenerCallback(dataListener, 3));
    }

    /** 获取AED型号信息 */
    public void getAedModel(String model, String deviceNum) {
        // deviceNum is not sent to the repository; only the success consumer receives it. Errors
        // go to SettingAedResultConsumer.
        settingRepository.getAedModel(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SosConfigConsumer(this, deviceNum, 2),
                        new SettingAedResultConsumer(this, 8),
                        new CompletionAction(4));
    }

    /** 将SOS配置写入远端服务器 */
    public void saveSosConfig(String deviceNo, SosConfig config) {
        // No completion action is attached; only success and error are handled. Saves run one at a
        // time, in call order, so an earlier, emptier config can't land after a later one.
        settingRepository.saveSosConfig(deviceNo, config)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new ResultLogConsumer(6), new ResultLogConsumer(7));
    }

    /** 根据设备编号解绑设备 */
    public void unbindDevice(int terminalType, String deviceNo) {
        // terminalType is sent with the request and also given to UnbindResultConsumer, so success
        // handling receives the same type the request used. Errors go to SettingAedConsumer 4.
        settingRepository.unbindDevice(terminalType, deviceNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new UnbindResultConsumer(this, terminalType),
                        new SettingAedConsumer(this, 4));
    }

    /** 加载紧急联系人列表 */
    public void loadEmergencyContactList(String deviceNo) {
        // The list is loaded per device number. Success and error go to SettingAedConsumer 12 and
        // 13, with no completion action.
        settingRepository.getEmergencyContactList(deviceNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 12),
                        new SettingAedConsumer(this, 13));
    }

    /** 加载急救电话列表 */
    public void loadMedicPhoneList() {
        // Takes no device number, so this list is not tied to any device by this method.
        settingRepository.getMedicalPhoneList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedConsumer(this, 5),
                        new SettingAedConsumer(this, 6));
    }

    /** 加载区域电话配置列表 */
    public void loadCountryPhoneList() {
        // Passing null means no extra callback runs. Any other handling of the result is left to
        // CountryPhoneConsumer.
        fetchCountryPhoneList(null);
    }

    /** 加载区域电话字典，可选回调消费列表 */
    public void fetchCountryPhoneList(Consumer<List<CountryPhoneItem>> onDataLoaded) {
        // onDataLoaded is java.util.function.Consumer, not the RxJava Consumer, and it is handed
        // to both the success and the error consumer. It may be null, as loadCountryPhoneList
        // shows.
        settingRepository.getCountryPhoneList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new CountryPhoneConsumer(this, onDataLoaded, 0),
                        new CountryPhoneConsumer(this, onDataLoaded, 1));
    }

    /** 同步紧急联系人列表到服务端 */
    public void syncEmergencyContactList(String deviceNo, List<EmergencyContactItem> contacts) {
        // The request body is built on the calling thread before anything is subscribed.
        EmergencyContactSyncBody body = new EmergencyContactSyncBody();
        body.DeviceNum = deviceNo;
        // A null list adds no entries, so the body carries only the device number; an empty list
        // gives the same body.
        if (contacts != null) {
            for (EmergencyContactItem c : contacts) {
                // Each item adds its phoneName and phoneNumber in list order, and duplicates are
                // kept. For example, two contacts give two ContactDto entries in the same order.
                body.Dtos.add(new EmergencyContactSyncBody.ContactDto(c.phoneName, c.phoneNumber));
            }
        }
        // Results go to SettingAedResultConsumer 3 and 4, with no completion action.
        settingRepository.syncEmergencyContactList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new SettingAedResultConsumer(this, 3),
                        new SettingAedResultConsumer(this, 4));
    }
}
