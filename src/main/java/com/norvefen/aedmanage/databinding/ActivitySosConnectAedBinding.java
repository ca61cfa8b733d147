/*
 * Binds the views of the activity_sos_connect_aed layout. inflate builds the view tree and passes
 * its root to bind, which looks up the list and the empty-state text by id and wraps them, with
 * the root, in one object. A missing child stops bind at the first absent id, so a caller gets
 * either a full binding or the missing-view path.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivitySosConnectAedBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final RecyclerView rvAed;
  public final TextView tvEmpty;

  public ActivitySosConnectAedBinding(LinearLayout rootView, RecyclerView rvAed, TextView tvEmpty) {
    this.rootView = rootView;
    this.rvAed = rvAed;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Checks rv_aed before tv_empty. If both are absent, the message names only rv_aed, because id
   * still holds the first failing value.
   */
  public static ActivitySosConnectAedBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_aed;
      RecyclerView rvAed = ViewBindings.findChildViewById(rootView, id);
      if (rvAed == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivitySosConnectAedBinding((LinearLayout) rootView, rvAed, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ActivitySosConnectAedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sos_connect_aed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySosConnectAedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
