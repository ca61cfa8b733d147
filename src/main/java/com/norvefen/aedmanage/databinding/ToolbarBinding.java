/*
 * Binds the toolbar layout, whose root is an androidx Toolbar holding the ImageView
 * imageviewCustomer and the TextView textTitle. inflate builds the tree and passes the root to
 * bind. bind looks up the two children in order and then reuses the root as the toolbar field. It
 * returns a binding only when both children are found. Otherwise it reports the first missing id's
 * resource name via ExceptionThrower.throwNullPointer.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageView imageviewCustomer;

  @NonNull
  public final TextView textTitle;

  /**
   * Same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final Toolbar toolbar;

  public ToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView imageviewCustomer,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageviewCustomer = imageviewCustomer;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the toolbar is returned detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; not attaching here keeps inflate's result as the
    // Toolbar rather than the parent.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If imageview_customer is missing, text_title is never checked and the error names
    // imageview_customer.
    missingId: {
      id = R.id.imageview_customer;
      ImageView imageviewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCustomer == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is not looked up by id. A root that is not a Toolbar throws ClassCastException
      // here, after both children were found.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarBinding((Toolbar) rootView, imageviewCustomer, textTitle, toolbar);
    }
    // For example, when only text_title is absent, id holds R.id.text_title and getResourceName
    // supplies its full name for the message.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // Java requires a return here; null is returned only if throwNullPointer returns normally.
    return null;
  }
}
