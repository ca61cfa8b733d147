/*
 * Keeps typed references to the views of the activity_setting_aed_share layout: a LinearLayout
 * root plus seven children, among them a CheckBox, a SwitchCompat and three TextViews. inflate
 * produces the root and delegates to bind, which resolves the children in a fixed order. The first
 * child not found ends the search, and its resource name goes into the error message.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivitySettingAedShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final RelativeLayout rlExpropriate;

  @NonNull
  public final SwitchCompat scExpropriate;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvExpropriateKnow;

  @NonNull
  public final TextView tvSave;

  /**
   * The arguments follow the field declaration order, and bind keeps that order when it calls this
   * constructor.
   */
  public ActivitySettingAedShareBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout llAgree, @NonNull RelativeLayout rlExpropriate,
      @NonNull SwitchCompat scExpropriate, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvExpropriateKnow, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.llAgree = llAgree;
    this.rlExpropriate = rlExpropriate;
    this.scExpropriate = scExpropriate;
    this.tvDisclaimer = tvDisclaimer;
    this.tvExpropriateKnow = tvExpropriateKnow;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingAedShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingAedShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_aed_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView, not rootView itself. Its generic
   * result is cast to the declared local type, so a view under cb_agree that is not a CheckBox
   * throws ClassCastException instead of breaking out.
   */
  public static ActivitySettingAedShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.rl_expropriate;
      RelativeLayout rlExpropriate = ViewBindings.findChildViewById(rootView, id);
      if (rlExpropriate == null) {
        break missingId;
      }

      id = R.id.sc_expropriate;
      SwitchCompat scExpropriate = ViewBindings.findChildViewById(rootView, id);
      if (scExpropriate == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_expropriate_know;
      TextView tvExpropriateKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvExpropriateKnow == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root that is not a LinearLayout
      // fails here with ClassCastException instead of producing the missing-view message.
      return new ActivitySettingAedShareBinding((LinearLayout) rootView, cbAgree, llAgree,
          rlExpropriate, scExpropriate, tvDisclaimer, tvExpropriateKnow, tvSave);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_save gives a message
    // ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    // Reached only if throwException returns normally, in which case the caller receives null.
    return null;
  }
}
