/*
 * Binds the dialog_sos_ota_new_version layout to typed fields for cancel, notes, title and upgrade
 * TextViews under a ConstraintLayout root. Both inflate overloads read the layout and pass the
 * root to bind. bind finds tv_cancel, tv_notes, tv_title and tv_upgrade in that order, and creates
 * the holder only when every lookup succeeds. The first missing id is named to
 * ExceptionThrower.throwException instead.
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

public final class DialogSosOtaNewVersionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  public DialogSosOtaNewVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvNotes, @NonNull TextView tvTitle,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNotes = tvNotes;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSosOtaNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSosOtaNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when parent is
    // supplied; attaching is then manual, which requires a non-null parent if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_sos_ota_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSosOtaNewVersionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that view: with tv_cancel and tv_notes found
    // but tv_title missing, id is R.id.tv_title.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // All four TextViews are non-null here; the root must be a ConstraintLayout for the cast.
      return new DialogSosOtaNewVersionBinding((ConstraintLayout) rootView, tvCancel, tvNotes,
          tvTitle, tvUpgrade);
    }
    // The message includes the missing id's package:type/entry name; bind returns null only if
    // throwException returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
