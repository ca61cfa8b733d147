/*
 * Keeps typed references to the views of the activity_setting_language layout under a LinearLayout
 * root: six RelativeLayout rows, six TextViews numbered 1 to 6, plus tvSave and tvTestReplace.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up all fourteen
 * children and builds the holder only when each one is found. The first miss stops the search, and
 * its id is reported.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivitySettingLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The rows rlLanguage1 through rlLanguage6 come from ids rl_language_1 through rl_language_6.
   * Each one is found by its own lookup, independent of the tvLanguage field with the same digit.
   */
  @NonNull
  public final RelativeLayout rlLanguage1;

  @NonNull
  public final RelativeLayout rlLanguage2;

  @NonNull
  public final RelativeLayout rlLanguage3;

  @NonNull
  public final RelativeLayout rlLanguage4;

  @NonNull
  public final RelativeLayout rlLanguage5;

  @NonNull
  public final RelativeLayout rlLanguage6;

  @NonNull
  public final TextView tvLanguage1;

  @NonNull
  public final TextView tvLanguage2;

  @NonNull
  public final TextView tvLanguage3;

  @NonNull
  public final TextView tvLanguage4;

  @NonNull
  public final TextView tvLanguage5;

  @NonNull
  public final TextView tvLanguage6;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTestReplace;

  /**
   * There are fifteen parameters in field order: the root, the six rows, the six texts, then
   * tvSave and tvTestReplace. All eight TextViews share one type, so a misordered argument
   * compiles and binds the wrong view.
   */
  public ActivitySettingLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLanguage1, @NonNull RelativeLayout rlLanguage2,
      @NonNull RelativeLayout rlLanguage3, @NonNull RelativeLayout rlLanguage4,
      @NonNull RelativeLayout rlLanguage5, @NonNull RelativeLayout rlLanguage6,
      @NonNull TextView tvLanguage1, @NonNull TextView tvLanguage2, @NonNull TextView tvLanguage3,
      @NonNull TextView tvLanguage4, @NonNull TextView tvLanguage5, @NonNull TextView tvLanguage6,
      @NonNull TextView tvSave, @NonNull TextView tvTestReplace) {
    this.rootView = rootView;
    this.rlLanguage1 = rlLanguage1;
    this.rlLanguage2 = rlLanguage2;
    this.rlLanguage3 = rlLanguage3;
    this.rlLanguage4 = rlLanguage4;
    this.rlLanguage5 = rlLanguage5;
    this.rlLanguage6 = rlLanguage6;
    this.tvLanguage1 = tvLanguage1;
    this.tvLanguage2 = tvLanguage2;
    this.tvLanguage3 = tvLanguage3;
    this.tvLanguage4 = tvLanguage4;
    this.tvLanguage5 = tvLanguage5;
    this.tvLanguage6 = tvLanguage6;
    this.tvSave = tvSave;
    this.tvTestReplace = tvTestReplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a parent; the root stays detached and carries no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root itself rather than
    // the parent. addView then attaches the root only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_setting_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingLanguageBinding bind(@NonNull View rootView) {
    int id;
    // All row lookups run before the text lookups, and the break fires at the first miss in this
    // order. For example, if both rl_language_4 and tv_language_2 are absent, the reported id is
    // rl_language_4, not the lower-numbered one.
    missingId: {
      id = R.id.rl_language_1;
      RelativeLayout rlLanguage1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage1 == null) {
        break missingId;
      }

      id = R.id.rl_language_2;
      RelativeLayout rlLanguage2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage2 == null) {
        break missingId;
      }

      id = R.id.rl_language_3;
      RelativeLayout rlLanguage3 = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage3 == null) {
        break missingId;
      }

      id = R.id.rl_language_4;
      RelativeLayout rlLanguage4 = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage4 == null) {
        break missingId;
      }

      id = R.id.rl_language_5;
      RelativeLayout rlLanguage5 = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage5 == null) {
        break missingId;
      }

      id = R.id.rl_language_6;
      RelativeLayout rlLanguage6 = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage6 == null) {
        break missingId;
      }

      id = R.id.tv_language_1;
      TextView tvLanguage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage1 == null) {
        break missingId;
      }

      id = R.id.tv_language_2;
      TextView tvLanguage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage2 == null) {
        break missingId;
      }

      id = R.id.tv_language_3;
      TextView tvLanguage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage3 == null) {
        break missingId;
      }

      id = R.id.tv_language_4;
      TextView tvLanguage4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage4 == null) {
        break missingId;
      }

      id = R.id.tv_language_5;
      TextView tvLanguage5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage5 == null) {
        break missingId;
      }

      id = R.id.tv_language_6;
      TextView tvLanguage6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage6 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // tv_test_replace is as required as the others, so without it the whole bind fails even when
      // every language row is present.
      id = R.id.tv_test_replace;
      TextView tvTestReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvTestReplace == null) {
        break missingId;
      }

      // Reached only when all fourteen children are non-null. The root cast to LinearLayout
      // happens last, so a wrong root type surfaces here as ClassCastException.
      return new ActivitySettingLanguageBinding((LinearLayout) rootView, rlLanguage1, rlLanguage2,
          rlLanguage3, rlLanguage4, rlLanguage5, rlLanguage6, tvLanguage1, tvLanguage2, tvLanguage3,
          tvLanguage4, tvLanguage5, tvLanguage6, tvSave, tvTestReplace);
    }
    // id here is the one that failed; for R.id.tv_save the message ends in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    // Returned only if throwException does not throw, and the caller then holds null.
    return null;
  }
}
