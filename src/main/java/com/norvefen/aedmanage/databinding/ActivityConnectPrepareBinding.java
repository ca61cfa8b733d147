/*
 * Binds three child views of the activity_connect_prepare layout, an image and two text views, to
 * final fields under a LinearLayout root. inflate creates the tree and delegates to bind. bind
 * checks iv_devices, tip_2 and tv_next in that order and stops at the first id it cannot find.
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

import unnamed.ExceptionThrower;

public final class ActivityConnectPrepareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevices;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tvNext;

  public ActivityConnectPrepareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDevices, @NonNull TextView tip2, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivDevices = ivDevices;
    this.tip2 = tip2;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout parameters from that
    // parent without adding it. The add below is the only attach step.
    View root = inflater.inflate(R.layout.activity_connect_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectPrepareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_devices;
      // A null result means no view with this id exists under rootView, and the break skips the
      // remaining lookups.
      ImageView ivDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivDevices == null) {
        break missingId;
      }

      id = R.id.tip_2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityConnectPrepareBinding((LinearLayout) rootView, ivDevices, tip2, tvNext);
    }
    // id names the lookup that failed. A layout lacking only tip_2 therefore yields a message
    // ending in that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
