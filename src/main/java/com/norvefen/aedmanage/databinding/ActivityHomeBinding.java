/*
 * Binds the activity_home layout, whose root is a FrameLayout, to 17 typed fields for its child
 * views. Control runs from either inflate overload through LayoutInflater to bind. bind finds each
 * child by ID in declaration order and builds the object through the constructor only when all are
 * found. A missing child ends the search and produces an error message naming that child's
 * resource ID. Every field is final, so the object stays fixed to one view tree for its lifetime.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivityHomeBinding implements ViewBinding {
    /**
     * The root here is a FrameLayout, unlike the ConstraintLayout roots of the feedback bindings.
     * Changing the class of the root element of activity_home means changing this field, the
     * constructor, getRoot and the cast in bind together.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBluetoothStatus;
    @NonNull
    public final ImageView ivPersonal;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final LinearLayout llCardLoading;
    @NonNull
    public final LinearLayout llConnectFailed;
    @NonNull
    public final LinearLayout llPermissionDes;
    @NonNull
    public final LinearLayout llTimeZone;
    @NonNull
    public final RecyclerView rvMenu;
    @NonNull
    public final TextView tvConnect;
    @NonNull
    public final TextView tvConnectFailedPrefix;
    @NonNull
    public final TextView tvConnectFailedWhy;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvDeviceNo;
    @NonNull
    public final TextView tvLogExport;
    @NonNull
    public final TextView tvMoreInfo;
    @NonNull
    public final TextView tvTimeZone;

    /**
     * Parameter order matches the field order and the argument order in the final call in bind.
     * Many neighbours share a type, such as the eight TextViews at the end, so swapping two of
     * them still compiles but wires the wrong view to a field.
     */
    public ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
                                @NonNull ImageView ivBluetoothStatus, @NonNull ImageView ivPersonal,
                                @NonNull ImageView ivProduct, @NonNull LinearLayout llCardLoading,
                                @NonNull LinearLayout llConnectFailed, @NonNull LinearLayout llPermissionDes,
                                @NonNull LinearLayout llTimeZone, @NonNull RecyclerView rvMenu,
                                @NonNull TextView tvConnect, @NonNull TextView tvConnectFailedPrefix,
                                @NonNull TextView tvConnectFailedWhy, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNo,
                                @NonNull TextView tvLogExport, @NonNull TextView tvMoreInfo, @NonNull TextView tvTimeZone) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBluetoothStatus = ivBluetoothStatus;
        this.ivPersonal = ivPersonal;
        this.ivProduct = ivProduct;
        this.llCardLoading = llCardLoading;
        this.llConnectFailed = llConnectFailed;
        this.llPermissionDes = llPermissionDes;
        this.llTimeZone = llTimeZone;
        this.rvMenu = rvMenu;
        this.tvConnect = tvConnect;
        this.tvConnectFailedPrefix = tvConnectFailedPrefix;
        this.tvConnectFailedWhy = tvConnectFailedWhy;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceNo = tvDeviceNo;
        this.tvLogExport = tvLogExport;
        this.tvMoreInfo = tvMoreInfo;
        this.tvTimeZone = tvTimeZone;
    }

    /**
     * Returns the FrameLayout stored by the constructor, the same object bind received.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is fixed at false so the returned view is the FrameLayout root. The parent,
        // if given, only supplies LayoutParams, and attachment is done below with addView, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind creates no views and only reads children of rootView, so calling it twice on one root
     * gives two bindings that share the same views.
     */
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // id is set before each lookup so the error path can name it, and each null check runs
            // before the next step. For example, if ll_connect_failed is absent, the five views
            // before it have been found, the eleven after it are never searched, and the message
            // names ll_connect_failed.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bluetooth_status;
            ImageView ivBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivBluetoothStatus == null) {
                break missingId;
            }

            id = R.id.iv_personal;
            ImageView ivPersonal = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonal == null) {
                break missingId;
            }

            id = R.id.iv_product;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.ll_card_loading;
            LinearLayout llCardLoading = ViewBindings.findChildViewById(rootView, id);
            if (llCardLoading == null) {
                break missingId;
            }

            id = R.id.ll_connect_failed;
            LinearLayout llConnectFailed = ViewBindings.findChildViewById(rootView, id);
            if (llConnectFailed == null) {
                break missingId;
            }

            id = R.id.ll_permission_des;
            LinearLayout llPermissionDes = ViewBindings.findChildViewById(rootView, id);
            if (llPermissionDes == null) {
                break missingId;
            }

            id = R.id.ll_time_zone;
            LinearLayout llTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (llTimeZone == null) {
                break missingId;
            }

            id = R.id.rv_menu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            id = R.id.tv_connect;
            TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvConnect == null) {
                break missingId;
            }

            id = R.id.tv_connect_failed_prefix;
            TextView tvConnectFailedPrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectFailedPrefix == null) {
                break missingId;
            }

            id = R.id.tv_connect_failed_why;
            TextView tvConnectFailedWhy = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectFailedWhy == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_device_no;
            TextView tvDeviceNo = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceNo == null) {
                break missingId;
            }

            id = R.id.tv_log_export;
            TextView tvLogExport = ViewBindings.findChildViewById(rootView, id);
            if (tvLogExport == null) {
                break missingId;
            }

            id = R.id.tv_more_info;
            TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreInfo == null) {
                break missingId;
            }

            id = R.id.tv_time_zone;
            TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeZone == null) {
                break missingId;
            }

            // Reached only with all 17 lookups non-null. The cast to FrameLayout still fails with
            // a ClassCastException if bind is given a root of another type, even when every child
            // was found.
            return new ActivityHomeBinding((FrameLayout) rootView, ivBack, ivBluetoothStatus, ivPersonal, ivProduct,
                    llCardLoading, llConnectFailed, llPermissionDes, llTimeZone, rvMenu, tvConnect,
                    tvConnectFailedPrefix, tvConnectFailedWhy, tvDeviceName, tvDeviceNo, tvLogExport, tvMoreInfo,
                    tvTimeZone);
        }
        // Converts the numeric ID of the failed lookup to its package:id/entry name, for example
        // ending in id/tv_time_zone when only the last view is missing, and appends it to the
        // fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        ExceptionThrower.throwWithMessage("Missing required view with ID: ".concat(missingId));
        // Reached only if throwWithMessage returns. bind then yields null, and so do both inflate
        // overloads, which return the result of bind unchanged.
        return null;
    }
}
