/*
 * Binds the dialog_common layout: a ConstraintLayout root holding a ConstraintLayout with id
 * cl_two_button, an ImageView and four TextViews with ids text_cancel, text_content, text_sure and
 * text_title. The inflate methods inflate the layout and call bind. bind resolves the six children
 * in declaration order and either builds the binding or reports the first missing id by resource
 * name. The fields are final and set once in the constructor, so each instance stays tied to one
 * inflated tree.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogCommonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Container with id cl_two_button, found by id like the other children and held as a
     * ConstraintLayout, so its view in the layout must be of that type.
     */
    @NonNull
    public final ConstraintLayout clTwoButton;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView textCancel;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textSure;

    @NonNull
    public final TextView textTitle;

    /**
     * Stores the six children and the root exactly as given; bind supplies them only after every
     * lookup has succeeded.
     */
    public DialogCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTwoButton, @NonNull ImageView ivIcon,
      @NonNull TextView textCancel, @NonNull TextView textContent, @NonNull TextView textSure,
      @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.clTwoButton = clTwoButton;
        this.ivIcon = ivIcon;
        this.textCancel = textCancel;
        this.textContent = textContent;
        this.textSure = textSure;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, which the three-argument inflate allows, since it
     * dereferences parent only when attaching.
     */
    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; the separate addView below attaches the root when
        // requested.
        View root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported.
        int id;
        // A failed null check breaks out with id still naming the failed lookup; the constructor
        // call at the end runs only when no check broke out.
        missingId: {
            id = R.id.cl_two_button;
            ConstraintLayout clTwoButton = ViewBindings.findChildViewById(rootView, id);
            if (clTwoButton == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.text_cancel;
            TextView textCancel = ViewBindings.findChildViewById(rootView, id);
            if (textCancel == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.text_sure;
            TextView textSure = ViewBindings.findChildViewById(rootView, id);
            if (textSure == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other type fails here after all six
            // lookups have passed.
            return new DialogCommonBinding((ConstraintLayout) rootView, clTwoButton, ivIcon,
                textCancel, textContent, textSure, textTitle);
        }
        // For a missing text_sure, the resulting name has the form package:id/text_sure, which the
        // message below reports.
        String missingId = rootView.getResources().getResourceName(id);
        ExceptionThrower.throwNullPointerException("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
