/*
 * Binds the activity_sos_setting_language layout: a RelativeLayout row, a language text view and a
 * save text view held under a LinearLayout root. bind searches for them in order and returns a
 * binding only when all three exist; otherwise it reports the first absent id. inflate creates the
 * root from the layout and calls bind after any attaching.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivitySosSettingLanguageBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final RelativeLayout rlLanguage;
  public final TextView tvLanguage;
  public final TextView tvSave;

  public ActivitySosSettingLanguageBinding(LinearLayout rootView, RelativeLayout rlLanguage,
      TextView tvLanguage, TextView tvSave) {
    this.rootView = rootView;
    this.rlLanguage = rlLanguage;
    this.tvLanguage = tvLanguage;
    this.tvSave = tvSave;
  }

  /**
   * Three lookups: rl_language, tv_language, tv_save. If rl_language is found but tv_language is
   * missing, id stops at R.id.tv_language even when tv_save is also missing.
   */
  public static ActivitySosSettingLanguageBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivitySosSettingLanguageBinding((LinearLayout) rootView, rlLanguage, tvLanguage,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * With attachToParent true, the root is added to parent before bind runs, so a missing view
   * still leaves the root attached.
   */
  public static ActivitySosSettingLanguageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sos_setting_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form of inflate; the root has no container and no layout params from one.
   */
  public static ActivitySosSettingLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
