/*
 * Binds the views of the dialog_ota_new_version layout to typed final fields so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up eight required children by ID in a fixed order and calls the constructor
 * only once all of them are found; getRoot then returns the FrameLayout root. If a child is
 * absent, the lookups stop at the first absent ID, and that ID's resource name goes into the error
 * message.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.view.widget.MaxHeightScrollView;

import unnamed.ExceptionThrower;

/**
 * bind creates an instance after all eight children have been found, so every field it fills
 * refers to a view inside the same inflated tree.
 */
public final class DialogOtaNewVersionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as the app's MaxHeightScrollView, so the element with ID mh_scrollview must be that
   * class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaxHeightScrollView mhScrollview;

  @NonNull
  public final TextView notUpgrade;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView upgradeNow;

  public DialogOtaNewVersionBinding(@NonNull FrameLayout rootView, @NonNull TextView ivClose,
      @NonNull LinearLayout llContent, @NonNull MaxHeightScrollView mhScrollview,
      @NonNull TextView notUpgrade, @NonNull TextView textTitle, @NonNull TextView title,
      @NonNull TextView tvVersion, @NonNull TextView upgradeNow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.mhScrollview = mhScrollview;
    this.notUpgrade = notUpgrade;
    this.textTitle = textTitle;
    this.title = title;
    this.tvVersion = tvVersion;
    this.upgradeNow = upgradeNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtaNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container;
    // attachToParent false keeps the null parent from reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without letting the inflater attach, so the parent still supplies
    // layout params for the root; attaching happens only through the explicit addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ota_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOtaNewVersionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order. For example, if both not_upgrade and title are absent, the break
    // happens at not_upgrade and only that name is reported.
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.upgrade_now;
      TextView upgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (upgradeNow == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; a root of any other View type throws
      // ClassCastException here.
      return new DialogOtaNewVersionBinding((FrameLayout) rootView, ivClose, llContent, mhScrollview,
          notUpgrade, textTitle, title, tvVersion, upgradeNow);
    }
    // Converts the numeric ID into its package:type/entry resource name, so the message names the
    // view as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns; in that case bind gives null to its callers,
    // including inflate.
    return null;
  }
}
