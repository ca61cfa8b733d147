/*
 * Receives callbacks for an Alibaba Cloud OSS put-object upload: progress as current and total
 * bytes, success with the SDK result plus the uploaded object's URL, or failure carrying the
 * client-side and service-side exceptions.
 */
package com.norvefen.aedmanage.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface OnAsyncUpLoadListener {
    void onProgress(PutObjectRequest request, long currentSize, long totalSize);

    void onSuccess(PutObjectRequest request, PutObjectResult result, String UploadedUrl);

    void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
}
