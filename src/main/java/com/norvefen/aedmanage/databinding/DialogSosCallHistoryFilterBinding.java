/*
 * Binds the dialog_sos_call_history_filter layout, a LinearLayout holding three TextViews, to
 * typed fields. inflate reads the layout and passes its root to bind. bind finds tv_all,
 * tv_contact and tv_medic under the root in that order, and calls the constructor only when all
 * three are present. The first missing id is reported by resource name through
 * ExceptionThrower.throwException.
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

public final class DialogSosCallHistoryFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvMedic;

  public DialogSosCallHistoryFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvContact, @NonNull TextView tvMedic) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvContact = tvContact;
    this.tvMedic = tvMedic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSosCallHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSosCallHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when parent is given;
    // attaching is then done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sos_call_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSosCallHistoryFilterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set: if tv_all is present but tv_contact is
    // missing, id is R.id.tv_contact and tv_medic is never searched.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_medic;
      TextView tvMedic = ViewBindings.findChildViewById(rootView, id);
      if (tvMedic == null) {
        break missingId;
      }

      // Cast requires a LinearLayout root.
      return new DialogSosCallHistoryFilterBinding((LinearLayout) rootView, tvAll, tvContact,
          tvMedic);
    }
    // throwException receives the missing id's package:type/entry name; bind returns null only if
    // that call returns.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
