/*
 * Binds the activity_connect_select_device layout, whose two card views are each passed to
 * ItemConnectDeviceCardBinding.bind. bind finds card_h7_h8 and binds it, then does the same for
 * card_hp. Only then does it wrap both resulting bindings with the LinearLayout root.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivityConnectSelectDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the result of ItemConnectDeviceCardBinding.bind on the card_h7_h8 view, not the view
   * itself. cardHp follows the same pattern.
   */
  @NonNull
  public final ItemConnectDeviceCardBinding cardH7H8;

  @NonNull
  public final ItemConnectDeviceCardBinding cardHp;

  public ActivityConnectSelectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ItemConnectDeviceCardBinding cardH7H8, @NonNull ItemConnectDeviceCardBinding cardHp) {
    this.rootView = rootView;
    this.cardH7H8 = cardH7H8;
    this.cardHp = cardHp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connect_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectSelectDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_h7_h8;
      // Looked up as a plain View because it is handed straight to
      // ItemConnectDeviceCardBinding.bind.
      View cardH7H8 = ViewBindings.findChildViewById(rootView, id);
      if (cardH7H8 == null) {
        break missingId;
      }
      // The first card is bound before card_hp is searched, so any error raised while binding it
      // surfaces ahead of a missing card_hp.
      ItemConnectDeviceCardBinding binding_cardH7H8 = ItemConnectDeviceCardBinding.bind(cardH7H8);

      id = R.id.card_hp;
      View cardHp = ViewBindings.findChildViewById(rootView, id);
      if (cardHp == null) {
        break missingId;
      }
      ItemConnectDeviceCardBinding binding_cardHp = ItemConnectDeviceCardBinding.bind(cardHp);

      return new ActivityConnectSelectDeviceBinding((LinearLayout) rootView, binding_cardH7H8,
          binding_cardHp);
    }
    // If card_hp is absent, id is R.id.card_hp here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
