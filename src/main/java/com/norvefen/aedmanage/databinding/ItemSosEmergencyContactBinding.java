/*
 * Wraps the item_sos_emergency_contact layout, a FrameLayout root with eleven child views: a
 * FrameLayout fl_card, four ImageViews, two LinearLayouts and four TextViews. bind looks each
 * child up by id in a fixed order and stops at the first one absent. If all are found, it passes
 * all eleven, with the cast root, to the constructor. inflate produces the root and calls bind,
 * and each instance holds only final fields set once.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ItemSosEmergencyContactBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Field names follow the layout ids with underscores dropped and camel case applied; for
   * example, tv_name_2 becomes tvName2.
   */
  @NonNull
  public final FrameLayout flCard;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentTwoLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhone2;

  /**
   * The parameter order here must match the argument order in bind. Several parameters share a
   * type, so a swap would still compile and silently misassign views.
   */
  public ItemSosEmergencyContactBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCard, @NonNull ImageView ivDelete, @NonNull ImageView ivDrag,
      @NonNull ImageView ivPerson, @NonNull ImageView ivPhone, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentTwoLine, @NonNull TextView tvName, @NonNull TextView tvName2,
      @NonNull TextView tvPhone, @NonNull TextView tvPhone2) {
    this.rootView = rootView;
    this.flCard = flCard;
    this.ivDelete = ivDelete;
    this.ivDrag = ivDrag;
    this.ivPerson = ivPerson;
    this.ivPhone = ivPhone;
    this.llContent = llContent;
    this.llContentTwoLine = llContentTwoLine;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvPhone = tvPhone;
    this.tvPhone2 = tvPhone2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true with a null parent fails at addView, after inflation but before
    // bind.
    View root = inflater.inflate(R.layout.item_sos_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosEmergencyContactBinding bind(@NonNull View rootView) {
    int id;
    // With eleven lookups, id always holds the last id tried when the block is left. For example,
    // if ll_content_two_line is absent, the first six checks pass, id equals
    // R.id.ll_content_two_line, and the four TextView lookups are never made.
    missingId: {
      id = R.id.fl_card;
      FrameLayout flCard = ViewBindings.findChildViewById(rootView, id);
      if (flCard == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_two_line;
      LinearLayout llContentTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (llContentTwoLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_2;
      TextView tvPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the inflated root is not a FrameLayout.
      return new ItemSosEmergencyContactBinding((FrameLayout) rootView, flCard, ivDelete, ivDrag,
          ivPerson, ivPhone, llContent, llContentTwoLine, tvName, tvName2, tvPhone, tvPhone2);
    }
    // The message carries the resource name of the first child not found, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
