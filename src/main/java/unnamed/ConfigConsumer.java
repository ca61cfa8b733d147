package unnamed;

import com.norvefen.aedmanage.data.model.remote.response.OssConfigResp;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.util.UploadHelper;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

/**
 * Storage config for a feedback media upload (UploadHelper.uploadCOS). Kind 0 keeps the config and
 * then has the OSS credentials made ready before the upload goes on; kind 1 (error) reports false.
 */
public final class ConfigConsumer implements Consumer {
    public final DataListener<Boolean> listener;
    public final int kind;

    public ConfigConsumer(DataListener<Boolean> listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public static void store(OssConfigResp config) {
        UploadHelper.mOssDataResp = config;
        UploadHelper.region = config.region;
        UploadHelper.cosSecretId = config.secretId;
        UploadHelper.cosSecretKey = config.secretKey;
        UploadHelper.cosBucket = config.bucketName;
        UploadHelper.awsAccessKey = config.accessKey;
        UploadHelper.awsSecretKey = config.secretKey;
        UploadHelper.awsBucket = config.bucketName;
    }

    @Override
    public final void accept(Object o) {
        if (kind == 0 && ((Ret) o).success && ((Ret) o).data != null) {
            store((OssConfigResp) ((Ret) o).data);
            UploadHelper.checkOssInit(listener);
        } else {
            listener.callback(false);
        }
    }
}
