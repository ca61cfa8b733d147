/*
 * Holds typed references to the views of the activity_connect_pair layout, so callers do not
 * repeat id lookups. A caller can inflate the layout, which builds the view tree and passes its
 * root to bind, or call bind directly on a tree it already has. bind looks up six child ids in a
 * fixed order, casts the root to LinearLayout and stores each view in a final field. The first id
 * that is not found ends the lookups, and its resource name goes into the error message.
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

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.view.widget.AuthCodeInputView;
import com.norvefen.aedmanage.view.widget.NoCopyCutShareEditText;

import unnamed.ExceptionThrower;

public final class ActivityConnectPairBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the passed view to LinearLayout, so a
   * layout whose top element has another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AuthCodeInputView authCode;

  @NonNull
  public final NoCopyCutShareEditText etInput;

  @NonNull
  public final ImageView ivSnGuide;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPairTip;

  @NonNull
  public final TextView tvPairTitle;

  public ActivityConnectPairBinding(@NonNull LinearLayout rootView,
      @NonNull AuthCodeInputView authCode, @NonNull NoCopyCutShareEditText etInput,
      @NonNull ImageView ivSnGuide, @NonNull TextView tvNext, @NonNull TextView tvPairTip,
      @NonNull TextView tvPairTitle) {
    this.rootView = rootView;
    this.authCode = authCode;
    this.etInput = etInput;
    this.ivSnGuide = ivSnGuide;
    this.tvNext = tvNext;
    this.tvPairTip = tvPairTip;
    this.tvPairTitle = tvPairTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout parameters from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout parameters. The third
    // argument is false, so the only attach step is the addView call below.
    View root = inflater.inflate(R.layout.activity_connect_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectPairBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.auth_code;
      // findChildViewById searches below rootView and returns null when no view carries the id,
      // which triggers the break.
      AuthCodeInputView authCode = ViewBindings.findChildViewById(rootView, id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.et_input;
      NoCopyCutShareEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_sn_guide;
      ImageView ivSnGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivSnGuide == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pair_tip;
      TextView tvPairTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPairTip == null) {
        break missingId;
      }

      id = R.id.tv_pair_title;
      TextView tvPairTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPairTitle == null) {
        break missingId;
      }

      return new ActivityConnectPairBinding((LinearLayout) rootView, authCode, etInput, ivSnGuide,
          tvNext, tvPairTip, tvPairTitle);
    }
    // After a break, id still holds the id assigned just before the failed lookup. For example, if
    // the first three views are found but tv_next is not, id is R.id.tv_next and getResourceName
    // reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
