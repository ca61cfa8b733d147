/*
 * Binds the item_issue_card layout: a ConstraintLayout root holding an image and four labels for
 * content, date, id and state. The inflate overloads create the tree and hand the root to bind.
 * bind looks the five children up in order and stops at the first one missing, naming it in the
 * message.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ItemIssueCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQa;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  /**
   * Resolved from the id tv_id, and set like the other labels from a child lookup in bind.
   */
  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvState;

  public ItemIssueCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQa,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvId,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivQa = ivQa;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not resolved until the view
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only provides layout params. The explicit
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_issue_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueCardBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so a break leaves it on the failing id. A card missing only
    // tv_state runs four lookups successfully and reports R.id.tv_state.
    int id;
    missingId: {
      id = R.id.iv_qa;
      // The result is cast to ImageView at this assignment, so the layout must give iv_qa an
      // ImageView or a subclass.
      ImageView ivQa = ViewBindings.findChildViewById(rootView, id);
      if (ivQa == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // This is the last of the five lookups, so reaching the return below means every child was
      // found.
      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout, and the children are passed in constructor
      // order.
      return new ItemIssueCardBinding((ConstraintLayout) rootView, ivQa, tvContent, tvDate, tvId,
          tvState);
    }
    // The message is the fixed prefix joined to the full resource name of the id held at the
    // break.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
