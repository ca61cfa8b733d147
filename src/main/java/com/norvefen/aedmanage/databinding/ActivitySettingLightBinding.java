/*
 * Keeps typed references to the views of the activity_setting_light layout under a LinearLayout
 * root. The children are two plain View dividers; an ImageView, a TextView and a LinearLayout each
 * for indoor, outdoor and standard; a hand-adjust LinearLayout; two RelativeLayout rows with one
 * SwitchCompat each; a tip text and a save text. inflate builds the view tree and passes its root
 * to bind. bind resolves the eighteen children in a fixed order and returns a holder only when all
 * of them are present; otherwise it reports the first missing id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivitySettingLightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under divider_light_mid passes the lookup. Unlike the
   * typed fields below, a wrong class here does not throw ClassCastException.
   */
  @NonNull
  public final View dividerLightMid;

  @NonNull
  public final View dividerLightTop;

  @NonNull
  public final ImageView ivIndoor;

  @NonNull
  public final ImageView ivOutdoor;

  @NonNull
  public final ImageView ivStandard;

  @NonNull
  public final LinearLayout llHandAdjust;

  @NonNull
  public final LinearLayout llIndoor;

  @NonNull
  public final LinearLayout llOutdoor;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final RelativeLayout rlAutoAdjust;

  @NonNull
  public final RelativeLayout rlHandAdjust;

  /**
   * There are two SwitchCompat fields, auto and hand, beside the matching rlAutoAdjust and
   * rlHandAdjust rows. bind looks up each of them by its own id, so the auto and hand ids must not
   * be swapped.
   */
  @NonNull
  public final SwitchCompat scAutoAdjust;

  @NonNull
  public final SwitchCompat scHandAdjust;

  @NonNull
  public final TextView tvAutoAdjustTip;

  @NonNull
  public final TextView tvIndoor;

  @NonNull
  public final TextView tvOutdoor;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStandard;

  /**
   * There are nineteen parameters in field order, and several share a type: four LinearLayouts,
   * five TextViews, three ImageViews, and two each of View, RelativeLayout and SwitchCompat. A
   * misordered call therefore compiles but binds views to the wrong fields.
   */
  public ActivitySettingLightBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLightMid, @NonNull View dividerLightTop, @NonNull ImageView ivIndoor,
      @NonNull ImageView ivOutdoor, @NonNull ImageView ivStandard,
      @NonNull LinearLayout llHandAdjust, @NonNull LinearLayout llIndoor,
      @NonNull LinearLayout llOutdoor, @NonNull LinearLayout llStandard,
      @NonNull RelativeLayout rlAutoAdjust, @NonNull RelativeLayout rlHandAdjust,
      @NonNull SwitchCompat scAutoAdjust, @NonNull SwitchCompat scHandAdjust,
      @NonNull TextView tvAutoAdjustTip, @NonNull TextView tvIndoor, @NonNull TextView tvOutdoor,
      @NonNull TextView tvSave, @NonNull TextView tvStandard) {
    this.rootView = rootView;
    this.dividerLightMid = dividerLightMid;
    this.dividerLightTop = dividerLightTop;
    this.ivIndoor = ivIndoor;
    this.ivOutdoor = ivOutdoor;
    this.ivStandard = ivStandard;
    this.llHandAdjust = llHandAdjust;
    this.llIndoor = llIndoor;
    this.llOutdoor = llOutdoor;
    this.llStandard = llStandard;
    this.rlAutoAdjust = rlAutoAdjust;
    this.rlHandAdjust = rlHandAdjust;
    this.scAutoAdjust = scAutoAdjust;
    this.scHandAdjust = scHandAdjust;
    this.tvAutoAdjustTip = tvAutoAdjustTip;
    this.tvIndoor = tvIndoor;
    this.tvOutdoor = tvOutdoor;
    this.tvSave = tvSave;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingLightBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent; the returned root is detached and has no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given. The
    // parent still shapes the root's layout params, and addView attaches the root only on request.
    View root = inflater.inflate(R.layout.activity_setting_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in alphabetical order of id, from the dividers first to tv_standard last. If
   * only iv_outdoor and tv_save are absent, the break occurs at iv_outdoor and that id is
   * reported, because later lookups never run.
   */
  public static ActivitySettingLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider_light_mid must be a descendant of rootView; the root itself is not matched,
      // because only its children are searched.
      id = R.id.divider_light_mid;
      View dividerLightMid = ViewBindings.findChildViewById(rootView, id);
      if (dividerLightMid == null) {
        break missingId;
      }

      id = R.id.divider_light_top;
      View dividerLightTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerLightTop == null) {
        break missingId;
      }

      id = R.id.iv_indoor;
      ImageView ivIndoor = ViewBindings.findChildViewById(rootView, id);
      if (ivIndoor == null) {
        break missingId;
      }

      id = R.id.iv_outdoor;
      ImageView ivOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (ivOutdoor == null) {
        break missingId;
      }

      id = R.id.iv_standard;
      ImageView ivStandard = ViewBindings.findChildViewById(rootView, id);
      if (ivStandard == null) {
        break missingId;
      }

      id = R.id.ll_hand_adjust;
      LinearLayout llHandAdjust = ViewBindings.findChildViewById(rootView, id);
      if (llHandAdjust == null) {
        break missingId;
      }

      id = R.id.ll_indoor;
      LinearLayout llIndoor = ViewBindings.findChildViewById(rootView, id);
      if (llIndoor == null) {
        break missingId;
      }

      id = R.id.ll_outdoor;
      LinearLayout llOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (llOutdoor == null) {
        break missingId;
      }

      id = R.id.ll_standard;
      LinearLayout llStandard = ViewBindings.findChildViewById(rootView, id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.rl_auto_adjust;
      RelativeLayout rlAutoAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoAdjust == null) {
        break missingId;
      }

      id = R.id.rl_hand_adjust;
      RelativeLayout rlHandAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rlHandAdjust == null) {
        break missingId;
      }

      id = R.id.sc_auto_adjust;
      SwitchCompat scAutoAdjust = ViewBindings.findChildViewById(rootView, id);
      if (scAutoAdjust == null) {
        break missingId;
      }

      id = R.id.sc_hand_adjust;
      SwitchCompat scHandAdjust = ViewBindings.findChildViewById(rootView, id);
      if (scHandAdjust == null) {
        break missingId;
      }

      // tv_auto_adjust_tip is required like every other child here, so a layout without that tip
      // text makes bind fail.
      id = R.id.tv_auto_adjust_tip;
      TextView tvAutoAdjustTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoAdjustTip == null) {
        break missingId;
      }

      id = R.id.tv_indoor;
      TextView tvIndoor = ViewBindings.findChildViewById(rootView, id);
      if (tvIndoor == null) {
        break missingId;
      }

      id = R.id.tv_outdoor;
      TextView tvOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (tvOutdoor == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      // All eighteen children are non-null here. The LinearLayout cast on rootView is the last
      // check and throws ClassCastException if the layout root is another type.
      return new ActivitySettingLightBinding((LinearLayout) rootView, dividerLightMid,
          dividerLightTop, ivIndoor, ivOutdoor, ivStandard, llHandAdjust, llIndoor, llOutdoor,
          llStandard, rlAutoAdjust, rlHandAdjust, scAutoAdjust, scHandAdjust, tvAutoAdjustTip,
          tvIndoor, tvOutdoor, tvSave, tvStandard);
    }
    // id is the id of the failed lookup. Because getResourceName uses the package:type/entry form,
    // a missing tv_standard gives a message ending in id/tv_standard.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    // Reached only if throwException returns, and callers then get null instead of a binding.
    return null;
  }
}
