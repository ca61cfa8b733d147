/*
 * Shows the state of Bluetooth, GPS, nearby-device, location, camera and network access as rows:
 * grey text when ready, red text plus a PermissionAction click handler when not. Two
 * StateChangeReceivers are registered in onBindView and unregistered in onDestroy. onResume,
 * onActivityResult and onPermissionRequestSuccess each re-run the refresh methods so the rows
 * follow the current state. getPermission returns the permission set for the current
 * permissionRequestCode and stamps the time; a permanent denial arriving within 500 ms of that
 * stamp opens the system settings page.
 */
package com.norvefen.aedmanage.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.constant.ConstantsLibrary;
import com.norvefen.aedmanage.databinding.ActivitySystemPermissionBinding;
import com.norvefen.aedmanage.util.JumpPermissionManageUtil;
import com.norvefen.aedmanage.util.Logger;

import unnamed.PermissionAction;
import unnamed.StateChangeReceiver;

public class SystemPermissionActivity extends BaseActivity<ActivitySystemPermissionBinding> {

    public StateChangeReceiver bleReceiver;
    public StateChangeReceiver gpsReceiver;
    /**
     * Inflated in onBindView and used as the content view; both refresh methods write only to this
     * binding, so they need onBindView to have run first.
     */
    public ActivitySystemPermissionBinding binding2;
    // 当前请求的权限码，决定 getPermission 返回的权限
    public int permissionRequestCode;
    /**
     * Wall-clock millis of the most recent getPermission call, read by
     * onPermissionRequestFailForever.
     */
    public long lastRequestTime;

    public static void start(Context context) {
        Intent intent = new Intent(context, SystemPermissionActivity.class);
        context.startActivity(intent);
    }


    @NonNull
    @Override
    public ActivitySystemPermissionBinding createViewBinding() {
        return ActivitySystemPermissionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBleGpsAndNearbyStatus();
        refreshCameraAndNetStatus();

    }

    @Override
    public void onBindView(ActivitySystemPermissionBinding binding) {
        super.onBindView(binding);
        // A separate binding is inflated here and its root becomes the content view, so the rows
        // updated later belong to this instance.
        binding2 = ActivitySystemPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding2.getRoot());
        // The null checks keep a repeated onBindView from registering a second receiver of the
        // same kind; the second constructor argument is 0 for the Bluetooth receiver and 1 for the
        // GPS one.
        if (bleReceiver == null) {
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            bleReceiver = new StateChangeReceiver(this, 0);
            registerReceiver(bleReceiver, filter);
        }
        if (gpsReceiver == null) {
            // 申明intentfilter，并添加addAction
            IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
            // 初始化receiver和注册receiver
            gpsReceiver = new StateChangeReceiver(this, 1);
            registerReceiver(gpsReceiver, filter);
        }

    }

    /**
     * Updates the Bluetooth, GPS, nearby-device and location rows, attaching PermissionAction
     * codes 2 to 6 to rows that still need action; the granted branches of the permission rows
     * also clear their click listeners.
     */
    public final void refreshBleGpsAndNearbyStatus() {
        // ble开关状态
        if (permissiontool.isBleExist() && permissiontool.isBleEnable()) {
            binding2.tvBle.setText(getString(R.string.turned_on));
            binding2.tvBle.setTextColor(Color.parseColor("#999999"));
        } else {
            binding2.tvBle.setText(getString(R.string.go_open));
            binding2.tvBle.setTextColor(Color.parseColor("#ea1e22"));
            binding2.layoutBle.setOnClickListener((new PermissionAction(this, 2)));
        }
        // gps开关
        if (permissiontool.isGpsEnable()) {
            binding2.tvGps.setText(getString(R.string.turned_on));
            binding2.tvGps.setTextColor(Color.parseColor("#999999"));
        } else {
            binding2.tvGps.setText(getString(R.string.go_open));
            binding2.tvGps.setTextColor(Color.parseColor("#ea1e22"));
            binding2.layoutGps.setOnClickListener((new PermissionAction(this, 3)));
        }

        // 附近的设备 @ 根据 Android 版本来区分
        int sdkVersion = Build.VERSION.SDK_INT;
        // One version-specific layout is made visible per call; for example SDK 30 fails the first
        // test and passes the second, showing layoutAndroid11and10.
        if (sdkVersion >= 31) {
            // Android 12 及以上版本，显示 layoutNearbyDevice
            binding2.layoutNearbyDevice.setVisibility(View.VISIBLE);
        } else if (sdkVersion >= 29) {
            // Android 11 和 Android 10，显示 layoutAndroid11and10
            binding2.layoutAndroid11and10.setVisibility(View.VISIBLE);
        } else {
            // Android 9 及以下版本，显示 layoutAccessLocation
            binding2.layoutAccessLocation.setVisibility(View.VISIBLE);
        }
        // Nearby-device permission is checked on every SDK level, though this method only makes
        // its row visible on API 31 and up.
        if (hasPermission(ConstantsLibrary.BLE_PERMISSION)) {
            binding2.tvNearByDevice.setText(getString(R.string.granted));
            binding2.tvNearByDevice.setTextColor(Color.parseColor("#999999"));
            binding2.layoutNearbyDevice.setOnClickListener(null);
        } else {
            binding2.tvNearByDevice.setText(getString(R.string.go_grant));
            binding2.tvNearByDevice.setTextColor(Color.parseColor("#ea1e22"));
            binding2.layoutNearbyDevice.setOnClickListener((new PermissionAction(this, 4)));
        }
// 前台定位和访问位置 (Android 9及以下时)
        if (hasPermission(ConstantsLibrary.FORGROUND_LOCATION_PERMISSION)) {
            binding2.tvForeLocation.setText(getString(R.string.granted));
            binding2.tvForeLocation.setTextColor(Color.parseColor("#999999"));
            binding2.layoutForeLocation.setOnClickListener(null);
            binding2.tvAccessLocation.setText(getString(R.string.granted));
            binding2.tvAccessLocation.setTextColor(Color.parseColor("#999999"));
            binding2.layoutAccessLocation.setOnClickListener(null);

        } else {
            binding2.tvForeLocation.setText(getString(R.string.go_grant));
            binding2.tvForeLocation.setTextColor(Color.parseColor("#ea1e22"));
            binding2.layoutForeLocation.setOnClickListener((new PermissionAction(this, 5)));

            binding2.tvAccessLocation.setText(getString(R.string.go_grant));
            binding2.tvAccessLocation.setTextColor(Color.parseColor("#ea1e22"));
            binding2.layoutAccessLocation.setOnClickListener((new PermissionAction(this, 6)));
        }
        // The background-location row is hidden on every refresh, whatever the permission state.
        binding2.layoutBackLocation.setVisibility(View.GONE);
    }

    /**
     * 去往指定系统设置通知权限页面
     *
     * @param activity 当前页面
     * @param rqCode   请求码，用来校验返回结果
     */
    public void enableNotificationSetting(Activity activity, int rqCode) {
        Intent intent2 = new Intent();
        // Both branches use the same action; API 26+ passes the Settings extras and adds
        // FLAG_ACTIVITY_NEW_TASK, older versions pass app_package and app_uid instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent2.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent2.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            intent2.putExtra(Settings.EXTRA_CHANNEL_ID, activity.getApplicationInfo().uid);
        } else {
            // 小于 API 26 的，通过 app_package / app_uid 传参
            intent2.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent2.putExtra("app_package", activity.getPackageName());
            intent2.putExtra("app_uid", activity.getApplicationInfo().uid);
        }
        // When called with this activity, the result comes back through onActivityResult below,
        // which refreshes the camera and network rows.
        activity.startActivityForResult(intent2, rqCode);
    }

    /**
     * Same grey/red pattern for the camera row (PermissionAction 0) and the network row
     * (PermissionAction 1), with granted rows losing their click listener.
     */
    public final void refreshCameraAndNetStatus() {
        if (hasPermission(ConstantsLibrary.CAMERA_PERMISSION)) {
            binding2.tvCamera.setText(getString(R.string.granted));
            binding2.tvCamera.setTextColor(Color.parseColor("#999999"));
            binding2.layoutCamera.setOnClickListener(null);
        } else {
            binding2.tvCamera.setText(getString(R.string.go_grant));
            binding2.tvCamera.setTextColor(Color.parseColor("#ea1e22"));
            binding2.layoutCamera.setOnClickListener((new PermissionAction(this, 0)));
        }


        if (hasPermission(ConstantsLibrary.NET_PERMISSION)) {
            binding2.tvnet.setText(getString(R.string.granted));
            binding2.tvnet.setTextColor(Color.parseColor("#999999"));
            binding2.layoutNet.setOnClickListener(null);
        } else {
            binding2.tvnet.setText(getString(R.string.go_grant));
            binding2.tvnet.setTextColor(Color.parseColor("#ea1e22"));
            binding2.layoutNet.setOnClickListener((new PermissionAction(this, 1)));

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera and network are refreshed here; onResume, which also runs on returning to
        // this screen, refreshes every row.
        refreshCameraAndNetStatus();
    }


    @Override
    public int getTitleId() {

        return R.string.system_permission;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each receiver is nulled after unregistering so it is not unregistered twice and
        // onBindView's null checks would register fresh ones.
        if (gpsReceiver != null) {
            unregisterReceiver(gpsReceiver);
            gpsReceiver = null;
        }
        if (bleReceiver != null) {
            unregisterReceiver(bleReceiver);
            bleReceiver = null;
        }
    }

    @Override
    public String[] getPermission() {
        // Stamping the time on every call lets the permanent-denial handler measure how soon after
        // the request the denial came.
        lastRequestTime = System.currentTimeMillis();
        Logger.i("SystemPermissionActivity", "getPermission time " + lastRequestTime);
        // Codes 2001 and 2003 share the foreground-location set; any other code, including the
        // field's initial 0, yields null.
        if(permissionRequestCode==1000){
            return new String[]{"android.permission.CAMERA"};
        }else if(permissionRequestCode==1002){
            return new String[]{"android.permission.RECORD_AUDIO"};//麦克
        }else if(permissionRequestCode==1004){
            return ConstantsLibrary.NET_PERMISSION;
        }else if(permissionRequestCode==2000){
            return ConstantsLibrary.BLE_PERMISSION;
        }else if(permissionRequestCode==2001||permissionRequestCode==2003){
            return ConstantsLibrary.FORGROUND_LOCATION_PERMISSION;//位置
        }else{
            return null;  //没有需要权限
        }
    }

    @Override
    public void onPermissionRequestSuccess() {
        Logger.i("SystemPermissionActivity", "onPermissionRequestSuccess: ");
        super.onPermissionRequestSuccess();
        refreshBleGpsAndNearbyStatus();
        refreshCameraAndNetStatus();

    }

    @Override
    public void onPermissionRequestFail(String deniedPermission) {
        // A plain denial is only logged; the rows keep their state until the next refresh.
        Logger.i("SystemPermissionActivity", "onPermissionRequestFail: ");
    }

    @Override
    public void onPermissionRequestFailForever(String neverAskPermission, boolean isQkAskPermission) {
        // 请求后 500ms 内即被永久拒绝时，跳转到系统设置页
        Logger.i("SystemPermissionActivity", "onPermissionRequestFailForever: ");
        final long afterRequest = System.currentTimeMillis();
        // Example: a request stamped at 10000 ms and a permanent denial at 10300 ms gives 300 <
        // 500, so settings open; a denial at 10600 ms gives 600 and nothing happens.
        if (afterRequest - lastRequestTime < 500L) {
            JumpPermissionManageUtil.GoToSetting(this);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

}
