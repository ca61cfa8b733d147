/*
 * Binds the item_device_card layout: a ConstraintLayout root holding three images and three text
 * labels, for the device, its sn and its type. The inflate overloads create the tree and pass the
 * root to bind. bind looks up six children in a fixed order and stops at the first absent one, so
 * the message always names the earliest missing id in that order.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ItemDeviceCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  /**
   * ivSn and tvSn are separate views, an image and a text, resolved from the ids iv_sn and tv_sn.
   */
  @NonNull
  public final ImageView ivSn;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvType;

  public ItemDeviceCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDevice,
      @NonNull ImageView ivSn, @NonNull ImageView ivType, @NonNull TextView tvName,
      @NonNull TextView tvSn, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivSn = ivSn;
    this.ivType = ivType;
    this.tvName = tvName;
    this.tvSn = tvSn;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card's layout_ attributes wait until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only yields layout params.
    // Attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceCardBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup. If both iv_sn and tv_sn are missing, the loop
    // breaks at iv_sn first, so the message names iv_sn.
    int id;
    missingId: {
      id = R.id.iv_device;
      // The generic lookup casts to ImageView at this assignment, so a view of another class under
      // this id throws ClassCastException here and never reaches the null check.
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_sn;
      ImageView ivSn = ViewBindings.findChildViewById(rootView, id);
      if (ivSn == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The text lookups start only after all three image lookups succeed; a missing image ends
      // bind before any label is searched.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: three images, then three labels. The root
      // must be a ConstraintLayout for the cast to succeed.
      return new ItemDeviceCardBinding((ConstraintLayout) rootView, ivDevice, ivSn, ivType, tvName,
          tvSn, tvType);
    }
    // Reached only by a break, with id still set to the first lookup that came back null.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
