/*
 * Binds the activity_setting_video_record layout to eleven typed child views under a LinearLayout
 * root. Either inflate overload inflates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind searches for each child by id in a fixed order and reports the first id
 * it cannot find. When every view is present, it builds the binding through the constructor. The
 * fields stay fixed afterwards and getRoot returns the root.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

/**
 * Every view field is public, final and non-null. A binding therefore exists only when the layout
 * held all eleven children.
 */
public final class ActivitySettingVideoRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecordSound;

  @NonNull
  public final ImageView ivRecordVideo;

  @NonNull
  public final LinearLayout llHandAdjust;

  @NonNull
  public final LinearLayout llRecordSound;

  @NonNull
  public final LinearLayout llRecordVideo;

  /**
   * The only switch in this layout, found under sc_switch.
   */
  @NonNull
  public final SwitchCompat scSwitch;

  @NonNull
  public final TextView tvRecordPageTitle;

  @NonNull
  public final TextView tvRecordSound;

  @NonNull
  public final TextView tvRecordSwitchTitle;

  @NonNull
  public final TextView tvRecordVideo;

  @NonNull
  public final TextView tvSave;

  /**
   * Assigns the views without checks. bind passes them in the same positional order as these
   * parameters, so the order must stay in step with the call in bind.
   */
  public ActivitySettingVideoRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecordSound, @NonNull ImageView ivRecordVideo,
      @NonNull LinearLayout llHandAdjust, @NonNull LinearLayout llRecordSound,
      @NonNull LinearLayout llRecordVideo, @NonNull SwitchCompat scSwitch,
      @NonNull TextView tvRecordPageTitle, @NonNull TextView tvRecordSound,
      @NonNull TextView tvRecordSwitchTitle, @NonNull TextView tvRecordVideo,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivRecordSound = ivRecordSound;
    this.ivRecordVideo = ivRecordVideo;
    this.llHandAdjust = llHandAdjust;
    this.llRecordSound = llRecordSound;
    this.llRecordVideo = llRecordVideo;
    this.scSwitch = scSwitch;
    this.tvRecordPageTitle = tvRecordPageTitle;
    this.tvRecordSound = tvRecordSound;
    this.tvRecordSwitchTitle = tvRecordSwitchTitle;
    this.tvRecordVideo = tvRecordVideo;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout stored at construction, typed more narrowly than the ViewBinding
    // interface requires.
    return rootView;
  }

  public static ActivitySettingVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container resolves the root's layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout root itself. A non-null
    // parent only supplies layout parameters here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_setting_video_record, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    // The lookup runs after attaching, so a failed bind still leaves the root inside parent.
    return bind(root);
  }

  /**
   * Searches in alphabetical order of the id names, from iv_record_sound to tv_save. If
   * ll_record_sound is missing, the two image views and ll_hand_adjust have already been found,
   * and id stops at ll_record_sound, which is the name reported.
   */
  public static ActivitySettingVideoRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_record_sound;
      // findChildViewById returns null when no view below rootView has this id, which leaves the
      // block with id unchanged.
      ImageView ivRecordSound = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordSound == null) {
        break missingId;
      }

      id = R.id.iv_record_video;
      ImageView ivRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordVideo == null) {
        break missingId;
      }

      id = R.id.ll_hand_adjust;
      LinearLayout llHandAdjust = ViewBindings.findChildViewById(rootView, id);
      if (llHandAdjust == null) {
        break missingId;
      }

      id = R.id.ll_record_sound;
      LinearLayout llRecordSound = ViewBindings.findChildViewById(rootView, id);
      if (llRecordSound == null) {
        break missingId;
      }

      id = R.id.ll_record_video;
      LinearLayout llRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (llRecordVideo == null) {
        break missingId;
      }

      id = R.id.sc_switch;
      SwitchCompat scSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scSwitch == null) {
        break missingId;
      }

      id = R.id.tv_record_page_title;
      TextView tvRecordPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_sound;
      TextView tvRecordSound = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSound == null) {
        break missingId;
      }

      id = R.id.tv_record_switch_title;
      TextView tvRecordSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSwitchTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_video;
      TextView tvRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordVideo == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The root must be a LinearLayout for
      // the cast to succeed.
      return new ActivitySettingVideoRecordBinding((LinearLayout) rootView, ivRecordSound,
          ivRecordVideo, llHandAdjust, llRecordSound, llRecordVideo, scSwitch, tvRecordPageTitle,
          tvRecordSound, tvRecordSwitchTitle, tvRecordVideo, tvSave);
    }
    // id holds the failed lookup's id. getResourceName expands it to a package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Passes the message naming the missing view to ExceptionThrower.raise. If raise returns, bind
    // yields null.
    ExceptionThrower.raise("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
