/*
 * Builds the form for filing an AED problem report: device number, device model, one or more issue
 * categories, a description and up to five media attachments. initData connects the ViewModel's
 * LiveData to toasts, the upload state and MediaUploadObserver, and onBindView fills the views and
 * attaches the click handlers. The helper listener and callback classes in this package read and
 * write selectCategory and medias directly, so these fields are the form's shared state. Picked
 * media go to the ViewModel for upload and come back through MediaUploadObserver, and
 * submitFeedBack sends nothing until getRequestBody has passed its checks.
 */
package com.norvefen.aedmanage.view.feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.mlkitscanner.scan.MNScanManager;
import com.maning.mlkitscanner.scan.model.MNScanConfig;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.constant.ConstantsLibrary;
import com.norvefen.aedmanage.data.model.local.MediaItem;
import com.norvefen.aedmanage.data.model.remote.request.FeedbackReqBody;
import com.norvefen.aedmanage.data.model.remote.response.CategoryBean;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.databinding.ActivityEditFeedbackBinding;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.util.Utils;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.adpter.MediaListAdapter;
import com.norvefen.aedmanage.view.dialog.CommonDialog;
import com.norvefen.aedmanage.view.dialog.FeedbackDialog;
import com.norvefen.aedmanage.view.dialog.InputDeviceModelDialog;
import com.norvefen.aedmanage.view.dialog.InputNumberDialog;
import com.norvefen.aedmanage.view.dialog.PermissionDesDialog;
import com.norvefen.aedmanage.vm.FeedbackEditVM;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.CloseClickListener;
import unnamed.ClickListener;
import unnamed.DataCallback;
import unnamed.FeedbackAddCallback;
import unnamed.InputWatcher;
import unnamed.LiveDataObserver;
import unnamed.ScanCallback;

/**
 * 问题反馈添加
 */
public class FeedBackAddActivity extends BaseActivity<ActivityEditFeedbackBinding> implements InputNumberDialog.AedNumberInputListener, InputDeviceModelDialog.AedDeviceModelInputListener {
    public static final int DEFAULT_CODE = 0;

    protected FeedbackEditVM editVM;
    /**
     * Categories the user has chosen; FeedbackDataCallback replaces the whole list, and
     * getRequestBody needs it to be non-empty.
     */
    protected List<CategoryBean> selectCategory;

    /**
     * The same list object is handed to mediaAdapter, so any edit here appears in the grid after
     * notifyDataSetChanged.
     */
    protected List<MediaItem> medias;
    public MediaListAdapter mediaAdapter;
    public PermissionDesDialog permissionDialog;
    /**
     * Holds the listener from the most recent onScanBarCode call, so a scan started after the
     * permission request can still deliver its result.
     */
    public DataListener scanListener;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, FeedBackAddActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        changePageBg(R.color.page_bg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ActivityEditFeedbackBinding createViewBinding() {
        return ActivityEditFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        selectCategory = new ArrayList<>();

        editVM = new ViewModelProvider(this).get(FeedbackEditVM.class);

        // Each observer is registered before getLocalAedConfig runs, so any value that call posts
        // is received by an observer.
        editVM.getToastStr().observe(this, new LiveDataObserver(this, 1));
        editVM.getToastMsg().observe(this, new LiveDataObserver(this, 2));
        editVM.getUploading().observe(this, new LiveDataObserver(this, 0));
        // Uploaded media come back through this LiveData rather than through onActivityResult.
        editVM.getUploadMedias().observe(this, new MediaUploadObserver(this));
        editVM.getLocalAedConfig();
    }

    @Override
    public void onBindView(ActivityEditFeedbackBinding binding) {
        //国内版本，编号呈现
        getFlNumber().setVisibility(View.VISIBLE);
        // Each row is shown in its Cn variant, and the Sea or generic variant is hidden.
        binding.flNumberSea.setVisibility(View.GONE);

        //国内版本，反馈类型默认呈现
        getLLType().setVisibility(View.VISIBLE);
        binding.llTypeSea.setVisibility(View.GONE);

        binding.deviceModel.setVisibility(View.GONE);
        binding.llDeviceModelChina.setVisibility(View.VISIBLE);

        //恢复默认的
        String defaultNumber = PreferenceSource.getAEDDeviceNo();
        getTvNumber().setText(defaultNumber);

        highlightAsterisk(binding.inputTitle);
        highlightAsterisk(getCatTitle());

        // A model held in preferences fills both model labels directly, and with no saved model it
        // is fetched for the default number instead.
        if (StringUtils.isEmpty(PreferenceSource.getDeviceModel())){
            // ViewModelProvider returns the same activity-scoped instance for the same class, so
            // this is the ViewModel that initData obtains.
            editVM = new ViewModelProvider(this).get(FeedbackEditVM.class);
            editVM.getDeviceModel(defaultNumber, new DataCallback(this, 0));
        }else {
            getBinding().tvModelTypeCn.setText(PreferenceSource.getDeviceModel());
            getBinding().tvModelTypeCn21.setText(PreferenceSource.getDeviceModel());
        }


        getFlNumber().setOnClickListener(new ClickListener(this, 1));

        getLLType().setOnClickListener(new FeedbackClickListener(this, 0));

        binding.ivBack.setOnClickListener(new ClickListener(this, 2));
        binding.deviceModel.setOnClickListener(new ClickListener(this, 3));
        binding.llDeviceModelChina.setOnClickListener(new ClickListener(this, 4));

        getBinding().tvInput.addTextChangedListener(new InputWatcher(1, this));

        binding.llAddPhoto.setOnClickListener(new ClickListener(this, 5));

        medias = new ArrayList<>();
        // The cast works because medias was created as an ArrayList on the line above, and the
        // adapter then shares that list.
        mediaAdapter = new MediaListAdapter((ArrayList<MediaItem>) medias, new MediaItemClickListener(this));
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycler.setAdapter(mediaAdapter);

        DoubleClickHelper.click(binding.btnSubmit, new CloseClickListener(6, this));
    }

    /**
     * Counts how many more media the picker may return, with 5 as the upper limit. An item with
     * mediaType 0 does not use up a slot. Examples: an empty list gives 5; three items with none
     * of mediaType 0 give 5 - 3 = 2; three items with one of mediaType 0 give 5 - (3 - 1) = 3.
     */
    public int getSelectCount() {
        int count = 5;
        for (MediaItem media : medias) {
            if (media.mediaType == 0) {
                count = 5 - (medias.size() - 1);
                break;
            } else {
                count = 5 - medias.size();
            }
        }
        return count;
    }


    /**
     * Builds the submit payload, or shows a toast and returns null when no category is chosen or
     * the trimmed description is empty. Only the first chosen category supplies modelCode. Items
     * without a url are left out of the attachments. The model name is read from tvModelTypeCn,
     * which onBindView, onModelConfirm and the detail callback keep equal to tvModelTypeCn21.
     */
    public FeedbackReqBody getRequestBody() {
        String aedNum = getTvNumber().getText().toString();

        if (CollectionUtils.isEmpty(selectCategory)) {
            mToast.showToast(R.string.select_category_tip);
            return null;
        }
        ArrayList<String> issueCategoryList = new ArrayList<>();
        for (CategoryBean bean : selectCategory) {
            issueCategoryList.add(bean.uid);
        }
        String description = getBinding().tvInput.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            mToast.showToast(R.string.please_input_problem);
            return null;
        }
        FeedbackReqBody body = new FeedbackReqBody();
        body.aedNum = aedNum;
        // The country name of the device locale, given in English, for example "China" for
        // Locale.CHINA.
        body.place = Locale.getDefault().getDisplayCountry(Locale.ENGLISH);
        body.issueCategoryList = issueCategoryList;
        body.modelCode = selectCategory.get(0).modelCode;
        body.issueDescription = description;

        ArrayList<String> list = new ArrayList<>();
        for (MediaItem item : medias) {
            if (!TextUtils.isEmpty(item.url)) {
                list.add(item.url);
            }
        }
        body.attachmentList = list;
        body.modelName = getBinding().tvModelTypeCn.getText().toString();
        return body;
    }

    /**
     * An empty list shows the add-photo button alone; any content hides that button and shows the
     * grid in its place.
     */
    public void updateMediaLayout() {
        boolean isEmpty = CollectionUtils.isEmpty(medias);
        getBinding().llAddPhoto.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        getBinding().recycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (!isEmpty) {
            this.mediaAdapter.notifyDataSetChanged();
        }
    }

    //返回数据面板
    public void showStateDialog(int resultId, int messageId) {
        // Both arguments are string resource ids that are resolved here, before FeedbackDialog
        // receives them.
        String result = getResources().getString(resultId);
        String message = getResources().getString(messageId);
        new FeedbackDialog(result, message, new DataCallback(this, 1)).show(getSupportFragmentManager(), "FeedbackDialog");
    }

    @Override
    public void onConfirm(String number) {
        getTvNumber().setText(number);
    }

    @Override
    public void onModelConfirm(String model) {
        // Both model labels are set because different readers use different ones: getRequestBody
        // reads tvModelTypeCn and the category request reads tvModelTypeCn21.
        getBinding().tvModelTypeCn21.setText(model);
        getBinding().tvModelTypeCn.setText(model);
    }

    //选择类型标题
    public void showCategoryChose() {
        // Joins the category values with commas and drops the trailing comma, so ["A", "B"] gives
        // "A,B"; an empty or null selection clears the label.
        if (CollectionUtils.isNotEmpty(selectCategory)) {
            StringBuilder builder = new StringBuilder();
            for (CategoryBean bean : selectCategory) {
                builder.append(bean.categoryValue).append(",");
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            getTvType().setText(builder.toString());
        } else {
            getTvType().setText("");
        }
    }

    //提交反馈问题
    public void submitFeedBack() {
        // A null body means getRequestBody has already shown a toast for the problem.
        FeedbackReqBody body = getRequestBody();
        if (body == null) {
            return;
        }
        editVM.addFeedback(body, new FeedbackAddCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23041 is the request code that MediaItemClickListener.onAddNew uses to open the picker.
        if (requestCode == 23041 && resultCode == RESULT_OK) {
            // getSelectCount limits how many picked items are kept, so the attachment total stays
            // within the five-item limit.
            ArrayList<LocalMedia> selectList = Utils.intentToLocalMedia(this, data, getSelectCount());
            if (!CollectionUtils.isEmpty(selectList)) {
                editVM.uploadMedias(selectList);
            }
        }
    }

    /**
     * These getters return the Cn variants of the views, so code in this class and in the helper
     * classes does not name the binding fields directly.
     */
    public TextView getTvNumber() {
        return getBinding().tvNumberCn;
    }

    public ImageView getIvNumber() {
        return getBinding().ivNumberCn;
    }

    public FrameLayout getFlNumber() {
        return getBinding().flNumberCn;
    }

    public TextView getTvType() {
        return getBinding().tvTypeCn;
    }

    public LinearLayout getLLType() {
        return getBinding().llTypeCn;
    }

    public TextView getCatTitle() {
        return getBinding().catTitleCn;
    }

    public ImageView getIvCategory() {
        return getBinding().ivCategoryCn;
    }


    /**---------- 扫描二维码 ----------**/

    @Override
    public void onScanBarCode(DataListener<String> listener) {
        // The listener is stored before any permission check, so it is already in place whether
        // scanning starts now or after the permission is granted.
        scanListener = listener;
        if (hasPermission(getPermission())) {
            onPermissionRequestSuccess();
            return;
        }
        requestPermission(true);
    }

    @Override
    public String[] getPermission() {
        return ConstantsLibrary.CAMERA_PERMISSION;
    }

    @Override
    public void beforeRequestPermissions() {
        // The explanation dialog opened here is closed in onRequestPermissionsResult, whatever the
        // result of the request.
        permissionDialog = new PermissionDesDialog(R.string.camera_des_title, R.string.camera_des_content);
        showDialog(permissionDialog);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    @Override
    public void onPermissionRequestSuccess() {
        // Vibration and beep are switched on; the album, torch button and zoom are switched off;
        // the hint text is empty and the frame is red.
        MNScanConfig config = new MNScanConfig
                .Builder()
                //是否震动
                .isShowVibrate(true)//是否播放音效
                .isShowBeep(true)//是否显示相册
                .isShowPhotoAlbum(false)//扫描框提示文案
                .setScanHintText("")//扫描框颜色值
                .setScanColor("#E5291B")//是否显示手电简按钮
                .isShowLightController(false)
                .setSupportZoom(false).builder();
        MNScanManager.startScan(this, config, new ScanCallback(this));
    }

    @Override
    public void onPermissionRequestFailForever(String permission, boolean fail) {
        // The settings dialog appears only when fail is true, and any other call returns without
        // showing anything.
        if (!fail) {
            return;
        }
        CommonDialog.show(getSupportFragmentManager(), getString(R.string.camera_permission_fail_title), getString(R.string.camera_permission_fail_message),
                false, getString(R.string.go_set_up), new ClickListener(this, 0));
    }


    //表达上的*号
    public static void highlightAsterisk(TextView textView) {
        // Only the first '*' is coloured red. The text is still replaced with a SpannableString
        // when it has no asterisk.
        String text = textView.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        int index = text.indexOf("*");
        if (index != -1) {
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#ffe5291b")),
                    index,
                    index + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        textView.setText(spannableString);
    }

}
