/*
 * One RxJava Consumer whose id picks the action, with target and argument holding the objects that
 * action needs. Id 0 clicks the stored view through a listener, id 1 handles a feedback-detail
 * response, and any other id handles an error from a device search.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.data.model.remote.response.FeedBackDetail;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.vm.FeedbackEditVM;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class CallbackConsumer implements Consumer {
    public final Object argument;
    public final int id;
    public final Object target;

    public CallbackConsumer(int i, Object obj, Object obj2) {
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                ((View.OnClickListener) this.target).onClick((View) this.argument);
                return;
            case 1:
                FeedbackEditVM feedbackEditVM = (FeedbackEditVM) this.target;
                DataListener dataListener = (DataListener) this.argument;
                Ret ret = (Ret) obj;
                // A response counts only if it succeeded and carries data; a success with null
                // data still goes to the toast message.
                if (ret.success && ret.data != null) {
                    dataListener.callback((FeedBackDetail) ret.data);
                    return;
                } else {
                    feedbackEditVM.toastMsg.setValue(ret.msg);
                    return;
                }
            default:
                // In this branch the emitted value must be a Throwable. The error flag is posted
                // before the stored list is posted.
                SettingAedViewModel settingAedViewModel = (SettingAedViewModel) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                Logger.e("SettingAedViewModel", "searchDeviceList", (Throwable) obj);
                settingAedViewModel.deviceListError.postValue(Boolean.TRUE);
                settingAedViewModel.deviceList.postValue(arrayList);
                return;
        }
    }
}
