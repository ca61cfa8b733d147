/*
 * An RxJava consumer that unpacks a Ret from one of three requests, stores what it needs, and
 * reports the outcome to a DataListener. Kinds 0, 2 and 4 take the reply; 1, 3, 5 and any other
 * kind reach the shared error branch.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.remote.response.AedModelResp;
import com.norvefen.aedmanage.data.model.remote.response.DeviceModelResp;
import com.norvefen.aedmanage.data.model.remote.response.OssData;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.UploadHelper;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

/**
 * Hands a request's result to a DataListener: 0 device model name, 1 error (null), 2 AED picture
 * stored, 3 error (false), 4 OSS upload settings stored, 5 error (false).
 */
public final class ListenerCallback implements Consumer {
    public final DataListener listener;
    public final int kind;

    /**
     * The listener is cast in the constructor, so an object that is not a DataListener fails here
     * rather than at the first result.
     */
    public ListenerCallback(Object listener, int kind) {
        this.listener = (DataListener) listener;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0: {
                Ret ret = (Ret) o;
                // A failed Ret, or one without data, gives the listener null instead of a model
                // name.
                DeviceModelResp resp = ret != null && ret.success ? (DeviceModelResp) ret.data : null;
                listener.callback(resp != null ? resp.modelName : null);
                break;
            }
            case 2: {
                Ret ret = (Ret) o;
                AedModelResp resp = ret != null && ret.success ? (AedModelResp) ret.data : null;
                if (resp != null) {
                    // The picture URL is stored only when the reply carries data; the listener
                    // then gets true, and otherwise false.
                    PreferenceSource.setAEDPicture(resp.imgUrl);
                }
                if (listener != null) {
                    listener.callback(resp != null);
                }
                break;
            }
            case 4: {
                Ret ret = (Ret) o;
                OssData data = ret != null && ret.success ? (OssData) ret.data : null;
                // The OSS settings are copied into UploadHelper's static fields only on success,
                // so a failed request leaves the earlier settings in place for later uploads.
                if (data != null) {
                    UploadHelper.mOssData = data;
                    UploadHelper.accessKeyId = data.accessKeyId;
                    UploadHelper.accessKeySecret = data.accessKeySecret;
                    UploadHelper.securityToken = data.securityToken;
                    UploadHelper.bucket = data.bucket;
                    UploadHelper.endpoint = data.endpoint;
                    UploadHelper.objectKey = data.folder;
                }
                listener.callback(data != null);
                break;
            }
            default:
                Logger.e("ListenerCallback", "request " + kind, (Throwable) o);
                if (listener != null) {
                    // Kind 1 reports null to match kind 0's string result. Every other error kind
                    // reports false, the same type as the result of kinds 2 and 4.
                    listener.callback(kind == 1 ? null : Boolean.FALSE);
                }
                break;
        }
    }
}
