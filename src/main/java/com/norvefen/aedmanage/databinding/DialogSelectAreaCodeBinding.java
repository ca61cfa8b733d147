/*
 * Binds the dialog_select_area_code layout: a LinearLayout root holding an iv_close icon and a
 * RecyclerView. inflate builds the tree and calls bind, which looks up iv_close before
 * rv_area_code and then constructs the binding. If either child is missing, the result is a
 * message carrying its resource name.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogSelectAreaCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the RecyclerView itself is bound; nothing here sets an adapter or layout manager, so that
   * is left to callers.
   */
  @NonNull
  public final RecyclerView rvAreaCode;

  public DialogSelectAreaCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvAreaCode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvAreaCode = rvAreaCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root matching layout params while leaving
    // attachment to the check below.
    View root = inflater.inflate(R.layout.dialog_select_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSelectAreaCodeBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, iv_close is reported, because it is checked first and the
    // break skips the second lookup.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_area_code;
      RecyclerView rvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (rvAreaCode == null) {
        break missingId;
      }

      // The LinearLayout cast relies on the layout's root element; another root type throws here.
      return new DialogSelectAreaCodeBinding((LinearLayout) rootView, ivClose, rvAreaCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns, in which case the caller gets null.
    return null;
  }
}
