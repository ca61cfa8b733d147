/*
 * Base class for the app's view-binding activities. onCreate locks portrait orientation and keeps
 * the screen on, then builds the helpers and the binding. It calls the subclass hooks onBindView,
 * initData and setTitleBar in that order, and then sets the page color, edge-to-edge insets, back
 * handling and optional EventBus registration. Subclasses change its behaviour by overriding small
 * hook methods that return defaults such as 0, null, false or true. For permissions, getPermission
 * names them, requestPermission asks only for the lacking ones, and onRequestPermissionsResult
 * passes the outcome to the success or fail-forever hook. It also wraps toast, progress-dialog and
 * dialog display, and sends single parameters to a connected AED device through the AEDController
 * singleton.
 */
package com.norvefen.aedmanage.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBinding;

import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.PermissionTool;
import com.norvefen.aedmanage.util.ProgressDialogUtil;
import com.norvefen.aedmanage.util.ToastUtil;
import com.norvefen.aedmanage.util.ble.AEDController;
import com.norvefen.bluetooth.le.device.aed.AedManager;
import com.norvefen.bluetooth.le.device.aed.AedParamData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 基类
 **/
public abstract class BaseActivity <T extends ViewBinding> extends AppCompatActivity {
    /**
     * Set once in onCreate from createViewBinding and kept for the rest of the activity's life.
     */
    public T binding;

    public PermissionTool permissiontool;
    public ToastUtil mToast;
    /**
     * Stays null until getHandler is first called; onDestroy clears its queue and sets it back to
     * null.
     */
    public Handler handler;
    /**
     * Request code that toPermissionSetting passes to startActivityForResult, so the settings
     * screen reports back with 100.
     */
    protected static final int PERMISSION_SETTING = 100;
    public ProgressDialogUtil progressDialog;
    public long lastBackPressTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.i(getClass().getSimpleName(), "onCreate");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        permissiontool = new PermissionTool(this);
        mToast = new ToastUtil(getApplicationContext());
        progressDialog =  new ProgressDialogUtil(this);
        // The binding must exist before setContentView, and onBindView runs after it, so subclass
        // view setup works on a root that is already attached.
        binding = createViewBinding();
        setContentView(binding.getRoot());
        onBindView(binding);
        // initData runs before setTitleBar, so state prepared there is ready when getTitleId and
        // isShowLog are asked.
        initData();
        setTitleBar();
        // A value of 0 means no page color, so the window keeps its theme colors unless a subclass
        // overrides this.
        int pageBackgroundColorRes = getPageBackgroundColorRes();
        if (pageBackgroundColorRes != 0) {
            applyPageBackground(pageBackgroundColorRes);
        }
        // From here the window no longer pads its content for the system bars, and insets go to
        // the listener attached to the content view below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View rootContent = findViewById(android.R.id.content);
        if (rootContent != null) {
            if (pageBackgroundColorRes != 0) {
                // The content view covers the window background, so it gets the same color or the
                // page color would not show.
                rootContent.setBackgroundColor(getColor(pageBackgroundColorRes));
            }
            ViewCompat.setOnApplyWindowInsetsListener(rootContent, new WindowInsetsListener());
        }
        // Registering with this activity as lifecycle owner removes the callback automatically
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new DoubleBackExitCallback(this));
        // EventBus throws if the same subscriber registers twice, hence the isRegistered check;
        // the default of false means only subclasses that override registerEventBus are
        // subscribed.
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i(getClass().getSimpleName(), "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.i(getClass().getSimpleName(), "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.i(getClass().getSimpleName(), "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i(getClass().getSimpleName(), "onDestroy");
        // Releases the progress dialog helper before the pending handler work is dropped.
        progressDialog.onDestroy();
        if(handler != null){
            // A null token removes every pending callback and message, so nothing posted with a
            // delay runs after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Uses the same hook as onCreate, so registerEventBus must return the same value both
        // times for the unregister to match.
        if (registerEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Called once from onCreate and must return a non-null binding, because getRoot is used
     * straight away.
     */
    public abstract T createViewBinding();

    public void onBindView(T binding) {
    }

    public void initData() {
    }

    public boolean isShowLog() {
        return Logger.isEnabled();
    }

    public boolean registerEventBus() {
        return false;
    }

    public int getPageBackgroundColorRes() {
        return 0;
    }

    public boolean shouldDoubleBackToExit() {
        return true;
    }

    /**
     * Returns true only when this activity is the root of its task.
     */
    public boolean shouldConsumeDoubleBackExit() {
        return isTaskRoot();
    }

    /**
     * Goes through the dispatcher, so the registered callbacks, including the double-back one, run
     * as they would for a system back press.
     */
    public void doBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Paints the window and the status bar the same color and asks for dark status-bar icons,
     * which suits a light color.
     */
    public void applyPageBackground(int colorRes) {
        getWindow().setBackgroundDrawableResource(colorRes);
        getWindow().setStatusBarColor(getColor(colorRes));
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (insetsController != null) {
            insetsController.setAppearanceLightStatusBars(true);
        }
    }

    /**
     * Does what applyPageBackground does and also recolors the content view, as onCreate does for
     * the first color; use it to change the color later.
     */
    public void changePageBg(int backgroundResId) {
        applyPageBackground(backgroundResId);
        View rootContent = findViewById(android.R.id.content);
        if (rootContent != null) {
            rootContent.setBackgroundColor(getColor(backgroundResId));
        }
    }

    public T getBinding() {
        return binding;
    }

    /**
     * Created lazily on the main looper; after onDestroy nulls it, the next call makes a fresh
     * one.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * AutoDispose scope that ends at the lifecycle event matching the one that was current when
     * the subscription began.
     */
    public ScopeProvider getLifecycleScopeProvider() {
        return AndroidLifecycleScopeProvider.from(this);
    }

    /**
     * String resource id of the title; 0 means the title is left empty.
     */
    public int getTitleId() {
        return 0;
    }

    /**
     * Null or an empty array makes requestPermission return at once and hasDeniedPermission return
     * false.
     */
    public String[] getPermission() {
        return null;
    }

    public void beforeRequestPermissions() {
    }

    public void afterRequestPermissions() {
    }

    public void onPermissionRequestSuccess() {
    }

    public void onPermissionRequestFail(String permission) {
    }

    /**
     * isInit receives isNeedPrompt from the request methods and false from the result handler.
     */
    public void onPermissionRequestFailForever(String permission, boolean isInit) {
    }

    /**
     * 检查缺少的权限中是否有需要向用户解释的权限，有则回调onPermissionRequestFailForever<br/>
     * @param isNeedPrompt 传给onPermissionRequestFailForever <br/>
     * @return true,存在需要解释的未授予权限 false,其他情况
     */
    public boolean hasDeniedPermission(boolean isNeedPrompt) {
        // 检查权限
        String[] permissions = getPermission();
        if ((permissions == null) || (permissions.length == 0)) {
            return false;
        }
        ArrayList<String> result = permissiontool.getPermissionsLacked(permissions);
        if (result.size() > 0) {
            for (String permission : result) {
                // Any single lacking permission that the system says needs an explanation is
                // enough to stop the check.
                boolean shouldShowRequestPermission = permissiontool.shouldShowRequestPermission(permission);
                if (shouldShowRequestPermission) {
                    // The hook gets result.get(0), the first lacking permission in the list,
                    // whichever one matched.
                    onPermissionRequestFailForever(result.get(0), isNeedPrompt);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 请求缺少的权限<br/>
     * 权限全部已授予时回调onPermissionRequestSuccess；缺少的权限中有需要解释的，回调onPermissionRequestFailForever<br/>
     * @param isNeedPrompt 传给onPermissionRequestFailForever <br/>
     */
    public void requestPermission(boolean isNeedPrompt) {
        // 检查权限
        String[] permissions = getPermission();
        if ((permissions == null) || (permissions.length == 0)) {
            return;
        }
        ArrayList<String> result = permissiontool.getPermissionsLacked(permissions);
        if (result.size() > 0) {
            for (String permission : result) {
                boolean shouldShowRequestPermission = permissiontool.shouldShowRequestPermission(permission);
                if (shouldShowRequestPermission) {
                    onPermissionRequestFailForever(result.get(0), isNeedPrompt);
                    return;
                }
            }
            // Only lacking permissions are requested: if three are named and one is already
            // granted, the array holds two.
            String[] pers = new String[result.size()];
            result.toArray(pers);
            // beforeRequestPermissions runs just before the system request, and
            // afterRequestPermissions runs at the start of the result handler.
            beforeRequestPermissions();
            permissiontool.requestPermissions(pers);
        } else {
            // With nothing lacking, success is reported at once and no system dialog appears.
            onPermissionRequestSuccess();
        }
    }

    public void requestPermission() {
        requestPermission(false);
    }

    public boolean hasPermission(String permission) {
       return !permissiontool.lacksPermission(permission);
    }

    public boolean hasPermission(String[] permissions) {
        // A null or empty array gives false, so an empty list does not count as granted.
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                if (permissiontool.lacksPermission(permission)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The after hook runs for every request code, before any branching.
        afterRequestPermissions();
        // Only codes 16 and 20 are judged by grantResults; any other code goes straight to the
        // lacking-permission check below.
        if ((requestCode == 16) || (requestCode == 20)) {
            if (permissiontool.hasAllPermissionsGranted(grantResults)) {
                // An empty grantResults array takes the failure path even when
                // hasAllPermissionsGranted accepts it.
                if (grantResults.length > 0) {
                    // 授予权限
                    Logger.i("BaseActivity", "permission request success");
                    onPermissionRequestSuccess();
                } else {
                    Logger.i("BaseActivity", "permission request fail");
                    // 拒绝权限
                    ArrayList<String> result = permissiontool.getPermissionsLacked(permissions);
                    if (result != null && result.size() > 0) {
                        onPermissionRequestFailForever(result.get(0), false);
                    }
                }
            } else {
                // 拒绝权限
                ArrayList<String> result = permissiontool.getPermissionsLacked(permissions);
                if (result != null && result.size() > 0) {
                    onPermissionRequestFailForever(result.get(0), false);
                }
            }
        } else {
            ArrayList<String> result = permissiontool.getPermissionsLacked(permissions);
            if (result != null && result.size() > 0) {
                onPermissionRequestFailForever(result.get(0), false);
            }
        }
    }

    public void toPermissionSetting() {
        // Opens the app-details settings page for this package, addressed by a "package" URI built
        // from the package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, PERMISSION_SETTING);
    }

    public void setTitleBar() {
        // Layouts without title_bar skip all of this; when it is present, tv_title and iv_back are
        // used without null checks, so they must exist too.
        RelativeLayout titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        if (titleBar != null) {
            ((TextView)findViewById(R.id.tv_title)).setText(getTitleText());
            findViewById(R.id.iv_back).setOnClickListener(new PermissionClickListener(this, 0));
            // tv_log is shown and wired only when isShowLog is true; otherwise it keeps the
            // visibility set in the layout.
            if (isShowLog()) {
                TextView tvLog = (TextView) findViewById(R.id.tv_log);
                tvLog.setVisibility(View.VISIBLE);
                tvLog.setOnClickListener(new PermissionClickListener(this, 1));
            }
        }
    }

    public String getTitleText() {
        // For example, a getTitleId of 0 gives "", and any other id is looked up as a string
        // resource.
        return getTitleId() == 0 ? "" : getString(getTitleId());
    }

    public void showMessage( String message) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            mToast.showToast(message);
        }
    }

    public void showMessage(int textRes) {
        mToast.showToast(textRes);
    }

    public void showProgressDialog() {
        progressDialog.showProgressDialog();
    }

    public void showProgressDialog(int messageResId) {
        progressDialog.showProgressDialog(messageResId);
    }

    public void setProgressDialogMessage(int messageResId) {
        progressDialog.setProgressDialogMessage(messageResId);
    }

    public void dismissProgressDialog() {
        progressDialog.dismissProgressDialog();
    }

    public void showDialog(BaseDialogFragment dialog) {
        // Uses the dialog's class simple name as the fragment tag.
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    public void setDeviceConfig(int type, String value) {
        // Sends only when the manager exists and is connected; otherwise the user gets a
        // disconnected toast.
        if (AEDController.getInstance().getAedManager() != null
                && AEDController.getInstance().getAedManager().isConnected()) {
            ArrayList<AedParamData> aedParamDataList = new ArrayList<>();
            // The length counts bytes, not characters: "abc" gives 3, and a single CJK character
            // gives 2 in GB2312, the device's charset.
            aedParamDataList.add(new AedParamData(type, value.getBytes(AedManager.DEVICE_CHARSET).length, value));
            // Sends a one-element list built from the arguments.
            AEDController.getInstance().getAedManager().sendStrAedParams(aedParamDataList);
        } else {
            mToast.showToast(getString(R.string.toast_aed_disconnect));
        }
    }

    public void setDeviceConfig(int type, int value) {
        if (AEDController.getInstance().getAedManager() != null
                && AEDController.getInstance().getAedManager().isConnected()) {
            ArrayList<AedParamData> aedParamDataList = new ArrayList<>();
            // The length is always declared as 2, whatever the size of the int value.
            aedParamDataList.add(new AedParamData(type, 2, value));
            AEDController.getInstance().getAedManager().sendIntegerAedParams(aedParamDataList);
        } else {
            mToast.showToast(getString(R.string.toast_aed_disconnect));
        }
    }

}
