/*
 * Binds the activity_test_log layout, a LinearLayout root holding a RecyclerView and a TextView,
 * into public final fields. The inflate methods inflate the layout and pass its root to bind,
 * which looks up rv_log and then tv_clear_log and constructs the binding only when both exist;
 * otherwise the resource name of the first missing id goes into the error message.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivityTestLogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvLog;

    @NonNull
    public final TextView tvClearLog;

    public ActivityTestLogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLog,
      @NonNull TextView tvClearLog) {
        this.rootView = rootView;
        this.rvLog = rvLog;
        this.tvClearLog = tvClearLog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; adding the root to it is governed by
        // attachToParent, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_test_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestLogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported.
        int id;
        // Breaking out leaves id on the lookup that failed: if rv_log is present but tv_clear_log
        // is not, the message names tv_clear_log.
        missingId: {
            id = R.id.rv_log;
            RecyclerView rvLog = ViewBindings.findChildViewById(rootView, id);
            if (rvLog == null) {
                break missingId;
            }

            id = R.id.tv_clear_log;
            TextView tvClearLog = ViewBindings.findChildViewById(rootView, id);
            if (tvClearLog == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed.
            return new ActivityTestLogBinding((LinearLayout) rootView, rvLog, tvClearLog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ExceptionThrower.throwNullPointerException("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
