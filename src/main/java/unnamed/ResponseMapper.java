/*
 * Acts as an RxJava mapping function whose work is chosen by mode. The modes turn a list into an
 * Observable of its items, check a server Ret and re-emit it as an Observable or Flowable, turn an
 * error into a failed Ret, map any input to true, or read a ResponseBody and parse it into a Ret.
 */
package unnamed;

import com.norvefen.aedmanage.data.source.local.repository.GlobalError;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.base.exception.ServerRetException;
import com.norvefen.base.remote.Ret;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.ResponseBody;

public final class ResponseMapper implements Function {

    public final int mode;
    public ResponseMapper(int mode) {this.mode = mode;}

    @Override
    public final Object apply(Object o) {
        // If the body is null or reading it throws, str stays empty and parseRet gets that empty
        // string.
        String str = "";
        switch (mode) {
            case 0:
                List list = (List)o;
                return Observable.fromIterable(list);
            case 1:
                Ret dr = (Ret)o;
                // A Ret whose success is false becomes a ServerRetException with its code and
                // message, so the stream fails instead of emitting.
                if (!dr.success) {
                    throw new ServerRetException(dr.code, dr.msg);
                }
                return Observable.just(dr);
            case 2:
                Ret r = (Ret)o;
                if (!r.success) {
                    throw new ServerRetException(r.code, r.msg);
                }
                return Flowable.just(r);
            //SettingAedViewModel
            case 3:
                // Works as an error handler: the error is logged and replaced by a Ret built with
                // newRet(false), whose msg comes from GlobalError, so the stream continues with a
                // value.
                Throwable e = (Throwable) o;
                Logger.e("SettingAedViewModel", "updateBinding failed, continue fetch image", e);
                Ret ret = Ret.newRet(false);
                ret.msg = GlobalError.getErrorMessage(e);
                return ret;
            case 4:
                // Every input, including null, maps to Boolean true.
                return true;
            case 5:
                ResponseBody rBody = (ResponseBody)o;
                try {
                    if (rBody != null) {
                        str = rBody.string();
                    }
                } catch (Exception ignored) {}
                // Mode 5 passes false to parseRet; the default branch passes true and is otherwise
                // the same.
                return SettingRepository.parseRet(str, false);
            default:
                ResponseBody responseBody = (ResponseBody) o;
                try {
                    if(responseBody != null) {
                        str = responseBody.string();
                    }
                } catch (Exception ignored) { }
                return SettingRepository.parseRet(str, true);
        }
    }
}
