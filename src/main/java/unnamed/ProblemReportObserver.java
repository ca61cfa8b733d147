/*
 * Observer for ProblemReportActivity's LiveData, chosen by kind; the e-mail check, OSS credential
 * and report cases form the submit path, where kinds 2 and 3 dismiss the progress dialog when they
 * fail and kind 4 dismisses it in every case.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.User;
import com.norvefen.aedmanage.data.model.remote.response.OssData;
import com.norvefen.aedmanage.util.UploadHelper;
import com.norvefen.aedmanage.view.home.ProblemReportActivity;
import com.norvefen.base.remote.Ret;

/**
 * 0 solve result, 1 logged-in user (fills the contact fields), 2 e-mail check before submitting,
 * 3 OSS credentials for the pending picture upload, 4 report result.
 */
public final class ProblemReportObserver implements Observer {
    public final ProblemReportActivity activity;
    public final int kind;

    public ProblemReportObserver(ProblemReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object o) {
        ProblemReportActivity activity = this.activity;
        switch (kind) {
            case 0:
                // A successful solve closes the screen after the toast; a failure keeps it open
                // and shows the server message.
                if (((Ret) o).success) {
                    activity.mToast.showToast(R.string.close_success);
                    activity.finish();
                } else {
                    activity.showMessage(((Ret) o).msg);
                }
                break;
            case 1:
                // A null user leaves both contact fields as they are.
                if (o != null) {
                    activity.getBinding().etPhone.setText(((User) o).phone);
                    activity.getBinding().etEmail.setText(((User) o).email);
                }
                break;
            case 2:
                // Only Boolean.TRUE submits; false or null stops the progress dialog and asks for
                // a valid e-mail.
                if (Boolean.TRUE.equals(o)) {
                    // The progress dialog stays up here, and the report result in kind 4 dismisses
                    // it; the second argument is passed as an empty string.
                    activity.submitReport(activity.getBinding().etProblem.getText().toString().trim(), "",
                            activity.getBinding().etEmail.getText().toString().trim());
                } else {
                    activity.dismissProgressDialog();
                    activity.mToast.showToast(R.string.please_input_correct_email);
                }
                break;
            case 3:
                Ret ret = (Ret) o;
                if (ret.success && ret.data != null) {
                    OssData data = (OssData) ret.data;
                    // The credentials are kept on the activity and copied into UploadHelper's
                    // static fields, which are shared across the whole process, before the pending
                    // photoFile is uploaded.
                    activity.ossData = data;
                    UploadHelper.mOssData = data;
                    UploadHelper.accessKeyId = data.accessKeyId;
                    UploadHelper.accessKeySecret = data.accessKeySecret;
                    UploadHelper.securityToken = data.securityToken;
                    UploadHelper.bucket = data.bucket;
                    UploadHelper.endpoint = data.endpoint;
                    UploadHelper.objectKey = data.folder;
                    activity.uploadPicture(activity.photoFile);
                } else {
                    activity.dismissProgressDialog();
                    activity.mToast.showToast(R.string.toast_picture_upload_fail);
                }
                break;
            default:
                // Dismissed first whatever the outcome, so the dialog is gone before the success
                // dialog or error message is shown.
                activity.dismissProgressDialog();
                if (((Ret) o).success) {
                    // loginMode 1 picks the tip text that mentions e-mail; any other mode gets the
                    // plain tip.
                    activity.showFeedbackDialog(R.string.submit_success,
                            activity.loginMode == 1 ? R.string.submit_success_tip_email : R.string.submit_success_tip);
                } else {
                    activity.showMessage(((Ret) o).msg);
                }
        }
    }
}
