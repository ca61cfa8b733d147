/*
 * Binds the activity_connect_select_device_oversea layout under a LinearLayout root. It holds
 * three card views, each wrapped by ItemConnectSelectCardBinding.bind, plus a tv_next text view.
 * inflate builds the tree and calls bind, which walks card_h8, card_hp, card_sos and tv_next in
 * that order. Each card is bound as soon as it is found, so earlier cards are already bound when a
 * later lookup fails. Those local bindings are then dropped and the failing id is reported.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivityConnectSelectDeviceOverseaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the card_h8 view rather than holding it directly. cardHp and cardSos are held the same
   * way.
   */
  @NonNull
  public final ItemConnectSelectCardBinding cardH8;

  @NonNull
  public final ItemConnectSelectCardBinding cardHp;

  @NonNull
  public final ItemConnectSelectCardBinding cardSos;

  @NonNull
  public final TextView tvNext;

  public ActivityConnectSelectDeviceOverseaBinding(@NonNull LinearLayout rootView,
      @NonNull ItemConnectSelectCardBinding cardH8, @NonNull ItemConnectSelectCardBinding cardHp,
      @NonNull ItemConnectSelectCardBinding cardSos, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.cardH8 = cardH8;
    this.cardHp = cardHp;
    this.cardSos = cardSos;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectSelectDeviceOverseaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectSelectDeviceOverseaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is left to the add below, which runs
    // only when requested.
    View root = inflater.inflate(R.layout.activity_connect_select_device_oversea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectSelectDeviceOverseaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_h8;
      View cardH8 = ViewBindings.findChildViewById(rootView, id);
      if (cardH8 == null) {
        break missingId;
      }
      ItemConnectSelectCardBinding binding_cardH8 = ItemConnectSelectCardBinding.bind(cardH8);

      id = R.id.card_hp;
      View cardHp = ViewBindings.findChildViewById(rootView, id);
      if (cardHp == null) {
        break missingId;
      }
      ItemConnectSelectCardBinding binding_cardHp = ItemConnectSelectCardBinding.bind(cardHp);

      id = R.id.card_sos;
      View cardSos = ViewBindings.findChildViewById(rootView, id);
      if (cardSos == null) {
        break missingId;
      }
      ItemConnectSelectCardBinding binding_cardSos = ItemConnectSelectCardBinding.bind(cardSos);

      // The only plain view lookup, made after all three cards have been bound.
      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityConnectSelectDeviceOverseaBinding((LinearLayout) rootView, binding_cardH8,
          binding_cardHp, binding_cardSos, tvNext);
    }
    // For example, a layout with all three cards but no tv_next leaves id at R.id.tv_next, and
    // that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
