/*
 * An RxJava consumer that fills the issue list of IssueListFragment from a feedback-list request.
 * The kind field decides whether the incoming object is read as the reply or as the error. Either
 * path ends by refreshing the fragment's adapter and empty view.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.data.model.remote.response.FeedBackDetail;
import com.norvefen.aedmanage.data.model.remote.response.FeedbackListResp;
import com.norvefen.aedmanage.data.source.local.repository.GlobalError;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.view.IssueListFragment;
import com.norvefen.base.remote.Ret;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * kind 0 takes the list reply, kind 1 the error. Both leave the adapter with a list and show the
 * empty view when it has no items.
 */
public final class IssueLoadConsumer implements Consumer {
    public final IssueListFragment fragment;
    public final int kind;

    public IssueLoadConsumer(IssueListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        // Starts empty, so any path that finds no list in a successful reply leaves the adapter
        // with zero items and the empty view shown.
        List<FeedBackDetail> list = new ArrayList<>();
        switch (kind) {
            case 0:
                Ret ret = (Ret) o;
                // A successful reply whose data or list is null still counts as a failure: the
                // server message is toasted and the list stays empty.
                if (ret.success && ret.data != null && ((FeedbackListResp) ret.data).list != null) {
                    list = ((FeedbackListResp) ret.data).list;
                } else {
                    fragment.toast.showToast(ret.msg);
                }
                break;
            default:
                // Every kind other than 0 casts the object to Throwable, logs it and toasts the
                // message GlobalError derives from it.
                Logger.e("IssueListFragment", "loadIssueList", (Throwable) o);
                fragment.toast.showToast(GlobalError.getErrorMessage((Throwable) o));
        }
        // Runs after the switch for both kinds, so an error also replaces any rows shown before
        // with an empty list.
        fragment.adapter.setList(list);
        fragment.adapter.notifyDataSetChanged();
        fragment.emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
