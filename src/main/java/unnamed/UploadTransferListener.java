/*
 * Follows one S3 TransferUtility upload of a media file. On COMPLETED it builds an S3 client from
 * UploadHelper's keys only to compute the object's resource URL for fileName in awsBucket. It
 * stores that URL on the MediaItem and marks the item finished. Any terminal state then calls the
 * callback once.
 */
package unnamed;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.AmazonS3Client;
import com.norvefen.aedmanage.data.model.local.MediaItem;
import com.norvefen.aedmanage.listener.SimpleCallback;
import com.norvefen.aedmanage.util.UploadHelper;

/**
 * One S3 media upload: when it completes the item gets the object's address; completed, failed or
 * cancelled, the callback is told the upload has ended.
 */
public final class UploadTransferListener implements TransferListener {
    public final String fileName;
    public final MediaItem media;
    public final SimpleCallback callback;

    public UploadTransferListener(String fileName, MediaItem media, SimpleCallback callback) {
        this.fileName = fileName;
        this.media = media;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(int id, TransferState state) {
        // Only COMPLETED sets url and uploadFinish, so after the callback a caller tells success
        // from failure by media.uploadFinish.
        if (state == TransferState.COMPLETED) {
            media.url = new AmazonS3Client(new BasicAWSCredentials(UploadHelper.awsAccessKey, UploadHelper.awsSecretKey)).getResourceUrl(UploadHelper.awsBucket, fileName);
            media.uploadFinish = true;
        }
        // FAILED and CANCELED also call back, so a wait on the callback ends for every outcome.
        // Non-terminal states such as IN_PROGRESS or WAITING do nothing here.
        if (state == TransferState.COMPLETED || state == TransferState.FAILED || state == TransferState.CANCELED) {
            callback.callback();
        }
    }

    @Override
    public final void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public final void onError(int id, Exception ex) {
    }
}
