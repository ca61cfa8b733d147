/*
 * Uploads and deletes media through the OSS SDK using connection settings held in static fields,
 * and starts COS and AWS S3 uploads through callback helpers. getOssClient builds one OSSClient
 * lazily from endpoint and the key fields, so those fields must be set before its first call, and
 * later changes do not reach the cached client. When no config is cached, checkOssInit, uploadCOS
 * and uploadFileAWS first fetch it from OssRepository on an io thread and deliver the result on
 * the main thread. Otherwise they continue at once with TRUE.
 */
package com.norvefen.aedmanage.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.norvefen.aedmanage.AedApplication;
import com.norvefen.aedmanage.data.model.local.MediaItem;
import com.norvefen.aedmanage.data.model.remote.response.OssConfigResp;
import com.norvefen.aedmanage.data.model.remote.response.OssData;
import com.norvefen.aedmanage.data.source.local.repository.OssRepository;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.listener.SimpleCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import unnamed.AwsConfigConsumer;
import unnamed.ConfigConsumer;
import unnamed.CredentialProvider;
import unnamed.LocalConfigEmitter;
import unnamed.ListenerCallback;
import unnamed.MediaUploadListener;
import unnamed.MultiFacade;
import unnamed.TaggedWrapper;
import unnamed.TaskDispatcher;
import unnamed.UploadCallback;

public class UploadHelper {

    public static String region = "";
    public static String accessKeyId = "";
    public static String accessKeySecret = "";
    public static String cosSecretId = "";
    public static String bucket = "";
    public static String cosSecretKey = "";
    /**
     * Cached by getOssClient and never reset in this class.
     */
    public static OSSClient ossClient;
    public static String cosBucket = "";
    public static String endpoint = "";
    public static String awsAccessKey = "";
    public static String awsSecretKey = "";
    public static String awsBucket = "";
    public static OssData mOssData;
    public static OssConfigResp mOssDataResp;
    public static String objectKey = "";
    public static String securityToken = "";


    public static OSS getOssClient() {
        if (ossClient == null) {
            // 以移动端直接访问OSS为例。
            CredentialProvider credentialProvider = new CredentialProvider(accessKeyId, accessKeySecret, securityToken);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒。
            conf.setSocketTimeout(15 * 1000); // Socket超时15秒。
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个。
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次。
            OSSLog.enableLog();
            // The URL is the scheme from the system property aed.ossScheme (https when unset),
            // then "://", then endpoint.
            ossClient = new OSSClient(AedApplication.getInstance(), System.getProperty("aed.ossScheme", "https") + "://" + endpoint, credentialProvider, conf);
        }
        return ossClient;
    }

    /**
     * 异步删除文件
     */
    public static void asyncDelete(String objectKey) {
        // doesObjectExist blocks until the existence check returns, so only the delete itself is
        // asynchronous. If the check throws, the error is printed and nothing is deleted.
        OSS oss = getOssClient();
        try {
            boolean exist = oss.doesObjectExist(bucket, objectKey);
            if (exist) {
                DeleteObjectRequest request = new DeleteObjectRequest(bucket, objectKey);
                oss.asyncDeleteObject(request, new MultiFacade(16));
            }
        } catch (ClientException | ServiceException e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步上传文件
     *
     * @param item
     * @param listener
     */
    public static void asyncUpLoad(MediaItem item, SimpleCallback listener) {
        // 媒体类型1为图片
        String ext = item.mediaType == 1 ? ".jpg" : ".mp4";
        // The key is the objectKey folder, then the current epoch milliseconds, then the
        // extension, e.g. "media/<millis>.jpg" for a photo. Any mediaType other than 1 gets
        // ".mp4".
        UploadHelper.doUpLoad(UploadHelper.objectKey + "/" + new Date().getTime() + ext, item.path, new MediaUploadListener(item, listener));
    }

    public static void checkOssInit(DataListener<Boolean> mListener) {
        // mOssData serves as the initialized flag; while it is null, every call fetches the config
        // again.
        if (mOssData == null) {
            new OssRepository().getOssConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ListenerCallback(mListener, 4), new ListenerCallback(mListener, 5));
        } else {
            mListener.callback(Boolean.TRUE);
        }
    }

    /**
     * Uses the caller's key as given, unlike the MediaItem overload, which builds one.
     */
    public static void asyncUpLoad(String objectKey, String path, OnAsyncUpLoadListener listener) {
        doUpLoad(objectKey, path, listener);
    }

    public static void doUpLoad(String objectKey, String path, OnAsyncUpLoadListener listener) {
        OSS oss = getOssClient();
        // 构造上传请求。
        if (!TextUtils.isEmpty(objectKey) && !TextUtils.isEmpty(path)) {
            // getOssClient has already run, but an empty key or path skips the upload and the
            // listener gets no callback.
            PutObjectRequest put = new PutObjectRequest(bucket, objectKey, path);
            put.setProgressCallback(new TaggedWrapper(24, listener));
            // The same listener goes to both the progress wrapper and the completion callback, and
            // the completion callback also receives objectKey.
            oss.asyncPutObject(put, new UploadCallback(10, listener, objectKey));
        }
    }

    public static void uploadCOS(MediaItem item, SimpleCallback listener) {
        LocalConfigEmitter mListener = new LocalConfigEmitter(18, item, listener);
        // The config is requested only while mOssDataResp is null; the success and error consumers
        // both report to the same emitter.
        if (mOssDataResp == null) {
            new OssRepository().getOssConfigKey("1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ConfigConsumer(mListener, 0), new ConfigConsumer(mListener, 1));

        } else {
            mListener.callback(Boolean.TRUE);
        }
    }


    public static void uploadFileAWS(MediaItem selectObj, Context mContext, SimpleCallback mListener) {
        // Initializes the AWS transfer network-loss handler singleton with the application context
        // before the dispatcher runs.
        TransferNetworkLossHandler.getInstance(com.blankj.utilcode.util.Utils.getApp());
        TaskDispatcher dispatcher = new TaskDispatcher(mContext, selectObj, 5, mListener);

        if (mOssDataResp == null) {
            new OssRepository().getOssConfigKey("1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AwsConfigConsumer(dispatcher, 0), new AwsConfigConsumer(dispatcher, 1));
        } else {
            // With a cached config the dispatcher is called directly on the current thread rather
            // than after a switch to the main thread.
            dispatcher.callback(Boolean.TRUE);
        }

    }


}
