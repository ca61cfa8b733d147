/*
 * Bridges an OSS put completion to OnAsyncUpLoadListener. On success it presigns the public URL of
 * objectKey in the request's bucket and passes it on with its scheme cut off. Failures are
 * forwarded with both exceptions as the OSS client gave them.
 */
package unnamed;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.norvefen.aedmanage.util.OnAsyncUpLoadListener;
import com.norvefen.aedmanage.util.UploadHelper;

/**
 * OSS put result for UploadHelper.doUpLoad (kind 10). On success the listener gets the object's
 * public address without its scheme, as the OSS client addresses it.
 */
public final class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final int kind;
    public final OnAsyncUpLoadListener listener;
    public final String objectKey;

    public UploadCallback(int kind, OnAsyncUpLoadListener listener, String objectKey) {
        this.kind = kind;
        this.listener = listener;
        this.objectKey = objectKey;
    }

    @Override
    public final void onSuccess(PutObjectRequest request, PutObjectResult result) {
        String url = UploadHelper.getOssClient().presignPublicObjectURL(request.getBucketName(), objectKey);
        listener.onSuccess(request, result, url.substring(url.indexOf("://") + 3));
    }

    @Override
    public final void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // Either exception may be null, depending on whether the failure was local or returned by
        // the service.
        listener.onFailure(request, clientException, serviceException);
    }
}
