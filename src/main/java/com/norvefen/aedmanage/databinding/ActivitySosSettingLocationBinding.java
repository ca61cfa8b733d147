/*
 * Binds the activity_sos_setting_location layout: two text views, tv_address and tv_detail, found
 * under a LinearLayout root and held as final fields. inflate makes the root and passes it to
 * bind. bind returns the binding once both views are found, or reports the first absent id.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivitySosSettingLocationBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView tvAddress;
  public final TextView tvDetail;

  public ActivitySosSettingLocationBinding(LinearLayout rootView, TextView tvAddress,
      TextView tvDetail) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvDetail = tvDetail;
  }

  /**
   * tv_address is checked first; if it is absent, the message names tv_address regardless of
   * tv_detail.
   */
  public static ActivitySosSettingLocationBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      return new ActivitySosSettingLocationBinding((LinearLayout) rootView, tvAddress, tvDetail);
    }
    // id still holds the value set before the failing lookup, so getResourceName reports exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ActivitySosSettingLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sos_setting_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the LinearLayout that bind cast and stored.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySosSettingLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
