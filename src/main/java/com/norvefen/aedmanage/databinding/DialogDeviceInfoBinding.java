/*
 * Binds the dialog_device_info layout: a LinearLayout root with fourteen required child views (one
 * ProgressBar, two ImageViews, one LinearLayout and ten TextViews). inflate creates the tree from
 * the layout resource and hands it to bind, and bind can also wrap a tree that already exists.
 * Either way, each child is looked up once and the resulting binding holds them in final fields.
 * Only bind checks that the tree is usable, so any change to the layout's ids must be matched
 * here.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar batteryProgress;

  @NonNull
  public final ImageView ivBatteryWarn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final TextView tvBatteryProgress;

  @NonNull
  public final TextView tvChargeTip;

  @NonNull
  public final TextView tvDeviceBatteryLevel;

  @NonNull
  public final TextView tvDeviceBatteryStatus;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceNo;

  @NonNull
  public final TextView tvDeviceProductionDate;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvDeviceWarranty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as given, with no checks. bind is the path that guarantees each
   * argument was actually found, so calling this directly skips that guarantee.
   */
  public DialogDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar batteryProgress, @NonNull ImageView ivBatteryWarn,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBattery,
      @NonNull TextView tvBatteryProgress, @NonNull TextView tvChargeTip,
      @NonNull TextView tvDeviceBatteryLevel, @NonNull TextView tvDeviceBatteryStatus,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvDeviceNo,
      @NonNull TextView tvDeviceProductionDate, @NonNull TextView tvDeviceVersion,
      @NonNull TextView tvDeviceWarranty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.batteryProgress = batteryProgress;
    this.ivBatteryWarn = ivBatteryWarn;
    this.ivClose = ivClose;
    this.llBattery = llBattery;
    this.tvBatteryProgress = tvBatteryProgress;
    this.tvChargeTip = tvChargeTip;
    this.tvDeviceBatteryLevel = tvDeviceBatteryLevel;
    this.tvDeviceBatteryStatus = tvDeviceBatteryStatus;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceNo = tvDeviceNo;
    this.tvDeviceProductionDate = tvDeviceProductionDate;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvDeviceWarranty = tvDeviceWarranty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater apply the parent's layout params
    // without adding the view. Attachment is done just below, which is why attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the first child that was not found. Every break below assigns it first,
    // which is what lets Java accept its use after the block.
    int id;
    // Lookups run in the order of the constructor's parameters and stop at the first null, so only
    // one missing view is reported even when several are absent. For example, if battery_progress
    // and iv_battery_warn exist but iv_close does not, the block breaks with id = R.id.iv_close
    // and the remaining eleven lookups never run.
    missingId: {
      ProgressBar batteryProgress = ViewBindings.findChildViewById(rootView, R.id.battery_progress);
      if (batteryProgress == null) {
        id = R.id.battery_progress;
        break missingId;
      }

      ImageView ivBatteryWarn = ViewBindings.findChildViewById(rootView, R.id.iv_battery_warn);
      if (ivBatteryWarn == null) {
        id = R.id.iv_battery_warn;
        break missingId;
      }

      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, R.id.ll_battery);
      if (llBattery == null) {
        id = R.id.ll_battery;
        break missingId;
      }

      TextView tvBatteryProgress = ViewBindings.findChildViewById(rootView, R.id.tv_battery_progress);
      if (tvBatteryProgress == null) {
        id = R.id.tv_battery_progress;
        break missingId;
      }

      TextView tvChargeTip = ViewBindings.findChildViewById(rootView, R.id.tv_charge_tip);
      if (tvChargeTip == null) {
        id = R.id.tv_charge_tip;
        break missingId;
      }

      TextView tvDeviceBatteryLevel = ViewBindings.findChildViewById(rootView, R.id.tv_device_battery_level);
      if (tvDeviceBatteryLevel == null) {
        id = R.id.tv_device_battery_level;
        break missingId;
      }

      TextView tvDeviceBatteryStatus = ViewBindings.findChildViewById(rootView, R.id.tv_device_battery_status);
      if (tvDeviceBatteryStatus == null) {
        id = R.id.tv_device_battery_status;
        break missingId;
      }

      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, R.id.tv_device_model);
      if (tvDeviceModel == null) {
        id = R.id.tv_device_model;
        break missingId;
      }

      TextView tvDeviceNo = ViewBindings.findChildViewById(rootView, R.id.tv_device_no);
      if (tvDeviceNo == null) {
        id = R.id.tv_device_no;
        break missingId;
      }

      TextView tvDeviceProductionDate = ViewBindings.findChildViewById(rootView, R.id.tv_device_production_date);
      if (tvDeviceProductionDate == null) {
        id = R.id.tv_device_production_date;
        break missingId;
      }

      TextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, R.id.tv_device_version);
      if (tvDeviceVersion == null) {
        id = R.id.tv_device_version;
        break missingId;
      }

      TextView tvDeviceWarranty = ViewBindings.findChildViewById(rootView, R.id.tv_device_warranty);
      if (tvDeviceWarranty == null) {
        id = R.id.tv_device_warranty;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the given root to be a
      // LinearLayout, so binding a tree with a different root type fails here with a
      // ClassCastException.
      return new DialogDeviceInfoBinding((LinearLayout) rootView, batteryProgress, ivBatteryWarn,
          ivClose, llBattery, tvBatteryProgress, tvChargeTip, tvDeviceBatteryLevel,
          tvDeviceBatteryStatus, tvDeviceModel, tvDeviceNo, tvDeviceProductionDate, tvDeviceVersion,
          tvDeviceWarranty, tvTitle);
    }
    // Builds the message from the missing id's full name in the package:type/entry form that
    // getResourceName returns, ending in id/iv_close for the case above, and hands it to
    // ExceptionThrower.throwException.
    ExceptionThrower.throwException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
