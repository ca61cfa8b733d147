/*
 * Binds the activity_webview layout, whose ConstraintLayout root holds a WebView and a toolbar
 * view whose children are bound separately through LayoutCommonHeaderBinding. inflate builds the
 * view tree and calls bind. bind finds the toolbar view and wraps it, then finds the webview, and
 * reports the resource name of whichever id is missing first.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nested binding over the toolbar view, so its widgets are reached through this object rather
     * than being looked up here.
     */
    @NonNull
    public final LayoutCommonHeaderBinding toolbar;

    @NonNull
    public final WebView webview;

    public ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonHeaderBinding toolbar, @NonNull WebView webview) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachToParent true needs a non-null parent, because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported.
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Wrapping happens before the webview lookup, so if the webview is missing, the header
            // binding has already been built and is then discarded.
            LayoutCommonHeaderBinding binding_toolbar = LayoutCommonHeaderBinding.bind(toolbar);

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, which getRoot then returns with that type.
            return new ActivityWebviewBinding((ConstraintLayout) rootView, binding_toolbar, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ExceptionThrower.throwNullPointerException("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
