/*
 * Binds the activity_sos_home layout, whose root is a FrameLayout, to fourteen typed fields: four
 * images, two linear containers, the menu list and seven text views. bind looks each child up by
 * id in a fixed order and builds the object only when every one is found. The first missing id
 * ends the lookup and is turned into an error message. Both inflate forms route through bind, and
 * getRoot hands back the same FrameLayout that bind received.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivitySosHomeBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, typed as FrameLayout; getRoot returns it unchanged.
   */
  public final FrameLayout rootView;
  public final ImageView ivBack;
  public final ImageView ivBluetoothStatus;
  public final ImageView ivPersonal;
  public final ImageView ivProduct;
  public final LinearLayout llCardLoading;
  public final LinearLayout llConnectFailed;
  public final RecyclerView rvMenu;
  public final TextView tvCallHistory;
  public final TextView tvConnectFailedPrefix;
  public final TextView tvConnectFailedWhy;
  public final TextView tvDeviceName;
  public final TextView tvDeviceSn;
  public final TextView tvMoreInfo;
  public final TextView tvUnbind;

  /**
   * Stores the views exactly as given. No argument is checked here, so only bind guarantees the
   * fields are non-null.
   */
  public ActivitySosHomeBinding(FrameLayout rootView, ImageView ivBack,
      ImageView ivBluetoothStatus, ImageView ivPersonal, ImageView ivProduct,
      LinearLayout llCardLoading, LinearLayout llConnectFailed, RecyclerView rvMenu,
      TextView tvCallHistory, TextView tvConnectFailedPrefix, TextView tvConnectFailedWhy,
      TextView tvDeviceName, TextView tvDeviceSn, TextView tvMoreInfo, TextView tvUnbind) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBluetoothStatus = ivBluetoothStatus;
    this.ivPersonal = ivPersonal;
    this.ivProduct = ivProduct;
    this.llCardLoading = llCardLoading;
    this.llConnectFailed = llConnectFailed;
    this.rvMenu = rvMenu;
    this.tvCallHistory = tvCallHistory;
    this.tvConnectFailedPrefix = tvConnectFailedPrefix;
    this.tvConnectFailedWhy = tvConnectFailedWhy;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
    this.tvMoreInfo = tvMoreInfo;
    this.tvUnbind = tvUnbind;
  }

  /**
   * Runs fourteen lookups, one per field, each assigning id before the search so the shared
   * variable names the view being sought when a break happens. Example: if iv_back,
   * iv_bluetooth_status and iv_personal are found but iv_product is not, the block is left on the
   * fourth check with id equal to R.id.iv_product, and later views such as rv_menu are never
   * searched.
   */
  public static ActivitySosHomeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_call_history;
      TextView tvCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHistory == null) {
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

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the cast requires the root to
      // be a FrameLayout.
      return new ActivitySosHomeBinding((FrameLayout) rootView, ivBack, ivBluetoothStatus,
          ivPersonal, ivProduct, llCardLoading, llConnectFailed, rvMenu, tvCallHistory,
          tvConnectFailedPrefix, tvConnectFailedWhy, tvDeviceName, tvDeviceSn, tvMoreInfo, tvUnbind);
    }
    // Only the path out of the labeled block reaches here, with id holding the first absent view;
    // the message appends its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Inflates with attachToParent false so the inflater can still read the parent's layout params,
   * then attaches the root manually when asked. attachToParent true with a null parent fails at
   * addView.
   */
  public static ActivitySosHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sos_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and gets no layout params from a container.
   */
  public static ActivitySosHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
