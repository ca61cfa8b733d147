/*
 * Shows the user's devices in a pull-to-refresh list backed by SettingAedViewModel. onBindView
 * builds the adapter, wires the personal icon, the connect button and the swipe gesture, and
 * subscribes observers to the device list and its error stream. onResume then asks the view model
 * to search again, so the list is re-queried every time the screen resumes. Two static helpers let
 * another screen re-query after an unbind, or restart this screen as the only activity in a new
 * task.
 */
package com.norvefen.aedmanage.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivityDeviceListBinding;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.adpter.DeviceListAdapter;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;

import unnamed.ActionClickListener;
import unnamed.CloseClickListener;
import unnamed.DeviceListListener;
import unnamed.ViewModelObserver;
import unnamed.LiveDataObserver2;

/**
 * 设备列表
 */
public class DeviceListActivity extends BaseActivity<ActivityDeviceListBinding> {

    public static final int DEFAULT_STATE = 0;
    public SettingAedViewModel settingViewModel;
    public DeviceListAdapter deviceAdapter;
    public boolean pendingRefresh;

    @Override
    public int getPageBackgroundColorRes() {
        return R.color.page_bg;
    }

    @Override
    public void onBindView(ActivityDeviceListBinding viewBinding) {
        deviceAdapter = new DeviceListAdapter();
        deviceAdapter.setListener(new DeviceListListener(this));
        viewBinding.rvDevices.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvDevices.setAdapter(deviceAdapter);

        viewBinding.ivPersonal.setOnClickListener(new ActionClickListener(8, this));

        DoubleClickHelper.click(viewBinding.connectBtn, new CloseClickListener(1, this));

        viewBinding.swipeRefresh.setOnRefreshListener(new DeviceListListener(this));

        // The view model is created here and used again in onResume, so onBindView must have run
        // before the first resume.
        settingViewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        settingViewModel.getDeviceListError().observe(this, new ViewModelObserver(this, 0));
        settingViewModel.getDeviceList().observe(this, new ViewModelObserver(this, 1));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading view is shown only while the adapter is missing or empty; when rows are
        // already listed, the search runs without it.
        if (deviceAdapter == null || deviceAdapter.getItemCount() == 0){
            getBinding().llListLoading.setVisibility(View.VISIBLE);
        }
        settingViewModel.searchDeviceList();
    }

    @Override
    public boolean shouldConsumeDoubleBackExit() {
        return true;
    }

    @Override
    public ActivityDeviceListBinding createViewBinding() {
        return ActivityDeviceListBinding.inflate(getLayoutInflater());
    }

    /**
     * 解绑后观察设备列表并重新查询
     * @param activity activity
     * @param viewModel viewModel
     */
    public static void navigateAfterUnbind(Activity activity, SettingAedViewModel viewModel) {
        // The observer is attached before the search starts so that the search result reaches it;
        // the activity must also be a LifecycleOwner, or the cast throws.
        LiveDataObserver2 observer = new LiveDataObserver2(0, viewModel, activity);
        viewModel.getDeviceList().observe((LifecycleOwner) activity, observer);
        viewModel.searchDeviceList();
    }

    /**
     * 启动{@link DeviceListActivity}为根activity
     * @param context context
     */
    public static void startAsRoot(Context context) {
        //clear堆栈中所有的activity，并启动DeviceListActivity作为根activity
        Intent intent = new Intent(context, DeviceListActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, and
        // NEW_TASK also lets a non-Activity context start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

}
