/*
 * Wraps the dialog_connect_confim layout, whose root is a LinearLayout with one required TextView,
 * tv_confirm. Callers can inflate a new tree through inflate, which always ends in bind. They can
 * also pass an existing tree straight to bind, and the binding then exposes the found view as a
 * final field.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogConnectConfimBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  public DialogConnectConfimBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectConfimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectConfimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here, but inflation is always unattached, so LayoutInflater can build
    // layout params from the parent without adding the view to it. Attaching happens separately
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_connect_confim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectConfimBinding bind(@NonNull View rootView) {
    TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
    if (tvConfirm == null) {
      // The message ends with the missing view's resource name as getResourceName reports it, and
      // is handed to ExceptionThrower.throwException.
      ExceptionThrower.throwException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_confirm)));
      return null;
    }

    return new DialogConnectConfimBinding((LinearLayout) rootView, tvConfirm);
  }
}
