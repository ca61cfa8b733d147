/*
 * Binds the activity_sos_medic_phone layout: the phone row container and its text view are found
 * by id under the LinearLayout root and exposed as final fields. inflate inflates the layout,
 * optionally attaches it, then hands the root to bind. bind either returns the full binding or
 * reports the first absent id.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivitySosMedicPhoneBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final RelativeLayout rlPhone;
  public final TextView tvPhone;

  public ActivitySosMedicPhoneBinding(LinearLayout rootView, RelativeLayout rlPhone,
      TextView tvPhone) {
    this.rootView = rootView;
    this.rlPhone = rlPhone;
    this.tvPhone = tvPhone;
  }

  /**
   * Searches rl_phone first, then tv_phone. If rl_phone is absent, tv_phone is never looked up and
   * the message names rl_phone.
   */
  public static ActivitySosMedicPhoneBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivitySosMedicPhoneBinding((LinearLayout) rootView, rlPhone, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ActivitySosMedicPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from that parent without
    // adding it; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_sos_medic_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySosMedicPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
