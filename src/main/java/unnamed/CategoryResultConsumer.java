/*
 * Takes the category list response for the feedback editor and sets select on each category whose
 * uid matches one already in localData, then passes the whole list to the listener. A failed or
 * empty response posts the server message as a toast, and the listener is not called.
 */
package unnamed;

import com.norvefen.aedmanage.data.model.remote.response.CategoryBean;
import com.norvefen.aedmanage.data.model.remote.response.CategoryResp;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.vm.FeedbackEditVM;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Marks the categories already chosen (by uid) before handing the list on.
 */
public final class CategoryResultConsumer implements Consumer {
    public final FeedbackEditVM vm;
    public final List<CategoryBean> localData;
    public final DataListener<List<CategoryBean>> listener;

    public CategoryResultConsumer(FeedbackEditVM vm, List<CategoryBean> localData, DataListener<List<CategoryBean>> listener) {
        this.vm = vm;
        this.localData = localData;
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) {
        Ret ret = (Ret) o;
        if (!ret.success || ret.data == null || ((CategoryResp) ret.data).list == null) {
            vm.toastMsg.postValue(ret.msg);
            return;
        }
        List<CategoryBean> list = ((CategoryResp) ret.data).list;
        for (CategoryBean bean : list) {
            for (CategoryBean local : localData) {
                // Each server entry is checked against every local entry, and a null local uid
                // never matches. select is only ever set to true here, never cleared.
                if (local.uid != null && local.uid.equals(bean.uid)) {
                    bean.select = true;
                }
            }
        }
        listener.callback(list);
    }
}
