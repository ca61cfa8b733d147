/*
 * Binds the bar code scan layout, whose only required child is the ImageView under iv_back, under
 * a FrameLayout root. inflate builds the tree from R.layout.activity_scan_bar_code and calls bind.
 * bind either constructs the instance or passes the missing id's resource name to
 * ExceptionThrower.raise.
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

public final class ActivityScanBarCodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  public ActivityScanBarCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityScanBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityScanBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. Attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_bar_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityScanBarCodeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block only routes a missing iv_back to the error path
    // below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityScanBarCodeBinding((FrameLayout) rootView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.raise("Missing required view with ID: ".concat(missingId));
    // Reached only if raise returns normally, and then both inflate and bind give null.
    return null;
  }
}
