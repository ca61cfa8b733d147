/*
 * Binds toast_common, whose root is itself the TextView and has no children to look up. inflate
 * creates the view, optionally adds it to a parent, and passes it to bind. bind checks for null
 * and casts the root, so rootView is both the container and the text view.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ToastCommonBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ToastCommonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned TextView is detached and its layout_ attributes are not applied
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets inflate return the TextView itself instead
    // of the parent.
    View root = inflater.inflate(R.layout.toast_common, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCommonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced, so null is checked explicitly and reported as
    // "rootView".
    if (rootView == null) {
      ExceptionThrower.throwNullPointer("rootView");
      return null;
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new ToastCommonBinding((TextView) rootView);
  }
}
