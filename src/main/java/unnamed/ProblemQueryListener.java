/*
 * Observer that loads the existing issue into ProblemReportActivity when the query succeeds with
 * data: it stores the IssueDetail on the activity, shows its text and pictures, then reveals the
 * solved action.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.data.model.local.IssueDetail;
import com.norvefen.aedmanage.data.model.local.ReportPictureBean;
import com.norvefen.aedmanage.view.home.ProblemReportActivity;
import com.norvefen.base.remote.Ret;

import java.util.ArrayList;

/**
 * The problem already reported for this device: fills the description and its pictures (kept
 * before the add tile, at most three cells as on upload) and offers to mark it solved.
 */
public final class ProblemQueryListener implements Observer {
    public final int kind;
    public final ProblemReportActivity activity;

    public ProblemQueryListener(int kind, ProblemReportActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Ret ret = (Ret) o;
        // Failed or empty results leave the screen untouched.
        if (!ret.success || ret.data == null) {
            return;
        }
        IssueDetail detail = (IssueDetail) ret.data;
        activity.issueDetail = detail;
        activity.getBinding().etProblem.setText(detail.description);
        ArrayList<ReportPictureBean> pictures = activity.pictures;
        if (detail.imgUrls != null) {
            for (String url : detail.imgUrls) {
                // Stops once the last cell is no longer the add tile, which means three pictures
                // are shown; the list must not be empty at this point.
                if (pictures.get(pictures.size() - 1).getItemType() != ReportPictureBean.EMPTY) {
                    break;
                }
                // Each picture goes just before the add tile; when that makes four cells the tile
                // is dropped, so [p1,p2,add] plus p3 becomes [p1,p2,p3].
                pictures.add(pictures.size() - 1, new ReportPictureBean(url, 1, null, ""));
                if (pictures.size() > 3) {
                    pictures.remove(pictures.size() - 1);
                }
            }
        }
        activity.pictureAdapter.notifyDataSetChanged();
        activity.getBinding().tvSolved.setVisibility(View.VISIBLE);
    }
}
