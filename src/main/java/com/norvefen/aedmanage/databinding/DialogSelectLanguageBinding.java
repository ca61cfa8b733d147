/*
 * Binds the dialog_select_language layout: a LinearLayout root with an iv_close icon and a
 * RecyclerView. inflate creates the views and hands the root to bind, which requires iv_close and
 * then rv_language before building the binding. The first child found missing is reported by its
 * resource name.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogSelectLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the list view is bound here; its adapter and layout manager are never set in this class
   * and are left to callers.
   */
  @NonNull
  public final RecyclerView rvLanguage;

  public DialogSelectLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it joins parent only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a missing rv_language leaves id at R.id.rv_language,
    // while a missing iv_close stops the search before rv_language is tried.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root element has that type; any other type
      // throws ClassCastException.
      return new DialogSelectLanguageBinding((LinearLayout) rootView, ivClose, rvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reachable when throwNullPointer returns normally, so callers then receive null.
    return null;
  }
}
