/*
 * Binds layout_version_content: a LinearLayout root with one TextView, content. The inflate
 * overloads create the tree and pass its root to bind. bind looks up R.id.content and returns a
 * binding only if that view is present. Otherwise the id's resource name is handed to
 * ExceptionThrower.throwNullPointer.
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

public final class LayoutVersionContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  public LayoutVersionContentBinding(@NonNull LinearLayout rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVersionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and its layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVersionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the root is added below if requested, so
    // inflate returns the root itself.
    View root = inflater.inflate(R.layout.layout_version_content, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVersionContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block holds one lookup, so the error path can only name R.id.content.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new LayoutVersionContentBinding((LinearLayout) rootView, content);
    }
    // The message is "Missing required view with ID: " followed by the full resource name of
    // content.
    ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    // Needed by Java after the call; null results only if throwNullPointer returns.
    return null;
  }
}
