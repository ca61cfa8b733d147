/*
 * Gives typed access to the ten required child views of the personal layout, plus its LinearLayout
 * root. inflate builds the view tree from R.layout.activity_personal and passes the root to bind.
 * bind checks each id in turn and constructs the instance only when all of them are found;
 * otherwise it hands the missing id's resource name to ExceptionThrower.raise.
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

public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so the layout's top element must be a LinearLayout
   * or a subclass of it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlLogoffAccount;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlSystemPermission;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final TextView tvBq;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersion;

  /**
   * Plain assignment of each argument to the matching final field. Nothing is checked here,
   * because bind has already checked every lookup.
   */
  public ActivityPersonalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlLogoffAccount,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlSystemPermission,
      @NonNull RelativeLayout rlUserAgreement, @NonNull TextView tvBq, @NonNull TextView tvLogout,
      @NonNull TextView tvPhone, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.rlFeedback = rlFeedback;
    this.rlLogoffAccount = rlLogoffAccount;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlSystemPermission = rlSystemPermission;
    this.rlUserAgreement = rlUserAgreement;
    this.tvBq = tvBq;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attaching.
   */
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following addView rather than to the inflater. The parent, when
    // given, still shapes the root's LayoutParams. A null parent with attachToParent set to true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, breaking out of this block keeps the id that
    // was not found. Only the first absent view is reported, even when several are missing.
    missingId: {
      id = R.id.iv_header;
      // Each lookup searches below rootView. A match of the wrong class fails with a
      // ClassCastException when it is assigned to the typed local.
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_logoff_account;
      RelativeLayout rlLogoffAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlLogoffAccount == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_system_permission;
      RelativeLayout rlSystemPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlSystemPermission == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_bq;
      TextView tvBq = ViewBindings.findChildViewById(rootView, id);
      if (tvBq == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Every one of the ten lookups has succeeded by this point, so each argument is non-null.
      return new ActivityPersonalBinding((LinearLayout) rootView, ivHeader, rlFeedback,
          rlLogoffAccount, rlPrivacyPolicy, rlSystemPermission, rlUserAgreement, tvBq, tvLogout,
          tvPhone, tvVersion);
    }
    // Resolves the missing numeric id to a readable resource name for the message passed to raise.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.raise("Missing required view with ID: ".concat(missingId));
    // Returned only if raise does not throw, in which case inflate also yields null.
    return null;
  }
}
