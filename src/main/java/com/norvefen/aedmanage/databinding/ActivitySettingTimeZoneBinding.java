/*
 * Binds the activity_setting_time_zone layout, whose root is a LinearLayout, to six typed child
 * views. The inflate overloads inflate the layout and hand the root to bind. bind finds each child
 * by id in turn, reports the first one missing, and otherwise passes all of them to the
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivitySettingTimeZoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dateSelect;

  @NonNull
  public final RelativeLayout rlTime;

  /**
   * The layout must declare rl_zone as a LinearLayout, since the lookup is typed that way.
   */
  @NonNull
  public final LinearLayout rlZone;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZone;

  /**
   * Takes the views in the same positional order that bind supplies them.
   */
  public ActivitySettingTimeZoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dateSelect, @NonNull RelativeLayout rlTime, @NonNull LinearLayout rlZone,
      @NonNull TextView tvSave, @NonNull TextView tvTime, @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.dateSelect = dateSelect;
    this.rlTime = rlTime;
    this.rlZone = rlZone;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root and not parent.
    // Attaching is done below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks date_select, rl_time, rl_zone, tv_save, tv_time and tv_zone in that order. If rl_time
   * is absent, id is left at rl_time and the remaining four are never searched.
   */
  public static ActivitySettingTimeZoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.date_select;
      ImageView dateSelect = ViewBindings.findChildViewById(rootView, id);
      if (dateSelect == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_zone;
      LinearLayout rlZone = ViewBindings.findChildViewById(rootView, id);
      if (rlZone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // Runs only when all six views were found. The root must be a LinearLayout for the cast to
      // succeed.
      return new ActivitySettingTimeZoneBinding((LinearLayout) rootView, dateSelect, rlTime, rlZone,
          tvSave, tvTime, tvZone);
    }
    // Turns the failed id into its full resource name for the message given to
    // ExceptionThrower.raise.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.raise("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
