/*
 * Gives typed access to the dialog_privacy_new_version layout, whose ConstraintLayout root
 * contains a MaxHeightScrollView, a LinearLayout and three text views. inflate builds the tree and
 * hands it to bind. bind looks up the five child IDs in order and creates the binding once every
 * one resolves. Removing any of the five from the layout makes bind fail at that ID rather than
 * produce a partial binding.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.view.widget.MaxHeightScrollView;

import unnamed.ExceptionThrower;

/**
 * getRoot returns this as a ConstraintLayout, so callers can use constraint-specific APIs on the
 * root without casting.
 */
public final class DialogPrivacyNewVersionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The view with ID mh_scrollview must inflate as MaxHeightScrollView or a subclass, or the typed
   * assignment in bind throws.
   */
  @NonNull
  public final MaxHeightScrollView mhScrollview;

  @NonNull
  public final TextView notUpgrade;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView upgradeNow;

  public DialogPrivacyNewVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull MaxHeightScrollView mhScrollview,
      @NonNull TextView notUpgrade, @NonNull TextView textTitle, @NonNull TextView upgradeNow) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.mhScrollview = mhScrollview;
    this.notUpgrade = notUpgrade;
    this.textTitle = textTitle;
    this.upgradeNow = upgradeNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root joins it solely through
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_privacy_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPrivacyNewVersionBinding bind(@NonNull View rootView) {
    int id;
    // Search order is ll_content, mh_scrollview, not_upgrade, text_title, upgrade_now. If
    // ll_content and upgrade_now are both missing, only ll_content is reported, because the break
    // happens at the first check.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mh_scrollview;
      MaxHeightScrollView mhScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mhScrollview == null) {
        break missingId;
      }

      id = R.id.not_upgrade;
      TextView notUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (notUpgrade == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.upgrade_now;
      TextView upgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (upgradeNow == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root; any other root type throws
      // ClassCastException.
      return new DialogPrivacyNewVersionBinding((ConstraintLayout) rootView, llContent, mhScrollview,
          notUpgrade, textTitle, upgradeNow);
    }
    // Builds the message from the resource name, so the failure points at the layout ID rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if throwNullPointer returns, handing null back to the caller.
    return null;
  }
}
