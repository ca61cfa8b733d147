/*
 * Wraps the inflated activity_setting_net layout so callers reach its root LinearLayout and ten
 * child views through final fields instead of repeated id lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks each child up by id in a fixed order and
 * constructs the binding only when every lookup returns a view. When a lookup comes back null,
 * bind sends the resource name of that id to ExceptionThrower instead of constructing anything.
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

public final class ActivitySettingNetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llNetOpenView;

  @NonNull
  public final RelativeLayout rlConnectType;

  @NonNull
  public final RelativeLayout rlMobileNetwork;

  @NonNull
  public final RelativeLayout rlWifiNetwork;

  @NonNull
  public final SwitchCompat scNet;

  @NonNull
  public final TextView tv4g;

  @NonNull
  public final TextView tvConnectType;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiStatus;

  /**
   * Stores the views as given without checking them; the non-null guarantee comes from bind, which
   * calls this only after all ten lookups have succeeded.
   */
  public ActivitySettingNetBinding(@NonNull LinearLayout root, @NonNull LinearLayout llNetOpenView,
      @NonNull RelativeLayout rlConnectType, @NonNull RelativeLayout rlMobileNetwork,
      @NonNull RelativeLayout rlWifiNetwork, @NonNull SwitchCompat scNet, @NonNull TextView tv4g,
      @NonNull TextView tvConnectType, @NonNull TextView tvSave, @NonNull TextView tvWifi,
      @NonNull TextView tvWifiStatus) {
    this.root = root;
    this.llNetOpenView = llNetOpenView;
    this.rlConnectType = rlConnectType;
    this.rlMobileNetwork = rlMobileNetwork;
    this.rlWifiNetwork = rlWifiNetwork;
    this.scNet = scNet;
    this.tv4g = tv4g;
    this.tvConnectType = tvConnectType;
    this.tvSave = tvSave;
    this.tvWifi = tvWifi;
    this.tvWifiStatus = tvWifiStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the rootView that bind received, cast to LinearLayout.
    return root;
  }

  @Nullable
  public static ActivitySettingNetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and attachToParent
    // false keeps the null parent from being touched.
    return inflate(inflater, null, false);
  }

  @Nullable
  public static ActivitySettingNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new layout root rather than the parent,
    // so bind receives the layout root whether or not it is attached below; the parent is still
    // passed so LayoutInflater can build layout params for the root.
    View root = inflater.inflate(R.layout.activity_setting_net, parent, false);
    // attachToParent true with a null parent fails here on parent.addView, so callers that attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static ActivitySettingNetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any missing view breaks out of this labeled block past the return, leaving id set to the id
    // that failed; only the first missing view in this order is reported.
    missingId: {
      id = R.id.ll_net_open_view;
      // findChildViewById searches the views beneath rootView, and the result type comes from the
      // assignment, so a view of another class under this id raises a cast error instead of taking
      // the null branch.
      LinearLayout llNetOpenView = ViewBindings.findChildViewById(rootView, id);
      if (llNetOpenView == null) {
        break missingId;
      }

      id = R.id.rl_connect_type;
      RelativeLayout rlConnectType = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectType == null) {
        break missingId;
      }

      id = R.id.rl_mobile_network;
      RelativeLayout rlMobileNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rlMobileNetwork == null) {
        break missingId;
      }

      id = R.id.rl_wifi_network;
      RelativeLayout rlWifiNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiNetwork == null) {
        break missingId;
      }

      id = R.id.sc_net;
      SwitchCompat scNet = ViewBindings.findChildViewById(rootView, id);
      if (scNet == null) {
        break missingId;
      }

      id = R.id.tv_4g;
      TextView tv4g = ViewBindings.findChildViewById(rootView, id);
      if (tv4g == null) {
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

      // The cast requires the layout's root element to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivitySettingNetBinding((LinearLayout) rootView, llNetOpenView, rlConnectType,
          rlMobileNetwork, rlWifiNetwork, scNet, tv4g, tvConnectType, tvSave, tvWifi, tvWifiStatus);
    }
    // Example: if tv_save is absent, id is R.id.tv_save and getResourceName returns a name of the
    // form package:id/tv_save, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwWithMessage("Missing required view with ID: ".concat(missingId));
    // Reached only if throwWithMessage returns normally, in which case callers of bind and inflate
    // get null, as their @Nullable allows.
    return null;
  }
}
