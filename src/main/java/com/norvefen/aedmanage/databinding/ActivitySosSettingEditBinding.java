/*
 * Binds the activity_sos_setting_edit layout: an EditText for the value plus hint, save and title
 * text views under a LinearLayout root. bind finds the four children by id in a set order and
 * builds the object only when all four are present. inflate produces the root and routes it
 * through bind, and getRoot returns the root bind received.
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

public final class ActivitySosSettingEditBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final EditText etValue;
  public final TextView tvHint;
  public final TextView tvSave;
  public final TextView tvTitle;

  public ActivitySosSettingEditBinding(LinearLayout rootView, EditText etValue, TextView tvHint,
      TextView tvSave, TextView tvTitle) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvHint = tvHint;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Order is et_value, tv_hint, tv_save, tv_title. With tv_hint and tv_title both absent, the
   * block exits on the second check, so only tv_hint is reported.
   */
  public static ActivitySosSettingEditBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; another type throws
      // ClassCastException instead of producing the missing-view message.
      return new ActivitySosSettingEditBinding((LinearLayout) rootView, etValue, tvHint, tvSave,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  public static ActivitySosSettingEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached first so the root always reaches bind through the same path, whether or
    // not it is then added to parent.
    View root = inflater.inflate(R.layout.activity_sos_setting_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySosSettingEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
