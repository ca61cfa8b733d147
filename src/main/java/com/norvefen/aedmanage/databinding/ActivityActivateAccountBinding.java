/*
 * Binds the activate_account layout, a LinearLayout root holding four TextViews, to typed fields
 * so callers skip repeated lookups. Callers either inflate the layout or pass an existing root to
 * bind; both paths end in bind, which finds each child by id and either builds the binding or
 * reports the first id it could not find.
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

import unnamed.ExceptionThrower;

public final class ActivityActivateAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvActivateFail;

  @NonNull
  public final TextView tvActivateSuccess;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPageTitle;

  public ActivityActivateAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivateFail, @NonNull TextView tvActivateSuccess,
      @NonNull TextView tvDesc, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.tvActivateFail = tvActivateFail;
    this.tvActivateSuccess = tvActivateSuccess;
    this.tvDesc = tvDesc;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind instead of parent;
    // parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_activate_account, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateAccountBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block with id still holding its id; lookups run
    // in order, so only the first missing one is reported.
    missingId: {
      id = R.id.tv_activate_fail;
      TextView tvActivateFail = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateFail == null) {
        break missingId;
      }

      id = R.id.tv_activate_success;
      TextView tvActivateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateSuccess == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast fails.
      return new ActivityActivateAccountBinding((LinearLayout) rootView, tvActivateFail,
          tvActivateSuccess, tvDesc, tvPageTitle);
    }
    // getResourceName yields the package:type/entry form, for example ending in id/tv_desc when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
