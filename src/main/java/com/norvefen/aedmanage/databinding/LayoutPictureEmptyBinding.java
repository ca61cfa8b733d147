/*
 * Wraps layout_picture_empty, whose only bound view is its RelativeLayout root. inflate builds the
 * tree, optionally attaches it, and passes the root to bind. bind only checks for null and casts,
 * since there are no children to look up.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class LayoutPictureEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutPictureEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPictureEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent to resolve its layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPictureEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below if asked, so inflate
    // returns the root itself.
    View root = inflater.inflate(R.layout.layout_picture_empty, parent, false);
    // Calling with attachToParent true and a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPictureEmptyBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null root is checked at run time and reported as
    // "rootView".
    if (rootView == null) {
      ExceptionThrower.throwNullPointer("rootView");
      return null;
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new LayoutPictureEmptyBinding((RelativeLayout) rootView);
  }
}
