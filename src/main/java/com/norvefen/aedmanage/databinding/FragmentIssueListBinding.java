/*
 * Wraps the fragment_issue_list layout, a FrameLayout root holding an empty-state FrameLayout and
 * a RecyclerView, behind typed fields. inflate builds the tree, and bind finds the two children in
 * order. bind's message names whichever id is found missing first.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class FragmentIssueListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as FrameLayout, so bind accepts only a FrameLayout, or a subclass, for ll_empty.
   */
  @NonNull
  public final FrameLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentIssueListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llEmpty,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params here because the inflater is told not to attach. The
    // explicit addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_issue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break the message names the right view. If
    // ll_empty is present but recyclerView is not, id is R.id.recyclerView.
    int id;
    missingId: {
      id = R.id.ll_empty;
      // The generic lookup casts its result to FrameLayout at this assignment, so a wrong widget
      // class with this id fails here with ClassCastException.
      FrameLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked to FrameLayout, which the layout's root must be.
      return new FragmentIssueListBinding((FrameLayout) rootView, llEmpty, recyclerView);
    }
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
