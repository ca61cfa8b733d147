/*
 * Binds the activity_setting_vital_signs layout to four typed child views under a LinearLayout
 * root. The inflate overloads inflate the layout, optionally attach it to a parent, and hand the
 * root to bind. bind finds each child by id and reports the first one missing. When all are
 * present, it calls the constructor.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivitySettingVitalSignsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlVitalSigns;

  @NonNull
  public final SwitchCompat scVitalSigns;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvVitalSignsStatus;

  /**
   * The parameter order differs from the field order: the switch comes last. bind passes the
   * arguments in this same parameter order, so reordering either side would swap the views.
   */
  public ActivitySettingVitalSignsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlVitalSigns, @NonNull TextView tvSave,
      @NonNull TextView tvVitalSignsStatus, @NonNull SwitchCompat scVitalSigns) {
    this.rootView = rootView;
    this.rlVitalSigns = rlVitalSigns;
    this.scVitalSigns = scVitalSigns;
    this.tvSave = tvSave;
    this.tvVitalSignsStatus = tvVitalSignsStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingVitalSignsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingVitalSignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_setting_vital_signs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks rl_vital_signs, sc_vital_signs, tv_save and tv_vital_signs_status in that order. For
   * example, if the switch is missing, id stops at sc_vital_signs and the two text views are never
   * searched.
   */
  public static ActivitySettingVitalSignsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rl_vital_signs;
      RelativeLayout rlVitalSigns = ViewBindings.findChildViewById(rootView, id);
      if (rlVitalSigns == null) {
        break missingId;
      }

      id = R.id.sc_vital_signs;
      SwitchCompat scVitalSigns = ViewBindings.findChildViewById(rootView, id);
      if (scVitalSigns == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_vital_signs_status;
      TextView tvVitalSignsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVitalSignsStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout. tvSave and tvVitalSignsStatus come before scVitalSigns to
      // match the constructor's parameters.
      return new ActivitySettingVitalSignsBinding((LinearLayout) rootView, rlVitalSigns, tvSave,
          tvVitalSignsStatus, scVitalSigns);
    }
    // Gives ExceptionThrower.raise a message with the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.raise("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
