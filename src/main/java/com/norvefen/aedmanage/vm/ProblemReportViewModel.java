/*
 * Serves the problem report screens: it loads the OSS configuration and reports, queries, solves
 * and updates AED issues through OssRepository and SettingRepository. Each call runs on the io
 * scheduler, is observed on the main thread and is scoped to this view model through AutoDispose.
 * Results and errors go to ProblemCallback instances built with this instance and a distinct
 * integer argument per path. The screen observes the four public LiveData fields, which are also
 * reachable through the getters at the end.
 */
package com.norvefen.aedmanage.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;
import com.norvefen.aedmanage.data.model.local.IssueDetail;
import com.norvefen.aedmanage.data.model.remote.response.OssData;
import com.norvefen.aedmanage.data.source.local.repository.OssRepository;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.base.remote.Ret;
import com.norvefen.base.vm.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.CompletionAction;
import unnamed.ProblemCallback;

public class ProblemReportViewModel extends BaseViewModel {

    public static final int DEFAULT_VALUE = 0;

    //OSS 配置
    public MutableLiveData<Ret<OssData>> ossData = new MutableLiveData<>();

    //问题反馈结果
    public MutableLiveData<Ret<String>> problemReport = new MutableLiveData<>();

    //问题详情
    public MutableLiveData<Ret<IssueDetail>> problemQuery = new MutableLiveData<>();

    //问题解决
    public MutableLiveData<Ret<String>> problemSolve = new MutableLiveData<>();

    public final OssRepository ossRepository = new OssRepository();
    public final SettingRepository settingRepository = new SettingRepository();

    public ProblemReportViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Unlike the other requests here, this passes no completion action, only the value and error
     * consumers.
     */
    public void getOssConfig() {
        ossRepository.getOssConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new ProblemCallback(this, 3),
                            new ProblemCallback(this, 4));
    }

    /**
     * 问题反馈
     */
    public void problemReport(String deviceNo, String aedIssueId, String[] images, String userId, String deviceName) {
       // Forwards all five arguments unchanged, including the image array, to the repository's
       // report call.
       settingRepository.problemReport(deviceNo, aedIssueId, images, userId, deviceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new ProblemCallback(this, 9),
                        new ProblemCallback(this, 1),
                        new CompletionAction(3));
    }

    /**
     * 获取反馈详情
     */
    public void problemQuery(String aedIssueId) {
        // Queries one issue by id, with the value and error handled by ProblemCallback and
        // completion by CompletionAction.
        settingRepository.problemQuery(aedIssueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new ProblemCallback(this, 7),
                            new ProblemCallback(this, 8),
                            new CompletionAction(3));
    }

    /**
     * 问题解决
     */
    public void problemSolve(String id) {
        // Marks the issue with this id solved, with value and error routed through
        // ProblemCallback.
        settingRepository.problemSolve(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new ProblemCallback(this, 0),
                        new ProblemCallback(this, 2),
                        new CompletionAction(3));
    }

    /**
     * 问题更新
     */
    public void problemUpdate(String deviceNo, String aedIssueId, String[] images, String userMobile, String order) {
        // The signature differs from problemReport: it takes a user mobile and an order string in
        // place of user id and device name. All arguments are forwarded unchanged.
        settingRepository.problemUpdate(deviceNo, aedIssueId, images, userMobile, order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new ProblemCallback(this, 5),
                        new ProblemCallback(this, 6),
                        new CompletionAction(3));
    }

    public MutableLiveData<Ret<OssData>> getOssData() {
        return ossData;
    }

    public MutableLiveData<Ret<String>> getProblemReport() {
        return problemReport;
    }

    public MutableLiveData<Ret<IssueDetail>> getProblemQuery() {
        return problemQuery;
    }

    public MutableLiveData<Ret<String>> getProblemSolve() {
        return problemSolve;
    }
}
