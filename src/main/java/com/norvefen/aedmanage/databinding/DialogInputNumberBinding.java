/*
 * Binds the dialog_input_number layout: a LinearLayout root with an EditText, et_number, an
 * ImageView, iv_scan, and a TextView, tv_confirm. inflate creates the tree from the layout
 * resource and passes it to bind. bind searches the tree for each id, and only when all three are
 * found does it return a binding that keeps them in final fields alongside the root.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogInputNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvConfirm;

  public DialogInputNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText etNumber,
      @NonNull ImageView ivScan, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.ivScan = ivScan;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added to parent only when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_input_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputNumberBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in a fixed order. For example, with et_number found and iv_scan
    // missing, id is set to R.id.iv_scan and tv_confirm is never searched for.
    missingId: {
      EditText etNumber = ViewBindings.findChildViewById(rootView, R.id.et_number);
      if (etNumber == null) {
        id = R.id.et_number;
        break missingId;
      }

      ImageView ivScan = ViewBindings.findChildViewById(rootView, R.id.iv_scan);
      if (ivScan == null) {
        id = R.id.iv_scan;
        break missingId;
      }

      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout, matching the rootView field
      // type.
      return new DialogInputNumberBinding((LinearLayout) rootView, etNumber, ivScan, tvConfirm);
    }
    // The message ends with the resource name of the first missing id and goes to
    // ExceptionThrower.throwException.
    ExceptionThrower.throwException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
