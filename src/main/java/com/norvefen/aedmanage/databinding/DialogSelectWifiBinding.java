/*
 * Binds the dialog_select_wifi layout to typed fields for a close icon, a RecyclerView and a
 * title. Both inflate overloads read the layout and pass its root to bind. bind looks up iv_close,
 * rv_wifi and tv_title in that order, and constructs the holder, a LinearLayout root plus three
 * children, only when every lookup succeeds. Otherwise it names the first missing id to
 * ExceptionThrower.throwException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogSelectWifiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvWifi;

  @NonNull
  public final TextView tvTitle;

  public DialogSelectWifiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvWifi, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvWifi = rvWifi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the layout params; the inflated root is what gets returned, so
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_select_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSelectWifiBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_wifi;
      RecyclerView rvWifi = ViewBindings.findChildViewById(rootView, id);
      if (rvWifi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout for this cast.
      return new DialogSelectWifiBinding((LinearLayout) rootView, ivClose, rvWifi, tvTitle);
    }
    // Builds the message from the full resource name of the failed id; null is returned only if
    // throwException returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
