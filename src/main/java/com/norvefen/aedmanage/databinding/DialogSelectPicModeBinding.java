/*
 * Binds the dialog_select_pic_mode layout, a LinearLayout root with two TextViews, to typed
 * fields. inflate reads the layout and passes the root to bind. bind finds select_from_album and
 * then take_photo under that root before calling the constructor, which only stores the three
 * references. A missing id is turned into its resource name and reported through
 * ExceptionThrower.throwException instead of building the holder.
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

public final class DialogSelectPicModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectFromAlbum;

  @NonNull
  public final TextView takePhoto;

  public DialogSelectPicModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectFromAlbum, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.selectFromAlbum = selectFromAlbum;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPicModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPicModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflated view itself is returned, and the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_pic_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSelectPicModeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and the first null ends the block with id still naming that view.
    missingId: {
      id = R.id.select_from_album;
      TextView selectFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (selectFromAlbum == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // Reached only when both TextViews exist; the root must be a LinearLayout for the cast.
      return new DialogSelectPicModeBinding((LinearLayout) rootView, selectFromAlbum, takePhoto);
    }
    // If throwException returns normally, bind gives back null.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.throwException("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
