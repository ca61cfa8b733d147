/*
 * Binds the dialog_input_model layout: a LinearLayout root with an EditText, et_model_number, and
 * a TextView, tv_confirm. inflate builds the tree and forwards it to bind, which looks up both
 * children and wraps them with the root in a new binding.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogInputModelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etModelNumber;

  @NonNull
  public final TextView tvConfirm;

  public DialogInputModelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etModelNumber, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etModelNumber = etModelNumber;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation, which needs a
    // non-null parent; false leaves adding the view to the caller.
    View root = inflater.inflate(R.layout.dialog_input_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, so a missing et_model_number is reported before tv_confirm is
    // even searched for, and the labelled block exits with that id.
    missingId: {
      EditText etModelNumber = ViewBindings.findChildViewById(rootView, R.id.et_model_number);
      if (etModelNumber == null) {
        id = R.id.et_model_number;
        break missingId;
      }

      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      // Only reached when both views were found; the cast requires the root of the given tree to
      // be a LinearLayout.
      return new DialogInputModelBinding((LinearLayout) rootView, etModelNumber, tvConfirm);
    }
    // id holds whichever lookup failed, and its resource name is appended to the message passed to
    // ExceptionThrower.throwException.
    ExceptionThrower.throwException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
