/*
 * Exposes the dialog_picker_date layout's iv_close icon, tv_title, tv_ensure and three
 * NumberPickerView wheels as typed fields on a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind fetches the six required children by ID in a fixed order, and the
 * constructor runs only when each one was found. The first ID that cannot be found is turned into
 * its resource name for the failure message.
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

public final class DialogPickerDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The three pickers are separate widgets found by distinct IDs; nothing in this class links
   * their values, so any relation between day, month and year is left to callers.
   */
  @NonNull
  public final NumberPickerView pickerDay;

  @NonNull
  public final NumberPickerView pickerMonth;

  @NonNull
  public final NumberPickerView pickerYear;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvTitle;

  public DialogPickerDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull NumberPickerView pickerDay, @NonNull NumberPickerView pickerMonth,
      @NonNull NumberPickerView pickerYear, @NonNull TextView tvEnsure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
    this.tvEnsure = tvEnsure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, the root stays detached unless attachToParent is true,
    // in which case addView places it in parent.
    View root = inflater.inflate(R.layout.dialog_picker_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPickerDateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_close, picker_day, picker_month, picker_year, tv_ensure, tv_title, and id
    // always holds the ID most recently tried. If picker_month is missing, id equals
    // R.id.picker_month at the break and the last three are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.picker_day;
      NumberPickerView pickerDay = ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_month;
      NumberPickerView pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPickerView pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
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

      // Casts the root to LinearLayout, the type getRoot promises; a different root type fails
      // with ClassCastException.
      return new DialogPickerDateBinding((LinearLayout) rootView, ivClose, pickerDay, pickerMonth,
          pickerYear, tvEnsure, tvTitle);
    }
    // The resource name replaces the bare integer, so the message points at the layout ID that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reachable only if throwNullPointer returns without throwing, in which case the caller
    // receives null rather than a binding.
    return null;
  }
}
