/*
 * Binds the activity_sos_network layout, exposing its et_apn EditText and tv_save TextView
 * alongside the LinearLayout root. The object is built by bind, either directly on an existing
 * root or through inflate, which always ends in bind. Either way it exists only when both children
 * were found.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivitySosNetworkBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final EditText etApn;
  public final TextView tvSave;

  public ActivitySosNetworkBinding(LinearLayout rootView, EditText etApn, TextView tvSave) {
    this.rootView = rootView;
    this.etApn = etApn;
    this.tvSave = tvSave;
  }

  /**
   * Checks et_apn and then tv_save. When et_apn is found but tv_save is not, id is left as
   * R.id.tv_save and that name goes into the message.
   */
  public static ActivitySosNetworkBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_apn;
      EditText etApn = ViewBindings.findChildViewById(rootView, id);
      if (etApn == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivitySosNetworkBinding((LinearLayout) rootView, etApn, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message by appending the resource name, for example one ending in id/tv_save, to
    // a fixed prefix; the return null below runs only if this call comes back.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ActivitySosNetworkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sos_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySosNetworkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
