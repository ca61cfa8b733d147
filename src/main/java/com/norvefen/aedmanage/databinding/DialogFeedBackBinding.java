/*
 * Binds the dialog_feed_back layout, whose LinearLayout root must contain three TextViews with ids
 * tv_close, tv_msg and tv_state. inflate creates the tree and always ends in bind. bind finds the
 * three views and reports the first absent one; otherwise it returns a binding whose final fields
 * give callers direct access to them.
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

public final class DialogFeedBackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvState;

  public DialogFeedBackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvMsg, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvMsg = tvMsg;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view joins parent only through
    // the explicit addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null records its id and breaks out. So with tv_msg absent, the
    // message names tv_msg even if tv_state is missing too.
    missingId: {
      TextView tvClose = ViewBindings.findChildViewById(rootView, R.id.tv_close);
      if (tvClose == null) {
        id = R.id.tv_close;
        break missingId;
      }

      TextView tvMsg = ViewBindings.findChildViewById(rootView, R.id.tv_msg);
      if (tvMsg == null) {
        id = R.id.tv_msg;
        break missingId;
      }

      TextView tvState = ViewBindings.findChildViewById(rootView, R.id.tv_state);
      if (tvState == null) {
        id = R.id.tv_state;
        break missingId;
      }

      // The root passed in is cast to LinearLayout, so bind must be given this layout's root view
      // and not one of its children.
      return new DialogFeedBackBinding((LinearLayout) rootView, tvClose, tvMsg, tvState);
    }
    // Appends the failed id's resource name to the message passed to
    // ExceptionThrower.throwException.
    ExceptionThrower.throwException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
