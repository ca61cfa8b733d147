/*
 * Gives typed access to the views of layout_common_header_gray: a RelativeLayout root that doubles
 * as titleBar, plus ivBack, tvLog and tvTitle. The inflate overloads create the tree and call
 * bind. bind checks the children in the order iv_back, tv_log, tv_title and returns a binding only
 * when all three exist. The first id that is not found is reported through
 * ExceptionThrower.throwNullPointer with its resource name.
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

public final class LayoutCommonHeaderGrayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same reference as rootView: bind fills it from the root itself, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvTitle;

  public LayoutCommonHeaderGrayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout titleBar, @NonNull TextView tvLog,
      @NonNull TextView tvTitle) {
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
  public static LayoutCommonHeaderGrayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonHeaderGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params for that parent while
    // inflate still returns the root itself.
    View root = inflater.inflate(R.layout.layout_common_header_gray, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonHeaderGrayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id set to the id just tried, so the lookup order decides
    // which id is reported when several are absent.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout; this cast runs only
      // after ivBack was found.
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

      return new LayoutCommonHeaderGrayBinding((RelativeLayout) rootView, ivBack, titleBar, tvLog,
          tvTitle);
    }
    // For example, if tv_title alone is absent, id equals R.id.tv_title and getResourceName gives
    // its full resource name for the message.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // Only reached if throwNullPointer returns normally; the statement satisfies Java's need for a
    // return on this path.
    return null;
  }
}
