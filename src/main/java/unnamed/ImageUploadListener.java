/*
 * Receives the outcome of one OSS picture upload started from a problem report screen, and either
 * outcome closes the activity's progress dialog. On failure it shows a toast. On success it adds a
 * ReportPictureBean for the uploaded object to the activity's picture list, then posts a follow-up
 * to the UI thread.
 */
package unnamed;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.ReportPictureBean;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.OnAsyncUpLoadListener;
import com.norvefen.aedmanage.view.home.ProblemReportActivity;

import java.util.ArrayList;

public final class ImageUploadListener implements OnAsyncUpLoadListener {
    public final ProblemReportActivity activity;
    /**
     * Stored in the new bean alongside the activity's photoFile.
     */
    public final String pictureName;

    public ImageUploadListener(final ProblemReportActivity activity, final String pictureName) {
        this.activity = activity;
        this.pictureName = pictureName;
    }

    @Override
    public final void onFailure(final PutObjectRequest putObjectRequest, final ClientException ex, final ServiceException ex2) {
        final int default_MODE = ProblemReportActivity.DEFAULT_MODE;
        final ProblemReportActivity activity = this.activity;
        activity.dismissProgressDialog();
        // Neither exception is inspected, so client and service errors show the same message.
        activity.mToast.showToast(activity.getString(R.string.toast_picture_upload_fail));
    }

    @Override
    public final void onProgress(final PutObjectRequest putObjectRequest, final long n, final long n2) {
    }

    @Override
    public final void onSuccess(final PutObjectRequest putObjectRequest, final PutObjectResult putObjectResult, final String s) {
        Logger.i("ProblemReportActivity", "上传成功返回图片：" + s);
        final int default_MODE = ProblemReportActivity.DEFAULT_MODE;
        final ProblemReportActivity activity = this.activity;
        activity.dismissProgressDialog();
        final ArrayList pictures = activity.pictures;
        // Insert before the last entry and keep at most three items
        pictures.add(pictures.size() - 1, new ReportPictureBean(LogMessageBuilder.D(System.getProperty("aed.ossScheme", "https") + "://", s), 1, activity.photoFile, pictureName));
        // For example, [a, b, p] becomes [a, b, new, p], then the last entry p is removed, leaving
        // [a, b, new].
        if (pictures.size() > 3) {
            pictures.remove(pictures.size() - 1);
        }
        // The list changes happen on the calling thread; only the follow-up goes through
        // runOnUiThread.
        activity.runOnUiThread(new CloseClickListener(18, this));
    }
}
