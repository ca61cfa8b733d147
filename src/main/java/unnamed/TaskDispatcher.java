/*
 * Handles two separate jobs. callback uploads a local photo or video to an S3 bucket with
 * TransferUtility. subscribe zips a log folder and emits the zip files to an RxJava stream.
 */
package unnamed;

import android.content.Context;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.norvefen.aedmanage.data.model.local.MediaItem;
import com.norvefen.aedmanage.data.model.local.ZipFile;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.listener.SimpleCallback;
import com.norvefen.aedmanage.service.LogService;
import com.norvefen.aedmanage.util.UploadHelper;
import com.norvefen.aedmanage.util.ZipManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * One class serving several callback interfaces. target, data and listener mean something
 * different for each callback, and every method casts them to its own types. An instance must only
 * reach the callback whose field layout it was built with. kind is not read.
 */
public final class TaskDispatcher implements ObservableOnSubscribe, DataListener {

    public final Object target;

    public final Object data;

    public final Object listener;

    public final int kind;


    public TaskDispatcher(Object target, Object data, int kind, Object listener) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public void callback(Object result) {
        // Here target is the Context for TransferUtility, data is the MediaItem to upload and
        // listener is the SimpleCallback handed to the transfer listener.
        Context context = (Context) this.target;
        MediaItem media = (MediaItem) this.data;
        SimpleCallback callback = (SimpleCallback) this.listener;
        Boolean res = (Boolean) result;
        // A new S3 client and TransferUtility are built on every call, from the static credentials
        // held by UploadHelper.
        BasicAWSCredentials credentials = new BasicAWSCredentials(UploadHelper.awsAccessKey, UploadHelper.awsSecretKey);
        AmazonS3Client s3Client = new AmazonS3Client(credentials);
        TransferUtility transferUtility = TransferUtility.builder().context(context).s3Client(s3Client).build();
        // The object key is the current time in milliseconds plus an extension. A mediaType of 1
        // is uploaded as .jpg and every other type as .mp4, for example 12345.jpg.
        String fileName = System.currentTimeMillis() + (media.mediaType == 1 ? ".jpg" : ".mp4");
        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.setHeader("x-amz-acl", CannedAccessControlList.PublicRead.toString()); //权限的设置
        TransferObserver transferObserver = transferUtility.upload(
                UploadHelper.awsBucket,
                fileName,
                new File(media.path),
                objectMetadata,
                com.amazonaws.services.s3.model.CannedAccessControlList.PublicRead //权限的设置
        );
        // The key, media item and callback go to UploadTransferListener, which receives the
        // transfer's state changes.
        transferObserver.setTransferListener(new UploadTransferListener(fileName,media,callback));
    }


    @Override
    public void subscribe(ObservableEmitter emitter) throws IOException {
        // Here target is the LogService that stores the result, data is the folder to zip and
        // listener is the output path.
        LogService context = (LogService) this.target;
        String logPath = (String) this.data;
        String zipPath = (String) this.listener;
        // An IOException thrown by zipFolder leaves subscribe before onComplete is reached.
        List<ZipFile> zipFiles = ZipManager.zipFolder(logPath, zipPath);
        // Nothing is emitted when zipping yields no files, and logFiles then keeps its earlier
        // value.
        if (zipFiles.size() > 0) {
            context.logFiles = zipFiles;
            emitter.onNext(zipFiles);
        }
        // Completion is signalled in both cases, so subscribers finish even when no list was
        // emitted.
        emitter.onComplete();
    }
}
