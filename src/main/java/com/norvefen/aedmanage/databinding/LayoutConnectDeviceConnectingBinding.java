/*
 * Binds the layout_connect_device_connecting layout, whose LinearLayout root contains three
 * ImageViews: ivConnectDevice, ivConnecting and ivPhone. inflate builds the tree from the layout
 * resource and forwards the root to bind. bind finds each image by id in a fixed order and
 * constructs the binding only when all three are present. A missing one stops the search and its
 * resource name goes to ExceptionThrower.throwNullPointer.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class LayoutConnectDeviceConnectingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivConnectDevice;

  @NonNull
  public final ImageView ivConnecting;

  @NonNull
  public final ImageView ivPhone;

  /**
   * Stores the views as given with no checks; bind is the path that ties them to ids within one
   * inflated tree.
   */
  public LayoutConnectDeviceConnectingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConnectDevice, @NonNull ImageView ivConnecting,
      @NonNull ImageView ivPhone) {
    this.rootView = rootView;
    this.ivConnectDevice = ivConnectDevice;
    this.ivConnecting = ivConnecting;
    this.ivPhone = ivPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller gets a detached view and
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding happens below, so inflate
    // returns the root rather than the parent.
    View root = inflater.inflate(R.layout.layout_connect_device_connecting, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectDeviceConnectingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run as iv_connect_device, iv_connecting, iv_phone; the id assigned just before a
    // failed lookup is the one reported.
    missingId: {
      id = R.id.iv_connect_device;
      ImageView ivConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectDevice == null) {
        break missingId;
      }

      id = R.id.iv_connecting;
      ImageView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root other than a LinearLayout throws
      // ClassCastException.
      return new LayoutConnectDeviceConnectingBinding((LinearLayout) rootView, ivConnectDevice,
          ivConnecting, ivPhone);
    }
    // For example, with iv_connecting absent, id is R.id.iv_connecting and getResourceName turns
    // it into the full name appended to the message.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // A required return that yields null only if throwNullPointer comes back normally.
    return null;
  }
}
