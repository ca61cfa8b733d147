/*
 * Keeps typed references to the views of the activity_set_ota layout. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the four required children by id and
 * builds the holder only when all of them are found; otherwise it reports the id of the first one
 * missing.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivitySetOtaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView oatTip;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final SwitchCompat scOta;

  @NonNull
  public final TextView tvSave;

  /**
   * The parameter order (rlDate, oatTip, tvSave, scOta) differs from the field order. oatTip and
   * tvSave are both TextView, so swapped arguments still compile but bind the wrong views.
   */
  public ActivitySetOtaBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlDate,
      @NonNull TextView oatTip, @NonNull TextView tvSave, @NonNull SwitchCompat scOta) {
    this.rootView = rootView;
    this.oatTip = oatTip;
    this.rlDate = rlDate;
    this.scOta = scOta;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySetOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySetOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root, and attaching is left to
    // addView below. A call with attachToParent true and a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_set_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySetOtaBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the first absent view. For example, if
    // sc_ota is missing, oat_tip and rl_date were found and id is R.id.sc_ota.
    missingId: {
      id = R.id.oat_tip;
      TextView oatTip = ViewBindings.findChildViewById(rootView, id);
      if (oatTip == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.sc_ota;
      SwitchCompat scOta = ViewBindings.findChildViewById(rootView, id);
      if (scOta == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivitySetOtaBinding((LinearLayout) rootView, rlDate, oatTip, tvSave, scOta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
