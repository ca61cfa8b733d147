/*
 * Binds the dialog_picker_two layout: a LinearLayout root with an iv_close icon, two
 * NumberPickerView wheels, tv_ensure and tv_title. The static inflate methods create the view tree
 * and pass its root to bind. bind searches the five required IDs in sequence and builds the
 * binding from the views it finds. The first missing ID aborts the search and is named in the
 * error message.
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

public final class DialogPickerTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * picker1 and picker2 are matched purely by ID; swapping the IDs in the layout swaps which wheel
   * each field refers to, with no error here.
   */
  @NonNull
  public final NumberPickerView picker1;

  @NonNull
  public final NumberPickerView picker2;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvTitle;

  public DialogPickerTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull NumberPickerView picker1, @NonNull NumberPickerView picker2,
      @NonNull TextView tvEnsure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.tvEnsure = tvEnsure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the new root has no parent yet, and placing it is up to the
    // caller.
    View root = inflater.inflate(R.layout.dialog_picker_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPickerTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out reports the step that failed. With
    // picker2 absent, the message names picker2 even though picker1 was found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.picker1;
      NumberPickerView picker1 = ViewBindings.findChildViewById(rootView, id);
      if (picker1 == null) {
        break missingId;
      }

      id = R.id.picker2;
      NumberPickerView picker2 = ViewBindings.findChildViewById(rootView, id);
      if (picker2 == null) {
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

      // The LinearLayout cast depends on the layout's root element; a different root class throws
      // before any binding exists.
      return new DialogPickerTwoBinding((LinearLayout) rootView, ivClose, picker1, picker2,
          tvEnsure, tvTitle);
    }
    // Uses the resource name rather than the integer, so the message identifies which of the five
    // IDs is absent.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Returned only if throwNullPointer comes back without throwing.
    return null;
  }
}
