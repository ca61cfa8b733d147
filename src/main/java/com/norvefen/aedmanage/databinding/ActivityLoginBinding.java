/*
 * Holds typed references to the views of the login layout, so callers avoid repeated id lookups. A
 * caller gets an instance from inflate, which inflates R.layout.activity_login and hands the root
 * to bind, or calls bind directly on a root that is already inflated. bind looks up each required
 * child id in a fixed order. It builds the instance only when every lookup succeeds, and otherwise
 * reports the resource name of the first missing id through ExceptionThrower.raise. Every field is
 * final and set once by the constructor.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.view.widget.NoCopyCutShareEditText;

import unnamed.ExceptionThrower;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to FrameLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox cbPrivacyAgreement;

  /**
   * The four NoCopyCutShareEditText fields need that exact class in the layout under their ids,
   * because bind assigns each lookup result straight to a variable of this type.
   */
  @NonNull
  public final NoCopyCutShareEditText etEmail;

  @NonNull
  public final NoCopyCutShareEditText etPassword;

  @NonNull
  public final NoCopyCutShareEditText etPhoneNo;

  @NonNull
  public final NoCopyCutShareEditText etVerifyCode;

  @NonNull
  public final LinearLayout llEmailLogin;

  @NonNull
  public final LinearLayout llMobileLogin;

  @NonNull
  public final LinearLayout llReplaceTypeEmail;

  @NonNull
  public final LinearLayout llReplaceTypeMobile;

  @NonNull
  public final ImageView logoChina;

  @NonNull
  public final ImageView logoOversea;

  @NonNull
  public final LinearLayout registerAccount;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvGetVerify;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvReadAgree;

  @NonNull
  public final TextView tvVersion;

  public ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbPrivacyAgreement,
      @NonNull NoCopyCutShareEditText etEmail, @NonNull NoCopyCutShareEditText etPassword,
      @NonNull NoCopyCutShareEditText etPhoneNo, @NonNull NoCopyCutShareEditText etVerifyCode,
      @NonNull LinearLayout llEmailLogin, @NonNull LinearLayout llMobileLogin,
      @NonNull LinearLayout llReplaceTypeEmail, @NonNull LinearLayout llReplaceTypeMobile,
      @NonNull ImageView logoChina, @NonNull ImageView logoOversea,
      @NonNull LinearLayout registerAccount, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvGetVerify, @NonNull TextView tvLogin, @NonNull TextView tvReadAgree,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.cbPrivacyAgreement = cbPrivacyAgreement;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhoneNo = etPhoneNo;
    this.etVerifyCode = etVerifyCode;
    this.llEmailLogin = llEmailLogin;
    this.llMobileLogin = llMobileLogin;
    this.llReplaceTypeEmail = llReplaceTypeEmail;
    this.llReplaceTypeMobile = llReplaceTypeMobile;
    this.logoChina = logoChina;
    this.logoOversea = logoOversea;
    this.registerAccount = registerAccount;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGetVerify = tvGetVerify;
    this.tvLogin = tvLogin;
    this.tvReadAgree = tvReadAgree;
    this.tvVersion = tvVersion;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached.
   */
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater while its attach flag is forced to false, so the parent
    // only supplies LayoutParams for the root. Attaching, when requested, happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each lookup writes its id into id before searching, so a break leaves id
    // holding the first missing view's id for the code after the block. Example: if
    // cb_privacy_agreement is found but et_email is not, the second check breaks with id equal to
    // R.id.et_email, and the later ids are never searched.
    missingId: {
      id = R.id.cb_privacy_agreement;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. Its generic result is cast to the declared local type, so a view of another class
      // under this id throws a ClassCastException.
      CheckBox cbPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.et_email;
      NoCopyCutShareEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      NoCopyCutShareEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_no;
      NoCopyCutShareEditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      NoCopyCutShareEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_email_login;
      LinearLayout llEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (llEmailLogin == null) {
        break missingId;
      }

      id = R.id.ll_mobile_login;
      LinearLayout llMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (llMobileLogin == null) {
        break missingId;
      }

      id = R.id.ll_replace_type_email;
      LinearLayout llReplaceTypeEmail = ViewBindings.findChildViewById(rootView, id);
      if (llReplaceTypeEmail == null) {
        break missingId;
      }

      id = R.id.ll_replace_type_mobile;
      LinearLayout llReplaceTypeMobile = ViewBindings.findChildViewById(rootView, id);
      if (llReplaceTypeMobile == null) {
        break missingId;
      }

      id = R.id.logo_china;
      ImageView logoChina = ViewBindings.findChildViewById(rootView, id);
      if (logoChina == null) {
        break missingId;
      }

      id = R.id.logo_oversea;
      ImageView logoOversea = ViewBindings.findChildViewById(rootView, id);
      if (logoOversea == null) {
        break missingId;
      }

      id = R.id.register_account;
      LinearLayout registerAccount = ViewBindings.findChildViewById(rootView, id);
      if (registerAccount == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_verify;
      TextView tvGetVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerify == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_read_agree;
      TextView tvReadAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAgree == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups returned a view.
      return new ActivityLoginBinding((FrameLayout) rootView, cbPrivacyAgreement, etEmail,
          etPassword, etPhoneNo, etVerifyCode, llEmailLogin, llMobileLogin, llReplaceTypeEmail,
          llReplaceTypeMobile, logoChina, logoOversea, registerAccount, tvForgotPassword, tvGetVerify,
          tvLogin, tvReadAgree, tvVersion);
    }
    // Turns the numeric id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.raise("Missing required view with ID: ".concat(missingId));
    // If raise returns instead of throwing, bind returns null, and so do both inflate overloads.
    return null;
  }
}
