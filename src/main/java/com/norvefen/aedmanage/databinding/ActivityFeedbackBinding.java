/*
 * Gives typed access to the activity_feedback layout: a ConstraintLayout root plus six children
 * found by ID. inflate builds the tree without attaching it, optionally adds it to a parent, and
 * passes the root to bind. bind looks up commit_btn, iv_back, ll_tab, tv_all, tv_in and viewPager
 * in that order and stops at the first missing one, naming its ID in the error message.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout commitBtn;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvIn;
    /**
     * Declared as ViewPager2, so the element with ID viewPager must be that class. Any other pager
     * class there fails the typed assignment in bind.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout commitBtn,
                                    @NonNull ImageView ivBack, @NonNull LinearLayout llTab, @NonNull TextView tvAll,
                                    @NonNull TextView tvIn, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.commitBtn = commitBtn;
        this.ivBack = ivBack;
        this.llTab = llTab;
        this.tvAll = tvAll;
        this.tvIn = tvIn;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind needs. If
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // With iv_back missing, for example, commit_btn has already been found, id holds
            // R.id.iv_back at the break, and the message names iv_back.
            id = R.id.commit_btn;
            FrameLayout commitBtn = ViewBindings.findChildViewById(rootView, id);
            if (commitBtn == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_tab;
            LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
            if (llTab == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_in;
            TextView tvIn = ViewBindings.findChildViewById(rootView, id);
            if (tvIn == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all six lookups return non-null. The cast needs the layout root
            // to be a ConstraintLayout.
            return new ActivityFeedbackBinding((ConstraintLayout) rootView, commitBtn, ivBack, llTab, tvAll, tvIn,
                    viewPager);
        }
        // On a miss, id holds the failing lookup's ID, and getResourceName gives its
        // package:id/entry form for the message. Reporting is left to
        // ExceptionThrower.throwWithMessage, and null is returned if that call comes back.
        String missingId = rootView.getResources().getResourceName(id);
        ExceptionThrower.throwWithMessage("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
