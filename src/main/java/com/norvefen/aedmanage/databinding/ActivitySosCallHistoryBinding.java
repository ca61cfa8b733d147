/*
 * Binds the activity_sos_call_history layout, whose root is a LinearLayout, to six typed child
 * views. These include a RecyclerView and a TextView under the id tv_empty. The inflate overloads
 * and bind work together: inflating yields the root, and bind finds every child by id in a fixed
 * order. bind reports the first missing id, or constructs the binding when all six are found.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivitySosCallHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Found and stored like any other view. Nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Both this view and rvHistory are always bound. The binding itself leaves their visibility as
   * the layout defines it.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views in the same positional order bind passes them, with no checks of its own.
   */
  public ActivitySosCallHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull RecyclerView rvHistory,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.rvHistory = rvHistory;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySosCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySosCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. parent, when non-null, only
    // supplies layout parameters unless attachToParent adds the root below, and that case requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sos_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_back, iv_filter, rv_history, title_bar, tv_empty and tv_title in that order. If
   * title_bar is missing, id stays at title_bar and the two text views are not searched.
   */
  public static ActivitySosCallHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivitySosCallHistoryBinding((LinearLayout) rootView, ivBack, ivFilter, rvHistory,
          titleBar, tvEmpty, tvTitle);
    }
    // Expands the failed id into a package:type/name string for the message passed to
    // ExceptionThrower.raise.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.raise("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
