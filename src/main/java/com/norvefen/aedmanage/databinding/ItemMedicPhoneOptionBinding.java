/*
 * Wraps the item_medic_phone_option layout, a LinearLayout root with an EditText et_other, an
 * ImageView iv_check and a TextView tv_phone. bind resolves the three children in that order and
 * passes them, with the cast root, to the constructor. inflate is a shortcut that inflates the
 * layout first.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ItemMedicPhoneOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvPhone;

  public ItemMedicPhoneOptionBinding(@NonNull LinearLayout rootView, @NonNull EditText etOther,
      @NonNull ImageView ivCheck, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etOther = etOther;
    this.ivCheck = ivCheck;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicPhoneOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicPhoneOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medic_phone_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicPhoneOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_other;
      // findChildViewById is generic, so a view with this id that is not an EditText fails with
      // ClassCastException at this assignment rather than returning null.
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemMedicPhoneOptionBinding((LinearLayout) rootView, etOther, ivCheck, tvPhone);
    }
    // Only the first missing id is reported, because the block is left at the first null and later
    // views are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
