/*
 * Wraps the layout_check_card layout: a LinearLayout root and three TextViews with ids
 * tv_shelf_check_month, tv_shelf_check_small and tv_shelf_check_year. bind finds them in that
 * order, stopping at the first one absent. inflate is the entry point that creates the views
 * before calling bind.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class LayoutCheckCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvShelfCheckMonth;

  @NonNull
  public final TextView tvShelfCheckSmall;

  @NonNull
  public final TextView tvShelfCheckYear;

  /**
   * All three parameters are TextView, so swapped arguments would still compile; bind passes them
   * in month, small, year order to match.
   */
  public LayoutCheckCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShelfCheckMonth, @NonNull TextView tvShelfCheckSmall,
      @NonNull TextView tvShelfCheckYear) {
    this.rootView = rootView;
    this.tvShelfCheckMonth = tvShelfCheckMonth;
    this.tvShelfCheckSmall = tvShelfCheckSmall;
    this.tvShelfCheckYear = tvShelfCheckYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's layout params at this point.
    View root = inflater.inflate(R.layout.layout_check_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three checks share one shape: set id, look up, break on null. For example, if month is
      // found and small is missing, id equals R.id.tv_shelf_check_small and year is never checked.
      id = R.id.tv_shelf_check_month;
      TextView tvShelfCheckMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfCheckMonth == null) {
        break missingId;
      }

      id = R.id.tv_shelf_check_small;
      TextView tvShelfCheckSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfCheckSmall == null) {
        break missingId;
      }

      id = R.id.tv_shelf_check_year;
      TextView tvShelfCheckYear = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfCheckYear == null) {
        break missingId;
      }

      return new LayoutCheckCardBinding((LinearLayout) rootView, tvShelfCheckMonth,
          tvShelfCheckSmall, tvShelfCheckYear);
    }
    // The resource name of the stored id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
