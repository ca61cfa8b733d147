/*
 * Wraps the email account registration layout, with its LinearLayout root and four required
 * children. inflate builds the tree from R.layout.activity_register_email_account and delegates to
 * bind. bind constructs the instance only when every child id is found, and otherwise reports the
 * first missing one through ExceptionThrower.raise.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.view.widget.NoCopyCutShareEditText;

import unnamed.ExceptionThrower;

public final class ActivityRegisterEmailAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoCopyCutShareEditText etEmail;

  @NonNull
  public final NoCopyCutShareEditText etPassword;

  @NonNull
  public final TextView tvActivateAccount;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Assigns the four children and the root without checks. bind calls it only after every lookup
   * succeeded.
   */
  public ActivityRegisterEmailAccountBinding(@NonNull LinearLayout rootView,
      @NonNull NoCopyCutShareEditText etEmail, @NonNull NoCopyCutShareEditText etPassword,
      @NonNull TextView tvActivateAccount, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.tvActivateAccount = tvActivateAccount;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRegisterEmailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the attach flag fixed at false and calls addView afterwards when asked, so
   * parent may be null only when attachToParent is false.
   */
  public static ActivityRegisterEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_email_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegisterEmailAccountBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being sought, so a break reports that view. The lookups run in the
    // order et_email, et_password, tv_activate_account, tv_page_title.
    missingId: {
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

      id = R.id.tv_activate_account;
      TextView tvActivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateAccount == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityRegisterEmailAccountBinding((LinearLayout) rootView, etEmail, etPassword,
          tvActivateAccount, tvPageTitle);
    }
    // The numeric id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.raise("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
