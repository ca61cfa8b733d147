/*
 * All three interfaces act on the same ProblemReportActivity: the grid listeners read and edit its
 * pictures list, which the adapter displays, while the SimpleCallback closes the activity.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.ReportPictureBean;
import com.norvefen.aedmanage.listener.SimpleCallback;
import com.norvefen.aedmanage.util.Utils;
import com.norvefen.aedmanage.view.dialog.SelectPicModeDialog;
import com.norvefen.aedmanage.view.home.ProblemReportActivity;

import java.util.ArrayList;

/**
 * Picture strip of the problem report: delete a picture (an add tile stays last), add one through
 * the photo/album choice, preview one; as the result dialog's callback it closes the screen.
 */
public final class ProblemActionListener implements OnItemChildClickListener, OnItemClickListener, SimpleCallback {
    public final ProblemReportActivity activity;

    public ProblemActionListener(ProblemReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the delete icon acts; taps on other child views are ignored.
        if (view.getId() != R.id.iv_delete) {
            return;
        }
        ArrayList<ReportPictureBean> pictures = activity.pictures;
        pictures.remove(position);
        // An add tile is appended when none ends the list: deleting b from [a,b,c] gives
        // [a,c,add], while deleting a from [a,add] leaves [add] unchanged.
        if (pictures.isEmpty() || pictures.get(pictures.size() - 1).getItemType() != ReportPictureBean.EMPTY) {
            pictures.add(new ReportPictureBean("", ReportPictureBean.EMPTY, null, ""));
        }
        // A full refresh, since both a removal and possibly an insertion happened.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ReportPictureBean bean = activity.pictures.get(position);
        if (bean.getItemType() == ReportPictureBean.EMPTY) {
            // The add tile opens the photo/album dialog with a DispatchingConsumer of kind 1 on
            // the activity as its callback.
            SelectPicModeDialog.show(activity.getSupportFragmentManager(), new DispatchingConsumer(1, activity));
        } else {
            Utils.previewMedia(activity, bean.imgUrl);
        }
    }

    @Override
    public final void callback() {
        activity.finish();
    }
}
