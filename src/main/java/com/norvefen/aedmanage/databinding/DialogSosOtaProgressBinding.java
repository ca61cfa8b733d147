/*
 * Holds typed references to the views of the dialog_sos_ota_progress layout: a ConstraintLayout
 * root with a progress frame, a percent label, a title and a fill view. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each child by id, and if one is
 * absent it builds a message naming the first id it could not find. bind can also be called on a
 * root that was inflated somewhere else.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogSosOtaProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View rather than a specific widget, so callers reach only View methods on it,
   * such as size or visibility.
   */
  @NonNull
  public final View vProgressFill;

  public DialogSosOtaProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flProgress, @NonNull TextView tvPercent, @NonNull TextView tvTitle,
      @NonNull View vProgressFill) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
    this.vProgressFill = vProgressFill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSosOtaProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSosOtaProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params. Attaching happens
    // below and only on request, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sos_ota_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSosOtaProgressBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that came back null. If
    // fl_progress is found but tv_percent is not, id is R.id.tv_percent when the message is built.
    int id;
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_progress_fill;
      View vProgressFill = ViewBindings.findChildViewById(rootView, id);
      if (vProgressFill == null) {
        break missingId;
      }

      // The unchecked cast needs the layout's root to be a ConstraintLayout or a subclass of it;
      // any other root type fails here with a ClassCastException.
      return new DialogSosOtaProgressBinding((ConstraintLayout) rootView, flProgress, tvPercent,
          tvTitle, vProgressFill);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing percent label
    // yields a message ending in :id/tv_percent.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
