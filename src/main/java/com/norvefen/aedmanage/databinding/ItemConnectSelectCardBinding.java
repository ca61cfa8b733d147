/*
 * Binds the item_connect_select_card layout, a FrameLayout root that also serves as the card and
 * holds a device image. inflate creates the tree and calls bind, which takes the card straight
 * from the root. bind then looks up the single image child. Because only one lookup can fail, any
 * failure message names iv_device.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ItemConnectSelectCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, since bind sets both from the one root.
   */
  @NonNull
  public final FrameLayout cardRoot;

  @NonNull
  public final ImageView ivDevice;

  public ItemConnectSelectCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardRoot, @NonNull ImageView ivDevice) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.ivDevice = ivDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until it is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params. The addView below
    // attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_connect_select_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectSelectCardBinding bind(@NonNull View rootView) {
    // Only one lookup is made, so when the block is left by a break this holds R.id.iv_device.
    int id;
    missingId: {
      // The root view itself is the card, so no lookup or null check is needed
      FrameLayout cardRoot = (FrameLayout) rootView;

      id = R.id.iv_device;
      // The search covers descendants only, which is why the card itself is taken from the root
      // above rather than looked up by id.
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      // The root is cast twice, once here and once above, and both casts need it to be a
      // FrameLayout.
      return new ItemConnectSelectCardBinding((FrameLayout) rootView, cardRoot, ivDevice);
    }
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
