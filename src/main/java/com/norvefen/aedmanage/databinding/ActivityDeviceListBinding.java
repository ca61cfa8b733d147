/*
 * Binds eight views of the activity_device_list layout, under a ConstraintLayout root, to final
 * fields. They are a FrameLayout, a nested ConstraintLayout, two image views, a LinearLayout, a
 * RecyclerView, a SwipeRefreshLayout and a text view. inflate builds the tree and calls bind. bind
 * looks up each id in declaration order, stops at the first absent one and reports its resource
 * name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivityDeviceListBinding implements ViewBinding {
  /**
   * Unlike the other files here, the root is typed ConstraintLayout. bind casts the passed view to
   * that type, so it must be the layout's top element.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout connectBtn;

  /**
   * Also a ConstraintLayout, but this is a child found by id and is distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout headerBar;

  @NonNull
  public final ImageView ivConnectShadow;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final LinearLayout llListLoading;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTitle;

  public ActivityDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout connectBtn, @NonNull ConstraintLayout headerBar,
      @NonNull ImageView ivConnectShadow, @NonNull ImageView ivPersonal,
      @NonNull LinearLayout llListLoading, @NonNull RecyclerView rvDevices,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.headerBar = headerBar;
    this.ivConnectShadow = ivConnectShadow;
    this.ivPersonal = ivPersonal;
    this.llListLoading = llListLoading;
    this.rvDevices = rvDevices;
    this.swipeRefresh = swipeRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only. Attaching is left to addView, so it
    // happens once and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.connect_btn;
      FrameLayout connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.header_bar;
      // Searched under rootView like the rest. Nesting depth in the layout does not matter, only
      // that the id exists somewhere below the root.
      ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.iv_connect_shadow;
      ImageView ivConnectShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectShadow == null) {
        break missingId;
      }

      id = R.id.iv_personal;
      ImageView ivPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonal == null) {
        break missingId;
      }

      id = R.id.ll_list_loading;
      LinearLayout llListLoading = ViewBindings.findChildViewById(rootView, id);
      if (llListLoading == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // Swapping two views of the same type, such as ivConnectShadow and ivPersonal, would still
      // compile.
      return new ActivityDeviceListBinding((ConstraintLayout) rootView, connectBtn, headerBar,
          ivConnectShadow, ivPersonal, llListLoading, rvDevices, swipeRefresh, tvTitle);
    }
    // id is whichever lookup failed. If only swipe_refresh is missing, the message names that
    // entry even though the six earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
