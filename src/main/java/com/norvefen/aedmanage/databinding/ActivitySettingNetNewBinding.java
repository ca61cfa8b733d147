/*
 * Gives typed access to the views of the activity_setting_net_new layout: the root LinearLayout
 * plus fourteen children. Among the children are an EditText, two SwitchCompat toggles and two
 * views held only as plain View. Either inflate overload builds the tree and hands its root to
 * bind, which resolves every child id in turn and calls the constructor once none is null. A
 * failed lookup stops the sequence and passes the missing id's resource name to
 * ExceptionThrower.throwWithMessage. The binding keeps only the view references it was given.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivitySettingNetNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etApn;

  @NonNull
  public final FrameLayout flApn;

  /**
   * Typed as plain View, so whatever widget class the layout declares under line_4g fits this
   * field; the same holds for lineWlan.
   */
  @NonNull
  public final View line4g;

  @NonNull
  public final View lineWlan;

  @NonNull
  public final RelativeLayout rlConnectType;

  @NonNull
  public final RelativeLayout rlMobile;

  @NonNull
  public final RelativeLayout rlWifiNetwork;

  @NonNull
  public final RelativeLayout rlWlan;

  @NonNull
  public final SwitchCompat sc4g;

  @NonNull
  public final SwitchCompat scWlan;

  @NonNull
  public final TextView tvConnectType;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiStatus;

  /**
   * Assigns without null checks; bind calls this only after all fourteen lookups have returned a
   * view.
   */
  public ActivitySettingNetNewBinding(@NonNull LinearLayout root, @NonNull EditText etApn,
      @NonNull FrameLayout flApn, @NonNull View line4g, @NonNull View lineWlan,
      @NonNull RelativeLayout rlConnectType, @NonNull RelativeLayout rlMobile,
      @NonNull RelativeLayout rlWifiNetwork, @NonNull RelativeLayout rlWlan,
      @NonNull SwitchCompat sc4g, @NonNull SwitchCompat scWlan, @NonNull TextView tvConnectType,
      @NonNull TextView tvSave, @NonNull TextView tvWifi, @NonNull TextView tvWifiStatus) {
    this.root = root;
    this.etApn = etApn;
    this.flApn = flApn;
    this.line4g = line4g;
    this.lineWlan = lineWlan;
    this.rlConnectType = rlConnectType;
    this.rlMobile = rlMobile;
    this.rlWifiNetwork = rlWifiNetwork;
    this.rlWlan = rlWlan;
    this.sc4g = sc4g;
    this.scWlan = scWlan;
    this.tvConnectType = tvConnectType;
    this.tvSave = tvSave;
    this.tvWifi = tvWifi;
    this.tvWifiStatus = tvWifiStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received as rootView, already cast to LinearLayout there.
    return root;
  }

  @Nullable
  public static ActivitySettingNetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ActivitySettingNetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new layout root (with true it would return
    // parent); the optional addView below does the attaching, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_setting_net_new, parent, false);
    // A non-null parent is required whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ActivitySettingNetNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the error path,
    // with id set to the lookup that failed; views later in this order are not checked.
    missingId: {
      id = R.id.et_apn;
      // The lookup covers only descendants of rootView; if the view found has a class other than
      // the local's type, this assignment raises a cast error rather than taking the null branch.
      EditText etApn = ViewBindings.findChildViewById(rootView, id);
      if (etApn == null) {
        break missingId;
      }

      id = R.id.fl_apn;
      FrameLayout flApn = ViewBindings.findChildViewById(rootView, id);
      if (flApn == null) {
        break missingId;
      }

      id = R.id.line_4g;
      // Any view class passes this check; only an absent line_4g id fails it.
      View line4g = ViewBindings.findChildViewById(rootView, id);
      if (line4g == null) {
        break missingId;
      }

      id = R.id.line_wlan;
      View lineWlan = ViewBindings.findChildViewById(rootView, id);
      if (lineWlan == null) {
        break missingId;
      }

      id = R.id.rl_connect_type;
      RelativeLayout rlConnectType = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectType == null) {
        break missingId;
      }

      id = R.id.rl_mobile;
      RelativeLayout rlMobile = ViewBindings.findChildViewById(rootView, id);
      if (rlMobile == null) {
        break missingId;
      }

      id = R.id.rl_wifi_network;
      RelativeLayout rlWifiNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiNetwork == null) {
        break missingId;
      }

      id = R.id.rl_wlan;
      RelativeLayout rlWlan = ViewBindings.findChildViewById(rootView, id);
      if (rlWlan == null) {
        break missingId;
      }

      id = R.id.sc_4g;
      SwitchCompat sc4g = ViewBindings.findChildViewById(rootView, id);
      if (sc4g == null) {
        break missingId;
      }

      id = R.id.sc_wlan;
      SwitchCompat scWlan = ViewBindings.findChildViewById(rootView, id);
      if (scWlan == null) {
        break missingId;
      }

      id = R.id.tv_connect_type;
      TextView tvConnectType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.tv_wifi_status;
      TextView tvWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the type getRoot declares.
      return new ActivitySettingNetNewBinding((LinearLayout) rootView, etApn, flApn, line4g,
          lineWlan, rlConnectType, rlMobile, rlWifiNetwork, rlWlan, sc4g, scWlan, tvConnectType,
          tvSave, tvWifi, tvWifiStatus);
    }
    // For example, if sc_wlan is missing, the checks from et_apn through sc_4g have passed, id is
    // R.id.sc_wlan, and the message ends with that resource's name in package:id/sc_wlan form.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwWithMessage("Missing required view with ID: ".concat(missingId));
    // Runs only if throwWithMessage returns without throwing; the caller then gets null.
    return null;
  }
}
