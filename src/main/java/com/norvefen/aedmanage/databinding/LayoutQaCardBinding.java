/*
 * Binds layout_qa_card: a LinearLayout root with one required child, the RelativeLayout
 * rlProblemReport. inflate creates the tree and calls bind. bind looks up rl_problem_report by id
 * and returns a binding only when it is found. Otherwise the id's resource name is reported
 * through ExceptionThrower.throwNullPointer.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class LayoutQaCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlProblemReport;

  public LayoutQaCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlProblemReport) {
    this.rootView = rootView;
    this.rlProblemReport = rlProblemReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller receives a detached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToRoot false makes inflate return the
    // card's root.
    View root = inflater.inflate(R.layout.layout_qa_card, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQaCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There is only one lookup, so any failure reports R.id.rl_problem_report.
    missingId: {
      id = R.id.rl_problem_report;
      RelativeLayout rlProblemReport = ViewBindings.findChildViewById(rootView, id);
      if (rlProblemReport == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new LayoutQaCardBinding((LinearLayout) rootView, rlProblemReport);
    }
    // The message ends with the full resource name that getResourceName gives for
    // rl_problem_report.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // Java needs this return; null is returned only if throwNullPointer returns normally.
    return null;
  }
}
