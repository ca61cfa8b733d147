/*
 * Binds the dialog_expropriate_know layout, a LinearLayout root with four required children: the
 * TextViews content_three and tv_three, the ImageView iv_close and the NestedScrollView nsv_view.
 * inflate turns the layout resource into a view tree and passes it to bind. bind can also be
 * called on a tree inflated elsewhere, and it is the only place that checks each child exists
 * before the binding is built.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogExpropriateKnowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentThree;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final TextView tvThree;

  public DialogExpropriateKnowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentThree, @NonNull ImageView ivClose,
      @NonNull NestedScrollView nsvView, @NonNull TextView tvThree) {
    this.rootView = rootView;
    this.contentThree = contentThree;
    this.ivClose = ivClose;
    this.nsvView = nsvView;
    this.tvThree = tvThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpropriateKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpropriateKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_expropriate_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpropriateKnowBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order contentThree, ivClose, nsvView, tvThree, and the first null sets id
    // and leaves the block, skipping the rest. With content_three present but iv_close absent, id
    // becomes R.id.iv_close and nsv_view is never looked up.
    missingId: {
      TextView contentThree = ViewBindings.findChildViewById(rootView, R.id.content_three);
      if (contentThree == null) {
        id = R.id.content_three;
        break missingId;
      }

      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, R.id.nsv_view);
      if (nsvView == null) {
        id = R.id.nsv_view;
        break missingId;
      }

      TextView tvThree = ViewBindings.findChildViewById(rootView, R.id.tv_three);
      if (tvThree == null) {
        id = R.id.tv_three;
        break missingId;
      }

      // Reached only with all four views found; rootView must really be a LinearLayout or the cast
      // fails.
      return new DialogExpropriateKnowBinding((LinearLayout) rootView, contentThree, ivClose,
          nsvView, tvThree);
    }
    // The message ends with the missing view's resource name as getResourceName reports it, so the
    // failure names the id rather than its numeric value.
    ExceptionThrower.throwException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
