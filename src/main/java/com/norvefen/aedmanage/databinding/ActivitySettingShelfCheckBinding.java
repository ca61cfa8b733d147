/*
 * Binds the activity_setting_shelf_check layout: a root LinearLayout, four RelativeLayout rows,
 * one ConstraintLayout and six TextViews, all reached as final fields. Either inflate overload
 * ends in bind, which queries the eleven child ids in a fixed order. It constructs the binding
 * only after every query returns a view. On the first null result it converts that id to its
 * resource name and passes a message to ExceptionThrower.throwWithMessage. The object keeps only
 * these view references.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivitySettingShelfCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout rlMonthShelfCheck;

  @NonNull
  public final RelativeLayout rlShortShelfCheck;

  @NonNull
  public final RelativeLayout rlShortShelfCheckDate;

  @NonNull
  public final RelativeLayout rlShortShelfCheckTime;

  /**
   * Typed ConstraintLayout, unlike the four RelativeLayout fields, so the view under
   * rl_year_shelf_check must be a ConstraintLayout or subclass, or bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlYearShelfCheck;

  @NonNull
  public final TextView tvMonthShelfCheck;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShortShelfCheck;

  @NonNull
  public final TextView tvShortShelfCheckDate;

  @NonNull
  public final TextView tvShortShelfCheckTime;

  @NonNull
  public final TextView tvYearShelfCheck;

  /**
   * Stores the references unchecked; bind supplies them only once each of the eleven lookups has
   * returned non-null.
   */
  public ActivitySettingShelfCheckBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout rlMonthShelfCheck, @NonNull RelativeLayout rlShortShelfCheck,
      @NonNull RelativeLayout rlShortShelfCheckDate, @NonNull RelativeLayout rlShortShelfCheckTime,
      @NonNull ConstraintLayout rlYearShelfCheck, @NonNull TextView tvMonthShelfCheck,
      @NonNull TextView tvSave, @NonNull TextView tvShortShelfCheck,
      @NonNull TextView tvShortShelfCheckDate, @NonNull TextView tvShortShelfCheckTime,
      @NonNull TextView tvYearShelfCheck) {
    this.root = root;
    this.rlMonthShelfCheck = rlMonthShelfCheck;
    this.rlShortShelfCheck = rlShortShelfCheck;
    this.rlShortShelfCheckDate = rlShortShelfCheckDate;
    this.rlShortShelfCheckTime = rlShortShelfCheckTime;
    this.rlYearShelfCheck = rlYearShelfCheck;
    this.tvMonthShelfCheck = tvMonthShelfCheck;
    this.tvSave = tvSave;
    this.tvShortShelfCheck = tvShortShelfCheck;
    this.tvShortShelfCheckDate = tvShortShelfCheckDate;
    this.tvShortShelfCheckTime = tvShortShelfCheckTime;
    this.tvYearShelfCheck = tvYearShelfCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object bind received as rootView, so it is the top of the inflated layout.
    return root;
  }

  @Nullable
  public static ActivitySettingShelfCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ActivitySettingShelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so inflate returns the layout root itself; attaching, if
    // requested, happens in the separate addView step below.
    View root = inflater.inflate(R.layout.activity_setting_shelf_check, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ActivitySettingShelfCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the error path after it; because id is
    // reassigned just before every lookup, it names the first missing view in this order.
    missingId: {
      id = R.id.rl_month_shelf_check;
      // Only descendants of rootView are searched, and a view with another class raises a cast
      // error at the assignment rather than yielding null.
      RelativeLayout rlMonthShelfCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthShelfCheck == null) {
        break missingId;
      }

      id = R.id.rl_short_shelf_check;
      RelativeLayout rlShortShelfCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlShortShelfCheck == null) {
        break missingId;
      }

      id = R.id.rl_short_shelf_check_date;
      RelativeLayout rlShortShelfCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (rlShortShelfCheckDate == null) {
        break missingId;
      }

      id = R.id.rl_short_shelf_check_time;
      RelativeLayout rlShortShelfCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (rlShortShelfCheckTime == null) {
        break missingId;
      }

      id = R.id.rl_year_shelf_check;
      // Checked like the RelativeLayout rows; a RelativeLayout here would not match the
      // ConstraintLayout type and fails at the assignment, not at this null check.
      ConstraintLayout rlYearShelfCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlYearShelfCheck == null) {
        break missingId;
      }

      id = R.id.tv_month_shelf_check;
      TextView tvMonthShelfCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthShelfCheck == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_short_shelf_check;
      TextView tvShortShelfCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvShortShelfCheck == null) {
        break missingId;
      }

      id = R.id.tv_short_shelf_check_date;
      TextView tvShortShelfCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShortShelfCheckDate == null) {
        break missingId;
      }

      id = R.id.tv_short_shelf_check_time;
      TextView tvShortShelfCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShortShelfCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_year_shelf_check;
      TextView tvYearShelfCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvYearShelfCheck == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivitySettingShelfCheckBinding((LinearLayout) rootView, rlMonthShelfCheck,
          rlShortShelfCheck, rlShortShelfCheckDate, rlShortShelfCheckTime, rlYearShelfCheck,
          tvMonthShelfCheck, tvSave, tvShortShelfCheck, tvShortShelfCheckDate, tvShortShelfCheckTime,
          tvYearShelfCheck);
    }
    // Example: with every view present except tv_short_shelf_check_time, the ten earlier checks
    // pass, id holds R.id.tv_short_shelf_check_time, and the message names it as
    // package:id/tv_short_shelf_check_time.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwWithMessage("Missing required view with ID: ".concat(missingId));
    // Reached only if throwWithMessage returns instead of throwing; callers then receive null from
    // bind or inflate.
    return null;
  }
}
