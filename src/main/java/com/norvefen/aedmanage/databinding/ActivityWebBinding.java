/*
 * Binds the activity_web layout: a FrameLayout with id content, a view with id toolbar wrapped in
 * its own ToolbarBinding, and a view with id view_blank, all under a LinearLayout root. bind
 * checks content, toolbar and view_blank in that order. Only after the toolbar view is found does
 * it pass that view to ToolbarBinding.bind, so the nested binding's work runs in the middle of
 * this one. The root is held twice, as rootView and as linearlayout.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final LinearLayout linearlayout;

    /**
     * Binding over the toolbar view's own children, built by ToolbarBinding.bind rather than kept
     * as a plain View.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Held as a plain View, so the layout may use any view type under the view_blank id.
     */
    @NonNull
    public final View viewBlank;

    public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull LinearLayout linearlayout, @NonNull ToolbarBinding toolbar,
      @NonNull View viewBlank) {
        this.rootView = rootView;
        this.content = content;
        this.linearlayout = linearlayout;
        this.toolbar = toolbar;
        this.viewBlank = viewBlank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported.
        int id;
        missingId: {
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The root is reused for linearlayout with no id lookup, so this field and rootView
            // refer to the same object.
            LinearLayout linearlayout = (LinearLayout) rootView;

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before view_blank is looked up, so the toolbar's children are examined even if
            // view_blank later turns out to be missing.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.view_blank;
            View viewBlank = ViewBindings.findChildViewById(rootView, id);
            if (viewBlank == null) {
                break missingId;
            }

            return new ActivityWebBinding((LinearLayout) rootView, content, linearlayout,
                binding_toolbar, viewBlank);
        }
        // The name reported is that of whichever of content, toolbar or view_blank failed first.
        String missingId = rootView.getResources().getResourceName(id);
        ExceptionThrower.throwNullPointerException("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
