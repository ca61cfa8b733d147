/*
 * Binds the dialog_logoff_account layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. It holds five required children: the ImageView iv_icon, the LinearLayout
 * ll_content and the TextViews text_cancel, text_sure and text_title. inflate builds the tree and
 * always routes it through bind, which checks each id in turn and builds the binding only once all
 * five are found.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogLogoffAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textSure;

  @NonNull
  public final TextView textTitle;

  public DialogLogoffAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llContent, @NonNull TextView textCancel,
      @NonNull TextView textSure, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.textCancel = textCancel;
    this.textSure = textSure;
    this.textTitle = textTitle;
  }

  /**
   * The covariant ConstraintLayout return type narrows ViewBinding's View, so callers get the
   * root's real type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoffAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoffAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation, and the view is attached only by the
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logoff_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoffAccountBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups stop at the first miss. If iv_icon and ll_content exist but text_cancel
    // does not, id becomes R.id.text_cancel and text_sure and text_title are left unchecked.
    missingId: {
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }

      LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.ll_content);
      if (llContent == null) {
        id = R.id.ll_content;
        break missingId;
      }

      TextView textCancel = ViewBindings.findChildViewById(rootView, R.id.text_cancel);
      if (textCancel == null) {
        id = R.id.text_cancel;
        break missingId;
      }

      TextView textSure = ViewBindings.findChildViewById(rootView, R.id.text_sure);
      if (textSure == null) {
        id = R.id.text_sure;
        break missingId;
      }

      TextView textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (textTitle == null) {
        id = R.id.text_title;
        break missingId;
      }

      // Casts to ConstraintLayout, so the tree handed to bind must have a ConstraintLayout at its
      // root.
      return new DialogLogoffAccountBinding((ConstraintLayout) rootView, ivIcon, llContent,
          textCancel, textSure, textTitle);
    }
    // Reports the first missing id by its resource name through ExceptionThrower.throwException.
    ExceptionThrower.throwException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
