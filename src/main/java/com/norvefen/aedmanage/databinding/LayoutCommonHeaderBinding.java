/*
 * Holds typed references to the views of the layout_common_header layout: a RelativeLayout root
 * that also serves as titleBar, the ImageView ivBack and the TextViews tvLog and tvTitle. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up each child by id
 * in a fixed order and creates an instance only when every lookup succeeds. Otherwise it passes
 * the resource name of the first missing id to ExceptionThrower.throwNullPointer.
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

public final class LayoutCommonHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to it rather than
   * looking it up by id.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvTitle;

  public LayoutCommonHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvLog, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvLog = tvLog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are made for it. attachToRoot is false
    // so that inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_common_header, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById returns null when no descendant carries the id, which sends control to
      // the error path after the block.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Cast, not a lookup: a root that is not a RelativeLayout throws ClassCastException here,
      // before tvLog is checked.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCommonHeaderBinding((RelativeLayout) rootView, ivBack, titleBar, tvLog,
          tvTitle);
    }
    // id still holds the last id tried, so the message names the first gap. For example, if
    // iv_back is found but tv_log is not, getResourceName(R.id.tv_log) is appended.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // Java needs a return after the call because it can't see that control stops there; null comes
    // back only if throwNullPointer returns normally.
    return null;
  }
}
