/*
 * Binds the connect_home layout, a ConstraintLayout root with a FrameLayout connect control, two
 * ImageViews, a feedback LinearLayout and a title TextView, to typed fields. Both inflate methods
 * end in bind, which looks up each child by id in a fixed order and either returns the binding or
 * reports the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivityConnectHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout connectBtn;

  @NonNull
  public final ImageView ivDevices;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final TextView title;

  public ActivityConnectHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout connectBtn, @NonNull ImageView ivDevices, @NonNull ImageView ivMy,
      @NonNull LinearLayout llFeedback, @NonNull TextView title) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.ivDevices = ivDevices;
    this.ivMy = ivMy;
    this.llFeedback = llFeedback;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root, not parent; a given parent only
    // sets layout params.
    View root = inflater.inflate(R.layout.activity_connect_home, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectHomeBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id left at its value; the order here decides
    // which id is named, so with both iv_my and title absent only iv_my is reported.
    missingId: {
      id = R.id.connect_btn;
      FrameLayout connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.iv_devices;
      ImageView ivDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivDevices == null) {
        break missingId;
      }

      id = R.id.iv_my;
      ImageView ivMy = ViewBindings.findChildViewById(rootView, id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, the root is cast to ConstraintLayout, which the
      // layout's top element must be.
      return new ActivityConnectHomeBinding((ConstraintLayout) rootView, connectBtn, ivDevices,
          ivMy, llFeedback, title);
    }
    // Turns the last id into a package:id/name string for the message handed to
    // ExceptionThrower.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
