/*
 * RxJava Consumer whose kind chooses one of three jobs. Kind 0 ignores the item and runs a
 * Runnable, and kind 1 turns an error into a GlobalError posted to an ExceptionTransformer's
 * errorLiveData. Any other kind copies an AED model response into an AedConfig and saved
 * preferences.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.norvefen.aedmanage.data.model.local.AedConfig;
import com.norvefen.aedmanage.data.model.remote.response.AedModelResp;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.base.exception.GlobalError;
import com.norvefen.base.exception.ServerRetException;
import com.norvefen.base.remote.Ret;
import com.norvefen.base.rx.ExceptionTransformer;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

final public class TaskResultConsumer implements Consumer {

    public TaskResultConsumer(int kind, Object object) {
        this.kind = kind;
        this.object = object;
    }

    public final int kind;
    public final Object object;

    @Override
    public final void accept(Object o) {
        int i = this.kind;
        Object obj = this.object;
        switch (i) {
            // The emitted item is ignored; only the Runnable's effect matters.
            case 0:
                ((Runnable) obj).run();
                break;
            case 1:
                ExceptionTransformer exceptionTransformer = (ExceptionTransformer) obj;
                Throwable exception = (Throwable) o;
                MutableLiveData<GlobalError> mutableLiveData = exceptionTransformer.errorLiveData;
                // Errors map to a type code: HttpException gives 1, UnknownHostException or
                // SocketTimeoutException gives 2, and ServerRetException gives 4 along with its
                // own code. Anything else gives 3, and a timeout, for example, posts
                // GlobalError(2, exception). postValue lets this run off the main thread.
                if (exception instanceof HttpException) {
                    mutableLiveData.postValue(new GlobalError(1, exception));
                    break;
                } else if (exception instanceof UnknownHostException || (exception instanceof SocketTimeoutException)) {
                    mutableLiveData.postValue(new GlobalError(2, exception));
                    break;
                } else if (exception instanceof ServerRetException) {
                    ServerRetException sre = (ServerRetException) exception;
                    mutableLiveData.postValue(new GlobalError(4, sre.getCode(), sre));
                    break;
                } else {
                    mutableLiveData.postValue(new GlobalError(3, exception));
                    break;
                }
            default:
                AedConfig aedConfig = (AedConfig) obj;
                Ret<AedModelResp> mRet = (Ret<AedModelResp>) o;
                // A null response or null data changes nothing. modelCode and imgUrl are each
                // copied to both the config and preferences only when non-empty, so a blank field
                // keeps the previous value.
                if (mRet != null && mRet.data != null) {
                    if (!TextUtils.isEmpty(mRet.data.modelCode)) {
                        aedConfig.aedModel = mRet.data.modelCode;
                        PreferenceSource.setAEDModel(aedConfig.aedModel);
                    }
                    if (!TextUtils.isEmpty(mRet.data.imgUrl)) {
                        aedConfig.aedPicture = mRet.data.imgUrl;
                        PreferenceSource.setAEDPicture(aedConfig.aedPicture);
                    }
                }
        }
    }
}
