/*
 * Binds the item_connect_device_card layout, whose root is the app's ConnectDeviceCardLayout, to
 * typed fields for a start-add label, a device image and a device name. The inflate overloads
 * create the tree and pass it to bind. bind finds the three children in a fixed order and names
 * the first one that is missing.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.view.widget.ConnectDeviceCardLayout;

import unnamed.ExceptionThrower;

public final class ItemConnectDeviceCardBinding implements ViewBinding {
  /**
   * Typed as ConnectDeviceCardLayout, so callers can use that class's own methods through getRoot
   * without a cast.
   */
  @NonNull
  public final ConnectDeviceCardLayout rootView;

  @NonNull
  public final TextView btnStartAdd;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDeviceName;

  public ItemConnectDeviceCardBinding(@NonNull ConnectDeviceCardLayout rootView,
      @NonNull TextView btnStartAdd, @NonNull ImageView ivDevice, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnStartAdd = btnStartAdd;
    this.ivDevice = ivDevice;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public ConnectDeviceCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card with no parent, so the caller adds it to a container and layout params apply
    // only from then on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because the inflater is not allowed to attach. The
    // explicit addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_connect_device_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectDeviceCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves the failing id here. A layout lacking
    // iv_device but having btn_start_add reports R.id.iv_device.
    int id;
    missingId: {
      id = R.id.btn_start_add;
      // Typed TextView even though the id reads as a button, so the layout's view must be a
      // TextView or a subclass, or the cast at this assignment throws ClassCastException.
      TextView btnStartAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAdd == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConnectDeviceCardLayout or a subclass; another
      // root class throws ClassCastException here.
      return new ItemConnectDeviceCardBinding((ConnectDeviceCardLayout) rootView, btnStartAdd,
          ivDevice, tvDeviceName);
    }
    // Reached only after a break. The message ends with the resource name of the id that failed.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
