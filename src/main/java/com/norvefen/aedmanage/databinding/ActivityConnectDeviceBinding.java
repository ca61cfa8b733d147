/*
 * Binds the connect_device layout, a LinearLayout root with a connecting section, a RelativeLayout
 * fail section holding four tip TextViews, and a retry TextView, to typed fields. The connecting
 * child is an included layout, so it is exposed as its own nested binding rather than as a View.
 * inflate and bind share one path: bind finds each required child by id, binds the nested layout,
 * and either returns the binding or reports the first missing id.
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

public final class ActivityConnectDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding of the included connecting layout; its children are reached through
   * this field.
   */
  @NonNull
  public final LayoutConnectDeviceConnectingBinding connecting;

  /**
   * The fail container is a RelativeLayout while llConnecting is a LinearLayout; these types must
   * match the layout or the typed lookups in bind fail.
   */
  @NonNull
  public final RelativeLayout llConnectFail;

  @NonNull
  public final LinearLayout llConnecting;

  @NonNull
  public final TextView tvConnectFail;

  @NonNull
  public final TextView tvConnectFailTip1;

  @NonNull
  public final TextView tvConnectFailTip2;

  @NonNull
  public final TextView tvConnectFailTip3;

  @NonNull
  public final TextView tvConnectFailTip4;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvRetryConnect;

  public ActivityConnectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutConnectDeviceConnectingBinding connecting,
      @NonNull RelativeLayout llConnectFail, @NonNull LinearLayout llConnecting,
      @NonNull TextView tvConnectFail, @NonNull TextView tvConnectFailTip1,
      @NonNull TextView tvConnectFailTip2, @NonNull TextView tvConnectFailTip3,
      @NonNull TextView tvConnectFailTip4, @NonNull TextView tvDevice,
      @NonNull TextView tvRetryConnect) {
    this.rootView = rootView;
    this.connecting = connecting;
    this.llConnectFail = llConnectFail;
    this.llConnecting = llConnecting;
    this.tvConnectFail = tvConnectFail;
    this.tvConnectFailTip1 = tvConnectFailTip1;
    this.tvConnectFailTip2 = tvConnectFailTip2;
    this.tvConnectFailTip3 = tvConnectFailTip3;
    this.tvConnectFailTip4 = tvConnectFailTip4;
    this.tvDevice = tvDevice;
    this.tvRetryConnect = tvRetryConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root itself, which bind casts; parent only
    // contributes layout params here, and attaching follows.
    View root = inflater.inflate(R.layout.activity_connect_device, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id naming the view just searched
    // for, which the error path below turns into a message.
    missingId: {
      id = R.id.connecting;
      // The included layout is found as a plain View first and only then handed to
      // LayoutConnectDeviceConnectingBinding.bind, before the remaining lookups here run.
      View connecting = ViewBindings.findChildViewById(rootView, id);
      if (connecting == null) {
        break missingId;
      }
      LayoutConnectDeviceConnectingBinding binding_connecting = LayoutConnectDeviceConnectingBinding.bind(connecting);

      id = R.id.ll_connect_fail;
      RelativeLayout llConnectFail = ViewBindings.findChildViewById(rootView, id);
      if (llConnectFail == null) {
        break missingId;
      }

      id = R.id.ll_connecting;
      LinearLayout llConnecting = ViewBindings.findChildViewById(rootView, id);
      if (llConnecting == null) {
        break missingId;
      }

      id = R.id.tv_connect_fail;
      TextView tvConnectFail = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFail == null) {
        break missingId;
      }

      id = R.id.tv_connect_fail_tip_1;
      TextView tvConnectFailTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFailTip1 == null) {
        break missingId;
      }

      id = R.id.tv_connect_fail_tip_2;
      TextView tvConnectFailTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFailTip2 == null) {
        break missingId;
      }

      id = R.id.tv_connect_fail_tip_3;
      TextView tvConnectFailTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFailTip3 == null) {
        break missingId;
      }

      id = R.id.tv_connect_fail_tip_4;
      TextView tvConnectFailTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectFailTip4 == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_retry_connect;
      TextView tvRetryConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryConnect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be that type; the
      // constructor receives the nested binding, not the raw connecting View.
      return new ActivityConnectDeviceBinding((LinearLayout) rootView, binding_connecting,
          llConnectFail, llConnecting, tvConnectFail, tvConnectFailTip1, tvConnectFailTip2,
          tvConnectFailTip3, tvConnectFailTip4, tvDevice, tvRetryConnect);
    }
    // For example, if tv_connect_fail_tip_3 is absent, id holds R.id.tv_connect_fail_tip_3 and the
    // message ends with the id/tv_connect_fail_tip_3 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
