package unnamed;

import com.norvefen.aedmanage.data.model.remote.response.OssConfigResp;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

/**
 * Storage config for an S3 upload (UploadHelper.uploadFileAWS): kind 0 keeps it and tells the
 * dispatcher whether it came; kind 1 (error) reports false.
 */
public final class AwsConfigConsumer implements Consumer {
    public final TaskDispatcher dispatcher;
    public final int kind;

    public AwsConfigConsumer(TaskDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        boolean ok = kind == 0 && ((Ret) o).success && ((Ret) o).data != null;
        if (ok) {
            ConfigConsumer.store((OssConfigResp) ((Ret) o).data);
        }
        dispatcher.callback(ok);
    }
}
