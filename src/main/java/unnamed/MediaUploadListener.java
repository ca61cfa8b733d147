/*
 * Handles the result of one feedback media upload. Success builds the item's URL and marks the
 * upload finished. Failure logs the item's path. Both paths call the callback exactly once, so a
 * caller waiting on a set of uploads is notified for each item.
 */
package unnamed;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.norvefen.aedmanage.data.model.local.MediaItem;
import com.norvefen.aedmanage.listener.SimpleCallback;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.OnAsyncUpLoadListener;

/**
 * One feedback media upload: on success the item gets its address; either way the callback is
 * told the upload has ended.
 */
public final class MediaUploadListener implements OnAsyncUpLoadListener {
    public final MediaItem item;
    public final SimpleCallback callback;

    public MediaUploadListener(MediaItem item, SimpleCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    /**
     * Progress is ignored; only the end of the upload matters here.
     */
    @Override
    public final void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
    }

    @Override
    public final void onSuccess(PutObjectRequest request, PutObjectResult result, String uploadedUrl) {
        item.url = System.getProperty("aed.ossScheme", "https") + "://" + uploadedUrl;
        item.uploadFinish = true;
        callback.callback();
    }

    @Override
    public final void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // The client exception is logged when present, otherwise the service exception.
        Logger.e("UploadHelper", "upload failed " + item.path, clientException != null ? clientException : serviceException);
        callback.callback();
    }
}
