/*
 * Wraps the layout_home_card layout: a RelativeLayout root holding the ImageViews ivDot and ivIcon
 * and the TextViews tvMenu and tvStatus. inflate creates the tree, optionally adds it to a parent,
 * then calls bind. bind resolves the four children by id one after another, and returns a binding
 * only when none is null. The id of the first absent view is turned into its resource name and
 * handed to ExceptionThrower.throwNullPointer.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class LayoutHomeCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvStatus;

  /**
   * Takes the views as already resolved and does no validation; callers normally go through bind.
   */
  public LayoutHomeCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivIcon, @NonNull TextView tvMenu, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivIcon = ivIcon;
    this.tvMenu = tvMenu;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root comes back unattached and its layout_ attributes are
    // not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card's root. The parent is still passed so
    // the root's layout params suit that parent.
    View root = inflater.inflate(R.layout.layout_home_card, parent, false);
    // Adds the root only on request; parent must then be non-null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four checks in the order iv_dot, iv_icon, tv_menu, tv_status. If both tv_menu and tv_status
    // are absent, only tv_menu is reported, since the block is left at the first failure.
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four
      // children were found.
      return new LayoutHomeCardBinding((RelativeLayout) rootView, ivDot, ivIcon, tvMenu, tvStatus);
    }
    // The message ends with the full resource name of id, for example the name of R.id.iv_icon
    // when iv_dot was found but iv_icon was not.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // Java requires this return; it runs only if throwNullPointer returns without throwing.
    return null;
  }
}
