/*
 * Base class for view-binding fragments, following the activity base. onAttach creates the
 * permission, toast and progress-dialog helpers, and onCreateView builds the binding and then
 * calls onBindView, initData and setTitleBar on the root before it is attached. Permissions go
 * through getPermission and requestPermission. Only results with request code 16 are judged by
 * grantResults, and failures go to onPermissionRequestFailForever with the first lacking
 * permission. Each lifecycle step is logged under the subclass's simple name.
 */
package com.norvefen.aedmanage.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.util.PermissionTool;
import com.norvefen.aedmanage.util.ProgressDialogUtil;
import com.norvefen.aedmanage.util.ToastUtil;

import java.util.ArrayList;

import unnamed.ActionClickListener;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T binding;

    public PermissionTool permissiontool;
    public ToastUtil toast;
    public ProgressDialogUtil progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Logger.i(getClass().getSimpleName(), "onAttach");
        // Created in onAttach, so they exist before onCreate and are rebuilt if the fragment is
        // attached again.
        permissiontool = new PermissionTool(this);
        toast = new ToastUtil(context);
        progressDialog =  new ProgressDialogUtil(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.i(getClass().getSimpleName(), "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.i(getClass().getSimpleName(), "onCreateView");
        // The order matters: onBindView gets the new binding, initData follows, and the title bar
        // is set last so it can use state prepared in initData.
        binding = createViewBinding(inflater, container);
        onBindView(binding);
        initData();
        setTitleBar(binding.getRoot());
        return binding.getRoot();
    }

    public abstract T createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.i(getClass().getSimpleName(), "onViewCreated");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i(getClass().getSimpleName(), "onResume");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.i(getClass().getSimpleName(), "onDestroy");
        // The progress dialog is released here, while the binding was already cleared in
        // onDestroyView.
        progressDialog.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.i(getClass().getSimpleName(), "onDestroyView");
        // The binding is null from here until the next onCreateView.
        binding = null;
    }

    public void onBindView(T binding) {

    }

    public void initData() {
    }

    public T getViewBinding() {
        return binding;
    }

    public ScopeProvider getLifecycleScopeProvider() {
        return AndroidLifecycleScopeProvider.from(this);
    }

    public int getTitleId() {
        return 0;
    }

    public String[] getPermission() {
        return null;
    }

    public void onPermissionRequestSuccess() {
    }


    public void onPermissionRequestFail(String permission) {
    }


    public void onPermissionRequestFailForever(String permission) {
    }

    /**
     * 检查权限
     */
    public void requestPermission() {
        // 检查权限
        String[] permissions = getPermission();
        // Null or an empty array returns without calling any hook.
        if ((permissions == null) || (permissions.length == 0)) {
            return;
        }
        ArrayList<String> result = permissiontool.getPermissionsLacked(permissions);
        if (result.size() > 0) {
            for (String permission : result) {
                boolean shouldShowRequestPermission = permissiontool.shouldShowRequestPermission(permission);
                if (shouldShowRequestPermission) {
                    // Stops at the first lacking permission that needs an explanation and passes
                    // result.get(0) to the hook.
                    onPermissionRequestFailForever(result.get(0));
                    return;
                }
            }
            String[] pers = new String[result.size()];
            result.toArray(pers);
            // Only the lacking permissions are requested; if nothing is lacking, success is
            // reported at once.
            permissiontool.requestPermissions(pers);
        } else {
            onPermissionRequestSuccess();
        }
    }

    public boolean hasPermission(String permission) {
        return !permissiontool.lacksPermission(permission);
    }

    public boolean hasPermission(String[] permissions) {
        // A null or empty array gives false.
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
        // Only code 16 is judged by grantResults; other codes go straight to the
        // lacking-permission check.
        if (requestCode == 16) {
            // Unlike the activity version, an empty grantResults array is not handled separately;
            // hasAllPermissionsGranted alone decides.
            if (permissiontool.hasAllPermissionsGranted(grantResults)) {
                onPermissionRequestSuccess();
            } else {
                // 拒绝权限
                ArrayList<String> result = permissiontool.getPermissionsLacked(permissions);
                if (result != null && result.size() > 0) {
                    onPermissionRequestFailForever(result.get(0));
                }
            }
        } else {
            ArrayList<String> result = permissiontool.getPermissionsLacked(permissions);
            if (result != null && result.size() > 0) {
                onPermissionRequestFailForever(result.get(0));
            }
        }
    }

    public void setTitleBar(View view) {
        // Searches the root passed in rather than the activity, because during onCreateView the
        // root is not yet attached.
        RelativeLayout titleBar = (RelativeLayout)view.findViewById(R.id.title_bar);
        if (titleBar != null) {
            ((TextView)view.findViewById(R.id.tv_title)).setText(getTitleText());
            view.findViewById(R.id.iv_back).setOnClickListener(new ActionClickListener(1, this));
        }
    }

    public void doBack() {
        // Hands the back press to the host activity's back handling.
        getActivity().onBackPressed();
    }

    public String getTitleText() {
        return getTitleId() == 0 ? "" : getString(getTitleId());
    }


    public void showMessage( String message) {
        // Passes the message to the toast helper as it is, with no empty check.
        toast.showToast(message);
    }

    public void showMessage(int textRes) {
        toast.showToast(textRes);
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

}
