/*
 * Binds the dialog_sos_ota_up_to_date layout to typed fields: a ConstraintLayout root with a close
 * label, a title and a version label. The inflate overloads create the tree and hand its root to
 * bind. bind resolves the three children in a fixed order and reports the first id that is
 * missing.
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

public final class DialogSosOtaUpToDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  public DialogSosOtaUpToDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSosOtaUpToDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSosOtaUpToDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params. The addView
    // below does the attaching, and with attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_sos_ota_up_to_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSosOtaUpToDateBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that a break leaves it on the id that failed. With tv_close
    // present and tv_title absent, it ends as R.id.tv_title.
    int id;
    missingId: {
      id = R.id.tv_close;
      // The search runs over the root's descendants, so a view with this id anywhere below the
      // root is accepted, and the first match found is the one used.
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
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

      // The root is cast without a check, so only a ConstraintLayout root, or a subclass, can be
      // bound.
      return new DialogSosOtaUpToDateBinding((ConstraintLayout) rootView, tvClose, tvTitle,
          tvVersion);
    }
    // The message names the failed id in package:type/entry form, taken from the resources of the
    // view being bound.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
