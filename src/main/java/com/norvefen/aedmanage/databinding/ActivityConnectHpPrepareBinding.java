/*
 * Binds the connect_hp_prepare layout, a LinearLayout root with an ImageView and a TextView, to
 * typed fields; both inflate methods finish in bind, which finds the two children by id or reports
 * which one is missing.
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

public final class ActivityConnectHpPrepareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final TextView tvNext;

  public ActivityConnectHpPrepareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSample, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivSample = ivSample;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectHpPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectHpPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; a true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_connect_hp_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectHpPrepareBinding bind(@NonNull View rootView) {
    int id;
    // If iv_sample is absent, the block exits with id at R.id.iv_sample and tv_next is never
    // looked up.
    missingId: {
      id = R.id.iv_sample;
      ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityConnectHpPrepareBinding((LinearLayout) rootView, ivSample, tvNext);
    }
    // Builds the message from the resource name of id, the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
