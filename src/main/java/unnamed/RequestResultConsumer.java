package unnamed;

import com.norvefen.aedmanage.data.event.RefreshIssueEvent;
import com.norvefen.aedmanage.data.model.remote.request.RequestListener;
import com.norvefen.aedmanage.vm.FeedbackEditVM;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of a ticket edit (kind 0), add (1) or solve (2): on success the listener is told and the
 * ticket lists reload; otherwise the server message is shown.
 */
public final class RequestResultConsumer implements Consumer {
    public final FeedbackEditVM vm;
    public final RequestListener listener;
    public final int kind;

    public RequestResultConsumer(FeedbackEditVM vm, RequestListener listener, int kind) {
        this.vm = vm;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        Ret ret = (Ret) o;
        if (ret.success) {
            listener.onSuccess();
            EventBus.getDefault().post(new RefreshIssueEvent());
        } else {
            vm.toastMsg.postValue(ret.msg);
        }
    }
}
