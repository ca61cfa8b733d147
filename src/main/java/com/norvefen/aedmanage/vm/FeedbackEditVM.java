/*
 * Backs a feedback editing screen: it submits new or edited feedback, marks an issue solved, loads
 * a device model, issue categories and an issue's detail from SettingRepository, and starts media
 * uploads. Each remote call has the same shape. The repository stream is subscribed on the io
 * scheduler, observed on the Android main thread and bound to this view model through AutoDispose.
 * Its values, errors and completion go to separate consumer classes built with this instance and
 * an integer argument. The screen reads shared state from the LiveData fields and from
 * deviceConfig.
 */
package com.norvefen.aedmanage.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.luck.picture.lib.entity.LocalMedia;
import com.uber.autodispose.AutoDispose;
import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.local.MediaItem;
import com.norvefen.aedmanage.data.model.remote.request.FeedbackReqBody;
import com.norvefen.aedmanage.data.model.remote.request.RequestListener;
import com.norvefen.aedmanage.data.model.remote.response.CategoryBean;
import com.norvefen.aedmanage.data.model.remote.response.FeedBackDetail;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.util.LanguageUtils;
import com.norvefen.aedmanage.util.UploadHelper;
import com.norvefen.base.vm.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallbackConsumer;
import unnamed.CategoryResultConsumer;
import unnamed.CompletionAction;
import unnamed.ErrorConsumer;
import unnamed.ListenerCallback;
import unnamed.LocalConfigEmitter;
import unnamed.MultiTypeCallbackHub;
import unnamed.RequestResultConsumer;
import unnamed.ResultLogConsumer;

public class FeedbackEditVM extends BaseViewModel {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Device configuration the screen may set; getIssueCategory checks it for null and compares
     * its deviceNo with the requested one before reading it.
     */
    public AedConfig deviceConfig;

    public final MutableLiveData<String> toastMsg = new MutableLiveData<>();
    public final MutableLiveData<Integer> toastStr = new MutableLiveData<>();
    /**
     * Set to true at the start of uploadMedias, before any upload call is made.
     */
    public final MutableLiveData<Boolean> uploading = new MutableLiveData<>();

    public final MutableLiveData<List<MediaItem>> uploadMedias = new MutableLiveData<>();
    private final MutableLiveData<String> uploadResult = new MutableLiveData<>();

    public final SettingRepository settingRepository = new SettingRepository();

    public FeedbackEditVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Calls onRequestStart synchronously on the caller's thread before the request is built, so
     * the listener is told about the start before any network work. onCompleted runs on the main
     * thread only when the stream completes.
     */
    public void addFeedback(FeedbackReqBody body, RequestListener listener){
        listener.onRequestStart();
        // Overwrites any userUid the caller put in the body with the stored login id, so the
        // request always carries the id of the logged-in user. editFeedback does the same.
        body.userUid = PreferenceSource.getLoginId();
        settingRepository.addFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new RequestResultConsumer(this, listener, 1),
                        new ErrorConsumer(this, 3),
                        () -> listener.onCompleted());
    }

    public void editFeedback(FeedbackReqBody body, RequestListener listener){
        listener.onRequestStart();
        body.userUid = PreferenceSource.getLoginId();
        settingRepository.editFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        new RequestResultConsumer(this, listener, 0),
                        new ErrorConsumer(this, 2),
                        () -> listener.onCompleted());
    }

    /**
     * Unlike addFeedback and editFeedback, this does not notify a start. The listener is only
     * handed to the ListenerCallback consumer.
     */
    public void getDeviceModel(String deviceNo, DataListener<String> listener){
        settingRepository.getDeviceModel(deviceNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new ListenerCallback(listener, 0),
                        new ErrorConsumer(this, 1),
                        new CompletionAction(0));
    }

    public void getIssueCategory(String deviceNo, List<CategoryBean> localData, String parentId, DataListener<List<CategoryBean>> listener){
        if (deviceConfig != null && deviceConfig.deviceNo.equals(deviceNo)){
            String model = deviceConfig.aedModel;
        }
        // Picks the language code sent with the category request, checking Chinese first, then
        // German. A Chinese locale gives "zh-CN", a German one gives "de", and every other locale
        // falls back to "en".
        String lang = LanguageUtils.isZh() ? "zh-CN" : (LanguageUtils.isDe() ? "de" : "en");
        settingRepository.getCategory(deviceNo, parentId, lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new CategoryResultConsumer(this,localData,listener),
                        new ErrorConsumer(this, 0),
                        new CompletionAction(0));
    }

    /**
     * Fetches one issue's detail by id. The listener goes to CallbackConsumer, and errors go to
     * the shared ErrorConsumer type.
     */
    public void getIssueDetail(String id, DataListener<FeedBackDetail> listener){
        settingRepository.getIssueDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new CallbackConsumer(1, this, listener),
                        new ErrorConsumer(this, 4),
                        new CompletionAction(0));
    }

    public MutableLiveData<Integer> getToastStr() {
        return toastStr;
    }

    public MutableLiveData<String> getToastMsg() {
        return toastMsg;
    }

    public MutableLiveData<Boolean> getUploading() {
        return uploading;
    }

    public MutableLiveData<List<MediaItem>> getUploadMedias() {
        return uploadMedias;
    }

    /**
     * Raises the uploading flag with setValue, so this must be called on the main thread. Each
     * picked LocalMedia is wrapped in a MediaItem in the same order. With an empty list, the flag
     * is still raised but no upload call is made here.
     */
    public void uploadMedias(ArrayList<LocalMedia> medias){
        uploading.setValue(true);
        List<MediaItem> items = new ArrayList<>();
        for (LocalMedia m : medias){
            items.add(new MediaItem(m));
        }
        // One emitter is built over the whole item list and shared by every upload, so all
        // per-item callbacks report to the same object.
        LocalConfigEmitter emitter = new LocalConfigEmitter(5, this, items);
        for (MediaItem item : items){
            // Starts the uploads one after another without waiting. How they finish is left to
            // UploadHelper and the shared emitter.
            UploadHelper.uploadCOS(item, emitter);
        }
    }

    /**
     * Wraps MultiTypeCallbackHub as an Observable source, runs it on the io scheduler and delivers
     * its signals on the main thread, scoped to this view model.
     */
    public void getLocalAedConfig(){
        Observable.create(new MultiTypeCallbackHub(16, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new ErrorConsumer(this, 6),
                        new ResultLogConsumer(0),
                        new CompletionAction(0));
    }

    /**
     * Follows the same start, request and completion order as addFeedback, but sends only the
     * issue id and does not stamp a user id.
     */
    public void problemSolve(String id, RequestListener listener){
        listener.onRequestStart();
        settingRepository.solveFeedback(id)
                             .subscribeOn(Schedulers.io())
                             .observeOn(AndroidSchedulers.mainThread())
                             .as(AutoDispose.autoDisposable(this))
                             .subscribe(new RequestResultConsumer(this, listener, 2),
                                         new ErrorConsumer(this,5),
                                         ()->listener.onCompleted());
    }
}
