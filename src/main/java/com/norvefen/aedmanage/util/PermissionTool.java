/*
 * Wraps runtime permission checks and requests, plus launching the Bluetooth-enable and
 * location-settings screens, for one Activity or Fragment. When built from a Fragment, requests
 * and screens start through the fragment so results reach its callbacks; otherwise they go through
 * the activity. The request codes are 16 for permissions, 20 for requestScreenShotPermissions, 17
 * for the Bluetooth screen and 18 for location settings, and the host's result handlers must match
 * them. Checks that need an activity return false when there is none.
 */
package com.norvefen.aedmanage.util;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class PermissionTool {
    public final Activity activity;
    public Fragment fragment;

    public PermissionTool(Activity activity) {
        this.activity = activity;
    }

    public PermissionTool(Fragment fragment) {
        this.fragment = fragment;
        // getActivity() is null for a fragment that isn't attached, which makes the activity-based
        // checks return false.
        this.activity = fragment.getActivity();
    }

    /**
     * 判断是否缺少权限
     */
    public boolean lacksPermission(String p) {
        if (activity == null) return false;
        // Only PERMISSION_DENIED counts as lacking, so any other result is treated as held.
        return ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 判断是否拥有所有权限
     */
    public boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // An empty array means the request was cancelled, so nothing was granted.
        if (grantResults.length == 0) {
            return false;
        }
        // One denied entry makes the whole result false; e.g. {GRANTED, DENIED} gives false.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断应用程序是否需要显示用户权限对话框
     */
    public boolean shouldShowRequestPermission(String permission) {
        if (activity == null) return false;
        // Android returns true after the user has denied the permission once without choosing not
        // to be asked again.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public ArrayList<String> getPermissionsLacked(String... permissions) {
        // Empty when every permission is held, and also when there is no activity, since
        // lacksPermission then returns false.
        ArrayList<String> requestList = new ArrayList<String>();
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                requestList.add(permission);
            }
        }
        return requestList;
    }

    public void requestPermissions(String... permissions) {
        if (fragment != null) {
            // The fragment takes precedence so the result reaches its onRequestPermissionsResult;
            // with neither host set, nothing is requested.
            fragment.requestPermissions(permissions, 16);
        } else {
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, permissions, 16);
            }
        }
    }

    public void requestScreenShotPermissions(String... permissions) {
        if (fragment != null) {
            fragment.requestPermissions(permissions, 20);
        } else {
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, permissions, 20);
            }
        }
    }

    /**
     * 跳转到蓝牙开关设置界面
     */
    public boolean openBle() {
        Activity ac = activity;
        try {
            // Returns true only when the enable screen was launched. If no activity handles the
            // intent, or any step throws, it calls BluetoothAdapter.enable() directly and returns
            // false.
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (intent.resolveActivity(ac.getPackageManager()) != null) {
                // On Android 12 and above the screen needs BLUETOOTH_CONNECT, so without it the
                // permission is requested (code 16) and false is returned, leaving the caller to
                // retry after the grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    if (ContextCompat.checkSelfPermission(ac, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(Manifest.permission.BLUETOOTH_CONNECT);
                        return false;
                    }
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 17);
                    return true;
                } else {
                    if (ac != null) {
                        ac.startActivityForResult(intent, 17);
                        return true;
                    }
                }
            } else {
                BluetoothAdapter.getDefaultAdapter().enable();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("PermissionTool", "openBle ",e);
            BluetoothAdapter.getDefaultAdapter().enable();
        }
        return false;
    }


    /**
     * 跳转到GPS开关设置界面
     */
    public void openGps() {
        Fragment fragment = this.fragment;
        Activity ac = activity;

        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // When no location-settings screen exists, the app's own details page is opened
            // instead.
            if (intent.resolveActivity(ac.getPackageManager()) == null) {
                // 若系统没有自动定位设置界面，跳转到应用设置界面
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", ac.getPackageName(), null));
            }

            if (fragment != null) {
                fragment.startActivityForResult(intent, 18);
                return;
            }

            if (ac != null) {
                ac.startActivityForResult(intent, 18);
            }
        } catch (Exception e) {
            // 进入系统界面失败时，跳转到应用设置界面
            e.printStackTrace();
            Logger.e("PermissionTool", "openGps ",e);
            // Any failure in the try falls back to the app details page, provided there is an
            // activity to build the package URI from.
            if (ac == null) {
                return;
            }
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", ac.getPackageName(), null));

            if (fragment != null) {
                fragment.startActivityForResult(intent, 18);
                return;
            }

            if (ac != null) {
                ac.startActivityForResult(intent, 18);
            }


        }

    }

    /**
     * 判断GPS是否开启
     */
    public boolean isGpsEnable() {
        if (activity == null) return false;

        // A missing setting returns false; any mode other than OFF (sensors only, battery saving
        // or high accuracy) counts as enabled.
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        try {
            locationMode = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return (locationMode != Settings.Secure.LOCATION_MODE_OFF);
    }

    /**
     * 判断BLE模块是否存在
     */
    public boolean isBleExist() {
        // getDefaultAdapter returns null on devices without Bluetooth.
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * 判断BLE是否开启
     */
    public boolean isBleEnable() {
        // Requires a device with Bluetooth, which isBleExist reports.
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }
}
