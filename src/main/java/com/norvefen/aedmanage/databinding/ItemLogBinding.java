/*
 * Inflates or wraps the item_log layout and keeps typed references to its RelativeLayout root and
 * its single TextView. Callers get an instance from inflate, which calls bind, or from bind on a
 * view they already inflated. Either way, bind checks that the child exists before the constructor
 * runs.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ItemLogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvLog;

  /**
   * Stores the views as given without checking them; bind is the path that verifies them.
   */
  public ItemLogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLog) {
    this.rootView = rootView;
    this.tvLog = tvLog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params suited to
    // that parent. Parent must be non-null when attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      return new ItemLogBinding((RelativeLayout) rootView, tvLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
