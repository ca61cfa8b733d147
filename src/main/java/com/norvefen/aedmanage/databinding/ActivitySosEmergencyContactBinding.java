/*
 * Binds the activity_sos_emergency_contact layout: the contacts list and the two text views are
 * found by id under the root and held as final public fields. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, then calls bind. So a parent given
 * with attachToParent set already holds the new view before any missing id is reported.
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

public final class ActivitySosEmergencyContactBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final RecyclerView rvContacts;
  public final TextView tvAdd;
  public final TextView tvManagement;

  public ActivitySosEmergencyContactBinding(LinearLayout rootView, RecyclerView rvContacts,
      TextView tvAdd, TextView tvManagement) {
    this.rootView = rootView;
    this.rvContacts = rvContacts;
    this.tvAdd = tvAdd;
    this.tvManagement = tvManagement;
  }

  /**
   * Looks up rv_contacts, tv_add and tv_management in that order. With only tv_management missing,
   * the first two succeed, id ends as R.id.tv_management, and the message names that entry.
   */
  public static ActivitySosEmergencyContactBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_management;
      TextView tvManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvManagement == null) {
        break missingId;
      }

      return new ActivitySosEmergencyContactBinding((LinearLayout) rootView, rvContacts, tvAdd,
          tvManagement);
    }
    // getResourceName turns the int id back into its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ActivitySosEmergencyContactBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sos_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent, so the root gets no layout params from
   * a container.
   */
  public static ActivitySosEmergencyContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
