/*
 * Binds the dialog_sos_connect_failed layout to typed fields for six TextViews under a
 * LinearLayout root: cancel, three reason lines, retry and title. inflate reads the layout and
 * hands the root to bind. bind searches for tv_cancel, tv_reason_1, tv_reason_2, tv_reason_3,
 * tv_retry and tv_title in that order, and creates the holder only when all six are found. On the
 * first missing id it passes a message naming that id to ExceptionThrower.throwException.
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

public final class DialogSosConnectFailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReason1;

  @NonNull
  public final TextView tvReason2;

  @NonNull
  public final TextView tvReason3;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  public DialogSosConnectFailedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvReason1, @NonNull TextView tvReason2,
      @NonNull TextView tvReason3, @NonNull TextView tvRetry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvReason1 = tvReason1;
    this.tvReason2 = tvReason2;
    this.tvReason3 = tvReason3;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSosConnectFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSosConnectFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies only layout params because attachToRoot is false, so the inflated
    // root comes back for bind; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_sos_connect_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSosConnectFailedBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups stop at the first null. For example, with the cancel view and all three
    // reason views found but tv_retry absent, the block exits with id set to R.id.tv_retry and
    // tv_title is never looked up.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_reason_1;
      TextView tvReason1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason1 == null) {
        break missingId;
      }

      id = R.id.tv_reason_2;
      TextView tvReason2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason2 == null) {
        break missingId;
      }

      id = R.id.tv_reason_3;
      TextView tvReason3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason3 == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six TextViews are non-null here; the root must be a LinearLayout for the cast to
      // succeed.
      return new DialogSosConnectFailedBinding((LinearLayout) rootView, tvCancel, tvReason1,
          tvReason2, tvReason3, tvRetry, tvTitle);
    }
    // getResourceName expands the failed id into its full resource name for the message; null is
    // returned only if throwException returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
