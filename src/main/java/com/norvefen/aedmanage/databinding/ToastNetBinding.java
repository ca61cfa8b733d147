/*
 * Binds toast_net, exposing only its LinearLayout root, since no child views are bound. The
 * inflate overloads create the tree, optionally attach it to a parent, and call bind. bind checks
 * the root for null and casts it to LinearLayout.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ToastNetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ToastNetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent to resolve its layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot false makes inflate return the root
    // itself.
    View root = inflater.inflate(R.layout.toast_net, parent, false);
    // attachToParent true with a null parent makes addView fail with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastNetBinding bind(@NonNull View rootView) {
    // A null root is caught at run time despite @NonNull and reported to ExceptionThrower as
    // "rootView".
    if (rootView == null) {
      ExceptionThrower.throwNullPointer("rootView");
      return null;
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ToastNetBinding((LinearLayout) rootView);
  }
}
