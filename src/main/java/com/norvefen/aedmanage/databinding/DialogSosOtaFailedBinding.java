/*
 * Binds the dialog_sos_ota_failed layout, a ConstraintLayout root with four TextViews, to typed
 * fields. inflate reads the layout and hands its root to bind. bind searches for tv_close,
 * tv_message, tv_title and tv_version in that order, and calls the constructor only when all four
 * are found. If any is missing, bind stops at it and sends a message with its resource name to
 * ExceptionThrower.throwException.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogSosOtaFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  public DialogSosOtaFailedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSosOtaFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSosOtaFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned for bind; parent only
    // provides layout params, and must be non-null when attachToParent is true because of the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_sos_ota_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSosOtaFailedBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block: if tv_close and tv_message exist but tv_title does
    // not, id stays R.id.tv_title and tv_version is not searched.
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, the type getRoot returns.
      return new DialogSosOtaFailedBinding((ConstraintLayout) rootView, tvClose, tvMessage, tvTitle,
          tvVersion);
    }
    // getResourceName converts the failed id into its full name for the message; null is returned
    // only if throwException does not throw.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
