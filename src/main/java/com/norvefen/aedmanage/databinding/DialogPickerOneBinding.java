/*
 * Wraps the dialog_picker_one layout, a LinearLayout with one NumberPickerView, an iv_close icon,
 * tv_ensure and tv_title, in a binding with one final field per view. Calling inflate runs bind on
 * the new root. bind checks for all four children before creating the instance, and if one is
 * absent it reports the first absent ID by its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogPickerOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The element with ID picker must be a NumberPickerView; otherwise the typed local in bind
   * throws ClassCastException.
   */
  @NonNull
  public final NumberPickerView picker;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvTitle;

  public DialogPickerOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull NumberPickerView picker, @NonNull TextView tvEnsure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.picker = picker;
    this.tvEnsure = tvEnsure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params suited to that
    // parent while leaving the decision to attach to the check below.
    View root = inflater.inflate(R.layout.dialog_picker_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPickerOneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_close, picker, tv_ensure, tv_title. A missing picker, for instance, leaves id
    // at R.id.picker and skips the last two searches.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.picker;
      NumberPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast relies on the layout's root element; any other root type throws
      // here.
      return new DialogPickerOneBinding((LinearLayout) rootView, ivClose, picker, tvEnsure, tvTitle);
    }
    // getResourceName turns the stored integer into the view's declared ID name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only hit if throwNullPointer comes back, so callers then get null.
    return null;
  }
}
