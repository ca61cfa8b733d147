/*
 * Gives typed access to the dialog_user_privace layout: a LinearLayout root holding a content text
 * and two TextViews named for cancel and confirm. Inflation and binding are split. The inflate
 * overloads only create the tree, and bind alone finds the children. A missing child stops bind at
 * the first id it lacks, and that id is named in the message.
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

public final class DialogUserPrivaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView tvContent;

  public DialogUserPrivaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPrivaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout_ attributes stay unresolved until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPrivaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent is used only for layout params.
    // Attaching is done by addView, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_privace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPrivaceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure message names the exact missing view. A layout
    // lacking only confirm_button ends here with R.id.confirm_button.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById is generic, so the result is cast to TextView at this assignment. A view
      // of an unrelated class with this id would fail here with ClassCastException, not at the
      // null check.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout or one
      // of its subclasses.
      return new DialogUserPrivaceBinding((LinearLayout) rootView, cancelButton, confirmButton,
          tvContent);
    }
    // Reached only by a break. The message is the fixed prefix followed by the resource name of
    // the id that failed.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
