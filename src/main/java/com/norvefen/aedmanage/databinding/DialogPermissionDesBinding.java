/*
 * Holds typed references to the three required children of the dialog_permission_des layout, plus
 * its FrameLayout root. The inflate overloads build the tree and delegate to bind, which finds
 * ll_camera_des, tv_msg and tv_title in that order and constructs the binding once all are
 * present. If one is missing, the search ends there and its resource name goes into the error
 * message.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogPermissionDesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llCameraDes;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  public DialogPermissionDesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llCameraDes, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCameraDes = llCameraDes;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; adding the root to it is
    // a separate step taken when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionDesBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor with id still set to the missing view's ID.
    // If tv_msg is absent, tv_title is never looked up and tv_msg is the name reported.
    missingId: {
      id = R.id.ll_camera_des;
      LinearLayout llCameraDes = ViewBindings.findChildViewById(rootView, id);
      if (llCameraDes == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, matching the type getRoot
      // returns.
      return new DialogPermissionDesBinding((FrameLayout) rootView, llCameraDes, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached when throwNullPointer returns normally, leaving the caller with null instead of
    // a binding.
    return null;
  }
}
