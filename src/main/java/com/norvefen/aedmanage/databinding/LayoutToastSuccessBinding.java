/*
 * Binds layout_toast_success: a LinearLayout root with ivIcon, textviewMsg and textviewTitle.
 * inflate builds the tree, optionally adds it to a parent, and calls bind. bind looks up iv_icon,
 * textview_msg and textview_title in that order and returns a binding only when all three exist.
 * The first missing id is reported by resource name through ExceptionThrower.throwNullPointer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class LayoutToastSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView textviewMsg;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Stores the given views without checks; bind is what guarantees they were found in the same
   * tree.
   */
  public LayoutToastSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView textviewMsg, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.textviewMsg = textviewMsg;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls through with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the toast's root. The parent is still passed
    // so the root's layout params match it.
    View root = inflater.inflate(R.layout.layout_toast_success, parent, false);
    // Attaching requires a non-null parent; a null one makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order matters for the message: if iv_icon and textview_title are both absent, only
    // iv_icon is reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.textview_msg;
      TextView textviewMsg = ViewBindings.findChildViewById(rootView, id);
      if (textviewMsg == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new LayoutToastSuccessBinding((LinearLayout) rootView, ivIcon, textviewMsg,
          textviewTitle);
    }
    // For example, with textview_msg absent, id holds R.id.textview_msg and its full resource name
    // ends the message.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // This return exists for Java's flow rules and yields null only if throwNullPointer returns.
    return null;
  }
}
