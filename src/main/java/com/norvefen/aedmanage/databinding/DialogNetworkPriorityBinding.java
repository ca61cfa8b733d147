/*
 * Binds the dialog_network_priority layout, a LinearLayout root with two required TextViews. Their
 * ids, tvMobile and tvWifi, are camel-case, unlike the snake-case ids in the other layouts.
 * inflate creates the tree and passes it to bind, which locates both views and returns a binding
 * holding them.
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

public final class DialogNetworkPriorityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvWifi;

  public DialogNetworkPriorityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMobile,
      @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.tvMobile = tvMobile;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added to parent
    // afterwards, so a null parent then fails.
    View root = inflater.inflate(R.layout.dialog_network_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkPriorityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.tvMobile is checked before R.id.tvWifi, so when both are missing only tvMobile is
      // named in the message.
      TextView tvMobile = ViewBindings.findChildViewById(rootView, R.id.tvMobile);
      if (tvMobile == null) {
        id = R.id.tvMobile;
        break missingId;
      }

      TextView tvWifi = ViewBindings.findChildViewById(rootView, R.id.tvWifi);
      if (tvWifi == null) {
        id = R.id.tvWifi;
        break missingId;
      }

      // Reached only when both TextViews were found; the root must be a LinearLayout for the cast
      // to succeed.
      return new DialogNetworkPriorityBinding((LinearLayout) rootView, tvMobile, tvWifi);
    }
    // Passes the message with the missing id's resource name to ExceptionThrower.throwException.
    ExceptionThrower.throwException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
