/*
 * Binds the activity_start_up layout, a RelativeLayout root with a single ImageView found by the
 * id icon. inflate builds the root and hands it to bind, which returns the binding once that one
 * view is found.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivityStartUpBinding implements ViewBinding {
  public final RelativeLayout rootView;
  public final ImageView icon;

  public ActivityStartUpBinding(RelativeLayout rootView, ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  /**
   * There is only one lookup, so a failure always reports R.id.icon; the cast then requires the
   * root to be a RelativeLayout.
   */
  public static ActivityStartUpBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ActivityStartUpBinding((RelativeLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ActivityStartUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater; a null parent
    // with true fails there.
    View root = inflater.inflate(R.layout.activity_start_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityStartUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
