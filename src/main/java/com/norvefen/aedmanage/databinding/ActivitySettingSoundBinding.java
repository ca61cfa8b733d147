/*
 * Gives typed, non-null handles to the views of the activity_setting_sound layout, whose root must
 * be a LinearLayout. Both inflate overloads end in bind, and a caller may also pass bind a tree
 * that is already inflated. bind looks up every child by id and stops at the first one it cannot
 * find. Only when every lookup succeeds does it build the binding through the constructor. The
 * public final fields then hold those views, and getRoot returns the root they were found under.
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

/**
 * Holds the root and nineteen child views. None of them change after construction.
 */
public final class ActivitySettingSoundBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, so it is the same object the children were searched
   * under.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSoundLarge;

  @NonNull
  public final ImageView ivSoundMiddle;

  @NonNull
  public final ImageView ivSoundSmall;

  @NonNull
  public final LinearLayout llHandAdjust;

  @NonNull
  public final LinearLayout llSoundLarge;

  @NonNull
  public final LinearLayout llSoundMiddle;

  @NonNull
  public final LinearLayout llSoundSmall;

  @NonNull
  public final RelativeLayout rlAutoAdjust;

  @NonNull
  public final RelativeLayout rlDefaultVolume;

  /**
   * scDefaultVolume and scSwitch are two separate switches, found under the ids sc_default_volume
   * and sc_switch.
   */
  @NonNull
  public final SwitchCompat scDefaultVolume;

  @NonNull
  public final SwitchCompat scSwitch;

  @NonNull
  public final TextView tvDefaultVolume;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSoundAutoAdjustTip;

  @NonNull
  public final TextView tvSoundLarge;

  @NonNull
  public final TextView tvSoundMiddle;

  @NonNull
  public final TextView tvSoundSmall;

  @NonNull
  public final View vAutoDivider;

  @NonNull
  public final View vSectionDivider;

  /**
   * Stores each view as given, with no checks. bind passes the arguments in the same positional
   * order as the parameters. A new view therefore needs a parameter, an assignment and a lookup in
   * bind, all in matching positions.
   */
  public ActivitySettingSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSoundLarge,
      @NonNull ImageView ivSoundMiddle, @NonNull ImageView ivSoundSmall,
      @NonNull LinearLayout llHandAdjust, @NonNull LinearLayout llSoundLarge,
      @NonNull LinearLayout llSoundMiddle, @NonNull LinearLayout llSoundSmall,
      @NonNull RelativeLayout rlAutoAdjust, @NonNull RelativeLayout rlDefaultVolume,
      @NonNull SwitchCompat scDefaultVolume, @NonNull SwitchCompat scSwitch,
      @NonNull TextView tvDefaultVolume, @NonNull TextView tvSave,
      @NonNull TextView tvSoundAutoAdjustTip, @NonNull TextView tvSoundLarge,
      @NonNull TextView tvSoundMiddle, @NonNull TextView tvSoundSmall, @NonNull View vAutoDivider,
      @NonNull View vSectionDivider) {
    this.rootView = rootView;
    this.ivSoundLarge = ivSoundLarge;
    this.ivSoundMiddle = ivSoundMiddle;
    this.ivSoundSmall = ivSoundSmall;
    this.llHandAdjust = llHandAdjust;
    this.llSoundLarge = llSoundLarge;
    this.llSoundMiddle = llSoundMiddle;
    this.llSoundSmall = llSoundSmall;
    this.rlAutoAdjust = rlAutoAdjust;
    this.rlDefaultVolume = rlDefaultVolume;
    this.scDefaultVolume = scDefaultVolume;
    this.scSwitch = scSwitch;
    this.tvDefaultVolume = tvDefaultVolume;
    this.tvSave = tvSave;
    this.tvSoundAutoAdjustTip = tvSoundAutoAdjustTip;
    this.tvSoundLarge = tvSoundLarge;
    this.tvSoundMiddle = tvSoundMiddle;
    this.tvSoundSmall = tvSoundSmall;
    this.vAutoDivider = vAutoDivider;
    this.vSectionDivider = vSectionDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is LinearLayout, narrower than the View that ViewBinding declares, so
    // callers get the layout type without a cast.
    return rootView;
  }

  public static ActivitySettingSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it directly.
   */
  public static ActivitySettingSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. A non-null parent only supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_setting_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached. If a lookup fails, the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks the children up one at a time, in alphabetical order of their id names, and reports only
   * the first one missing. For example, if both tv_save and v_auto_divider are absent, id holds
   * tv_save when the block is left, so that is the name reported.
   */
  public static ActivitySettingSoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_sound_large;
      // A null result means no view with this id lies below rootView. Control then jumps past the
      // block to the report.
      ImageView ivSoundLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundLarge == null) {
        break missingId;
      }

      id = R.id.iv_sound_middle;
      ImageView ivSoundMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundMiddle == null) {
        break missingId;
      }

      id = R.id.iv_sound_small;
      ImageView ivSoundSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundSmall == null) {
        break missingId;
      }

      id = R.id.ll_hand_adjust;
      LinearLayout llHandAdjust = ViewBindings.findChildViewById(rootView, id);
      if (llHandAdjust == null) {
        break missingId;
      }

      id = R.id.ll_sound_large;
      LinearLayout llSoundLarge = ViewBindings.findChildViewById(rootView, id);
      if (llSoundLarge == null) {
        break missingId;
      }

      id = R.id.ll_sound_middle;
      LinearLayout llSoundMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llSoundMiddle == null) {
        break missingId;
      }

      id = R.id.ll_sound_small;
      LinearLayout llSoundSmall = ViewBindings.findChildViewById(rootView, id);
      if (llSoundSmall == null) {
        break missingId;
      }

      id = R.id.rl_auto_adjust;
      RelativeLayout rlAutoAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoAdjust == null) {
        break missingId;
      }

      id = R.id.rl_default_volume;
      RelativeLayout rlDefaultVolume = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultVolume == null) {
        break missingId;
      }

      id = R.id.sc_default_volume;
      SwitchCompat scDefaultVolume = ViewBindings.findChildViewById(rootView, id);
      if (scDefaultVolume == null) {
        break missingId;
      }

      id = R.id.sc_switch;
      SwitchCompat scSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scSwitch == null) {
        break missingId;
      }

      id = R.id.tv_default_volume;
      TextView tvDefaultVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultVolume == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sound_auto_adjust_tip;
      TextView tvSoundAutoAdjustTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundAutoAdjustTip == null) {
        break missingId;
      }

      id = R.id.tv_sound_large;
      TextView tvSoundLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundLarge == null) {
        break missingId;
      }

      id = R.id.tv_sound_middle;
      TextView tvSoundMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundMiddle == null) {
        break missingId;
      }

      id = R.id.tv_sound_small;
      TextView tvSoundSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundSmall == null) {
        break missingId;
      }

      id = R.id.v_auto_divider;
      View vAutoDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAutoDivider == null) {
        break missingId;
      }

      id = R.id.v_section_divider;
      View vSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSectionDivider == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast requires the layout's root to be
      // a LinearLayout.
      return new ActivitySettingSoundBinding((LinearLayout) rootView, ivSoundLarge, ivSoundMiddle,
          ivSoundSmall, llHandAdjust, llSoundLarge, llSoundMiddle, llSoundSmall, rlAutoAdjust,
          rlDefaultVolume, scDefaultVolume, scSwitch, tvDefaultVolume, tvSave, tvSoundAutoAdjustTip,
          tvSoundLarge, tvSoundMiddle, tvSoundSmall, vAutoDivider, vSectionDivider);
    }
    // id still holds the id whose lookup failed. getResourceName gives its full package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Passes a message naming the missing view to ExceptionThrower.raise.
    ExceptionThrower.raise("Missing required view with ID: ".concat(missingId));
    // If raise returns, bind produces no binding.
    return null;
  }
}
