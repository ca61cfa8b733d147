/*
 * Binds the dialog_sos_device_info layout to typed fields, including the app's SosBatteryView and
 * SosSignalView widgets alongside a close icon and two TextViews. inflate reads the layout and
 * passes its root to bind. bind looks up battery_view, iv_close, signal_view, tv_battery_unknown
 * and tv_model in that order. It builds the holder, with a LinearLayout root, only if every lookup
 * succeeds, and otherwise reports the first missing id through ExceptionThrower.throwException.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.view.widget.SosBatteryView;
import com.norvefen.aedmanage.view.widget.SosSignalView;

import unnamed.ExceptionThrower;

public final class DialogSosDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SosBatteryView batteryView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SosSignalView signalView;

  @NonNull
  public final TextView tvBatteryUnknown;

  @NonNull
  public final TextView tvModel;

  public DialogSosDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SosBatteryView batteryView, @NonNull ImageView ivClose,
      @NonNull SosSignalView signalView, @NonNull TextView tvBatteryUnknown,
      @NonNull TextView tvModel) {
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.ivClose = ivClose;
    this.signalView = signalView;
    this.tvBatteryUnknown = tvBatteryUnknown;
    this.tvModel = tvModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSosDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSosDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root rather than parent; parent
    // only contributes layout params, and the manual addView requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sos_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSosDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break names the view that failed: with battery_view
    // present but iv_close missing, id is R.id.iv_close.
    missingId: {
      id = R.id.battery_view;
      // findChildViewById returns a generic type that is cast on assignment, so the view under
      // battery_view must be a SosBatteryView or a ClassCastException results here.
      SosBatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.signal_view;
      // The same cast on assignment applies here: the view under signal_view must be a
      // SosSignalView.
      SosSignalView signalView = ViewBindings.findChildViewById(rootView, id);
      if (signalView == null) {
        break missingId;
      }

      id = R.id.tv_battery_unknown;
      TextView tvBatteryUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryUnknown == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      // Reached only with all five children found; the root must be a LinearLayout.
      return new DialogSosDeviceInfoBinding((LinearLayout) rootView, batteryView, ivClose,
          signalView, tvBatteryUnknown, tvModel);
    }
    // The message uses the failed id's package:type/entry name; bind returns null only if
    // throwException returns.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
