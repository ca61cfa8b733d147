/*
 * Binds the item_issue_cat layout, a FrameLayout root holding a CheckBox and a name label. The
 * inflate overloads create the tree and pass the root to bind. bind looks up checkbox and then
 * tv_name, and names the first one that is missing.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ItemIssueCatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvName;

  public ItemIssueCatBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params are set only once the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params because attaching is done by addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_issue_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueCatBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If neither child exists, it stays at R.id.checkbox,
    // because the break happens before tv_name is searched.
    int id;
    missingId: {
      id = R.id.checkbox;
      // The generic lookup casts to CheckBox here, so a plain view of another class under this id
      // throws ClassCastException.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Needs the layout's root to be a FrameLayout, through an unchecked cast.
      return new ItemIssueCatBinding((FrameLayout) rootView, checkbox, tvName);
    }
    // Reached only by a break. The message ends with the resource name of the id that was not
    // found.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
