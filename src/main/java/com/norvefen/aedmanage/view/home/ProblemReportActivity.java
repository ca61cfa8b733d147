/*
 * Problem report form for the device whose number PreferenceSource holds. On creation it shows the
 * phone or the email contact field according to login mode, subscribes observers to the user,
 * email-check, storage-config, report, query and solve results, and queries issues already
 * reported for the device. Photos come from the camera after a permission request, or from a
 * picker; each is compressed in place and uploaded asynchronously. Submitting checks the
 * description and the contact, then sends an update or a new report depending on whether
 * issueDetail is set. The solved button sends a solve request for that issue.
 */
package com.norvefen.aedmanage.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.UriUtils;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.constant.ConstantsLibrary;
import com.norvefen.aedmanage.data.model.local.IssueDetail;
import com.norvefen.aedmanage.data.model.local.ReportPictureBean;
import com.norvefen.aedmanage.data.model.remote.response.OssData;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.databinding.ActivityProblemReportBinding;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.util.ImageUtil;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.PictureSelectorUtil;
import com.norvefen.aedmanage.util.UploadHelper;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.dialog.CommonDialog;
import com.norvefen.aedmanage.view.dialog.FeedbackDialog;
import com.norvefen.aedmanage.vm.LoginViewModel;
import com.norvefen.aedmanage.vm.ProblemReportViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ProblemQueryListener;
import unnamed.PermissionSettingsListener;
import unnamed.ProblemReportObserver;
import unnamed.ProblemActionListener;
import unnamed.ImageUploadListener;
import unnamed.ProblemTextWatcher;
import unnamed.CloseClickListener;

/**
 * 问题上报
 */
public class ProblemReportActivity extends BaseActivity<ActivityProblemReportBinding> implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;
    public LoginViewModel loginViewModel;
    public ProblemReportViewModel problemViewModel;

    public final ArrayList<ReportPictureBean> pictures = new ArrayList<>();
    public ProblemReportPictureAdapter pictureAdapter;
    /**
     * Kept on the activity because uploadPicture, when ossData is null, only requests the storage
     * config and does not upload.
     */
    public File photoFile;
    public OssData ossData;
    public int cameraState = DEFAULT_MODE;
    /**
     * 0 means phone contact and 1 means email; it is read once in onBindView and reused by
     * onClick.
     */
    public int loginMode = DEFAULT_MODE;
    /**
     * When non-null, submit updates this issue and the solved button marks it solved; when null,
     * submit creates a new report.
     */
    public IssueDetail issueDetail;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProblemReportActivity.class));
    }

    @Override
    public int getTitleId() {
        return R.string.problem_report_title;
    }

    @Override
    public void onBindView(ActivityProblemReportBinding viewBinding) {
        loginMode = PreferenceSource.getLoginMode();
        // Only modes 0 and 1 change visibility. Any other mode leaves both contact layouts as
        // inflated, and submit then does nothing after the description check.
        if (loginMode == 0) {
            viewBinding.llMobileView.setVisibility(View.VISIBLE);
            viewBinding.llEmailView.setVisibility(View.GONE);
        } else if (loginMode == 1) {
            viewBinding.llMobileView.setVisibility(View.GONE);
            viewBinding.llEmailView.setVisibility(View.VISIBLE);
        }
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        loginViewModel.getUser().observe(this, new ProblemReportObserver(this, 1));
        loginViewModel.getEmailCheckResponse().observe(this, new ProblemReportObserver(this, 2));
        loginViewModel.getLoginUser();

        problemViewModel = new ViewModelProvider(this).get(ProblemReportViewModel.class);
        problemViewModel.getOssData().observe(this, new ProblemReportObserver(this, 3));
        problemViewModel.getProblemReport().observe(this, new ProblemReportObserver(this, 4));
        problemViewModel.getProblemQuery().observe(this, new ProblemQueryListener(1, this));
        problemViewModel.getProblemSolve().observe(this, new ProblemReportObserver(this, 0));

        // Existing issues for this device are requested once, at creation, after the query
        // observer is attached.
        problemViewModel.problemQuery(PreferenceSource.getAEDDeviceNo());//查询该设备已上报的问题

        DoubleClickHelper.click(viewBinding.tvSubmit, this);
        DoubleClickHelper.click(viewBinding.tvSolved, this);

        // The list starts with one entry, added before the adapter is built; submitReport later
        // sends only entries whose item type is 1.
        ReportPictureBean reportPictureBean = new ReportPictureBean("", 2, null, "");
        pictures.add(reportPictureBean);
        pictureAdapter = new ProblemReportPictureAdapter(pictures);
        viewBinding.rvImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Registering iv_delete sends taps on it to the child-click listener instead of the
        // item-click listener; both are ProblemActionListener instances.
        pictureAdapter.addChildClickViewIds(R.id.iv_delete);
        pictureAdapter.setOnItemChildClickListener(new ProblemActionListener(this));
        pictureAdapter.setOnItemClickListener(new ProblemActionListener(this));
        viewBinding.rvImg.setAdapter(pictureAdapter);

        getBinding().etProblem.addTextChangedListener(new ProblemTextWatcher(3, this));//监听输入的问题描述
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            String desc = getBinding().etProblem.getText().toString().trim();//问题描述内容
            // An empty or whitespace-only description stops here with a toast, before any contact
            // check or network call.
            if (TextUtils.isEmpty(desc)) {
                mToast.showToast(R.string.please_input_problem);
                return;
            }

            if (loginMode == 0) {
                //检验手机号码格式
                String phone = getBinding().etPhone.getText().toString().trim();
                // Phone mode checks the number locally and submits at once with an empty email.
                if (!CommonUtil.isMobile(phone)) {
                    mToast.showToast(R.string.please_input_phone);
                    return;
                }
                submitReport(desc, phone, "");
            } else if (loginMode == 1) {
                // Email mode only shows progress and starts an email check; this branch never
                // calls submitReport itself.
                showProgressDialog();
                String email = getBinding().etEmail.getText().toString().trim();
                loginViewModel.checkEmail(email);
            }

        } else if (v.getId() == R.id.tv_solved) {
            // With no loaded issue, the solved button does nothing.
            if (null != issueDetail) {
                problemViewModel.problemSolve(issueDetail.uid);
            }
        }
    }

    /**
     * 提交问题上报
     * @param desc 描述内容
     */
    public final void submitReport(String desc, String contact, String email) {
        showProgressDialog();

        List<String> urls = new ArrayList<>();
        // Only items of type 1 add their imgUrl. For example, a list holding one type 2 entry and
        // two type 1 entries with URLs a and b yields the array [a, b].
        for (ReportPictureBean reportPictureBean : pictures) {
            if (reportPictureBean.getItemType() == 1) {
                urls.add(reportPictureBean.imgUrl);
            }
        }
        if (issueDetail != null) {
            problemViewModel.problemUpdate(PreferenceSource.getAEDDeviceNo(), desc, urls.toArray(new String[urls.size()]),
                    contact, email);//更新问题上报
        } else {
            problemViewModel.problemReport(PreferenceSource.getAEDDeviceNo(), desc, urls.toArray(new String[urls.size()]),
                    contact, email);//上报问题
        }
    }

    @Override
    public void beforeRequestPermissions() {
        getBinding().llCameraDes.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterRequestPermissions() {
        // The posted task runs 1000 ms after afterRequestPermissions is called.
        getHandler().postDelayed(new CloseClickListener(17, this), 1000L);
    }

    @Override
    public String[] getPermission() {
        // Camera permission is requested only in the default camera state; any other state
        // requests nothing.
        if (cameraState == DEFAULT_MODE) {
            return ConstantsLibrary.CAMERA_PERMISSION;
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            // Code 100 repeats the permission request, 22 reads the captured photo from
            // PictureSelectorUtil's path, and 1 converts the picked image's URI to a file, which
            // needs a non-null data intent.
            if (requestCode == 100) {
                requestPermission();
            } else if (requestCode == 22) {
                //拍照返回
                File photo = PictureSelectorUtil.getPicFilePath(this);
                uploadPicture(photo);
            } else if (requestCode == 1) {
                //选取图片返回
                uploadPicture(UriUtils.uri2File(data.getData()));
            }
        }
    }

    public final void uploadPicture(File photo) {
        //开始网络连接上传文件
        showProgressDialog();
        this.photoFile = photo;
        // Without storage config, this only requests the config and leaves the progress dialog
        // showing; no upload starts on this path.
        if (null == ossData) {
            problemViewModel.getOssConfig();
        } else {
            Logger.i("ProblemReportActivity", "上传图片本地路径：" + photoFile.getPath());
            // The file is decoded, compressed and written back to its own path; if decoding
            // returns null, the original file is uploaded unchanged.
            Bitmap bitmap = ImageUtil.fileToBitmap(photoFile);
            if (bitmap != null) {
                Bitmap bitmap2 = ImageUtil.compressImage(bitmap);
                ImageUtil.bitmapToLocalPath(photoFile.getPath(), bitmap2);
            }
            // The object key is the UploadHelper prefix, a slash, the current epoch milliseconds
            // and .jpg; for example, prefix p at 1234567890123 ms gives p/1234567890123.jpg.
            String objectKey = UploadHelper.objectKey + "/" + new Date().getTime() + ".jpg";
            UploadHelper.asyncUpLoad(objectKey, photoFile.getPath(), new ImageUploadListener(this, objectKey));
        }
    }


    /**
     * 权限请求授权成功
     */
    @Override
    public void onPermissionRequestSuccess() {
        if (this.cameraState == DEFAULT_MODE) {
            PictureSelectorUtil.takePhoto(this, "take_photo.jpg");
        }
    }

    /**
     * 权限请求授权永久拒绝
     */
    @Override
    public void onPermissionRequestFailForever(String permission, boolean setting) {
        // A permanent denial shows the go-to-settings dialog only when setting is true and the
        // camera state is the default; otherwise nothing happens.
        if (!setting) {
            return;
        }
        if (this.cameraState == DEFAULT_MODE) {
            CommonDialog.show(getSupportFragmentManager(), getString(R.string.camera_permission_fail_title),
                    getString(R.string.camera_permission_fail_message), false,
                    getString(R.string.go_set_up), new PermissionSettingsListener(this, 0));
        }
    }

    @Override
    public void onPermissionRequestFail(String permission) {
        mToast.showToast(getString(R.string.toast_allow_permissions));
    }


    /**
     * Takes string resource ids, resolves them here and shows the dialog under the tag
     * FeedbackDialog.
     */
    public final void showFeedbackDialog(int title, int content) {
        String tle = getResources().getString(title);
        String con = getResources().getString(content);
        FeedbackDialog installDialog = new FeedbackDialog(tle, con, new ProblemActionListener(this));
        installDialog.show(getSupportFragmentManager(), "FeedbackDialog");
    }

    @Override
    public ActivityProblemReportBinding createViewBinding() {
        return ActivityProblemReportBinding.inflate(getLayoutInflater());
    }
}
