/*
 * Holds typed references to the views of the activity_edit_feedback layout, so callers reach each
 * widget through a field instead of searching by ID. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. bind looks up 34 child views by ID in a
 * fixed order and passes them, with the root, to the constructor. If a lookup fails, bind stops at
 * that view and builds a message naming its resource ID. The resulting object only keeps
 * references and shares its views with the tree the root belongs to.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

/**
 * Implements ViewBinding, whose only requirement is getRoot. Every field is final and assigned
 * once in the constructor, so a binding never points at a different view after it is created.
 */
public final class ActivityEditFeedbackBinding implements ViewBinding {
    /**
     * The root of the inflated tree, returned by getRoot. It is the view passed to bind itself,
     * not one of the children bind searches.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView btnSolved;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final TextView catTitleCn;
    @NonNull
    public final TextView catTitleCn2;
    @NonNull
    public final TextView catTitleCn21;
    @NonNull
    public final TextView catTitleSea;
    @NonNull
    public final LinearLayout deviceModel;
    @NonNull
    public final FrameLayout flNumberCn;
    @NonNull
    public final FrameLayout flNumberSea;
    @NonNull
    public final TextView inputTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCategoryCn;
    @NonNull
    public final ImageView ivCategoryCn2;
    @NonNull
    public final ImageView ivCategoryCn21;
    @NonNull
    public final ImageView ivCategorySea;
    @NonNull
    public final ImageView ivNumberCn;
    @NonNull
    public final ImageView ivNumberSea;
    @NonNull
    public final LinearLayout llAddPhoto;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final LinearLayout llDeviceModelChina;
    @NonNull
    public final LinearLayout llResult;
    @NonNull
    public final LinearLayout llTypeCn;
    @NonNull
    public final LinearLayout llTypeSea;
    @NonNull
    public final TextView numberTip;
    @NonNull
    public final RecyclerView recycler;
    /**
     * Declared as EditText, unlike the other tv-prefixed fields, which are TextViews. The view
     * with ID tv_input must be an EditText, or the typed assignment in bind fails.
     */
    @NonNull
    public final EditText tvInput;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvModelTypeCn;
    @NonNull
    public final TextView tvModelTypeCn21;
    @NonNull
    public final TextView tvNumberCn;
    @NonNull
    public final TextView tvNumberSea;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvTypeCn;
    @NonNull
    public final TextView tvTypeSea;

    public ActivityEditFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSolved,
                                        @NonNull TextView btnSubmit, @NonNull TextView catTitleCn,
                                        @NonNull TextView catTitleCn2, @NonNull TextView catTitleCn21,
                                        @NonNull TextView catTitleSea, @NonNull LinearLayout deviceModel,
                                        @NonNull FrameLayout flNumberCn, @NonNull FrameLayout flNumberSea,
                                        @NonNull TextView inputTitle, @NonNull ImageView ivBack,
                                        @NonNull ImageView ivCategoryCn, @NonNull ImageView ivCategoryCn2,
                                        @NonNull ImageView ivCategoryCn21, @NonNull ImageView ivCategorySea,
                                        @NonNull ImageView ivNumberCn, @NonNull ImageView ivNumberSea,
                                        @NonNull LinearLayout llAddPhoto, @NonNull LinearLayout llBtn,
                                        @NonNull LinearLayout llDeviceModelChina, @NonNull LinearLayout llResult,
                                        @NonNull LinearLayout llTypeCn, @NonNull LinearLayout llTypeSea,
                                        @NonNull TextView numberTip, @NonNull RecyclerView recycler,
                                        @NonNull EditText tvInput, @NonNull TextView tvLeft,
                                        @NonNull TextView tvModelTypeCn, @NonNull TextView tvModelTypeCn21,
                                        @NonNull TextView tvNumberCn, @NonNull TextView tvNumberSea,
                                        @NonNull TextView tvResult, @NonNull TextView tvTypeCn,
                                        @NonNull TextView tvTypeSea) {
        this.rootView = rootView;
        this.btnSolved = btnSolved;
        this.btnSubmit = btnSubmit;
        this.catTitleCn = catTitleCn;
        this.catTitleCn2 = catTitleCn2;
        this.catTitleCn21 = catTitleCn21;
        this.catTitleSea = catTitleSea;
        this.deviceModel = deviceModel;
        this.flNumberCn = flNumberCn;
        this.flNumberSea = flNumberSea;
        this.inputTitle = inputTitle;
        this.ivBack = ivBack;
        this.ivCategoryCn = ivCategoryCn;
        this.ivCategoryCn2 = ivCategoryCn2;
        this.ivCategoryCn21 = ivCategoryCn21;
        this.ivCategorySea = ivCategorySea;
        this.ivNumberCn = ivNumberCn;
        this.ivNumberSea = ivNumberSea;
        this.llAddPhoto = llAddPhoto;
        this.llBtn = llBtn;
        this.llDeviceModelChina = llDeviceModelChina;
        this.llResult = llResult;
        this.llTypeCn = llTypeCn;
        this.llTypeSea = llTypeSea;
        this.numberTip = numberTip;
        this.recycler = recycler;
        this.tvInput = tvInput;
        this.tvLeft = tvLeft;
        this.tvModelTypeCn = tvModelTypeCn;
        this.tvModelTypeCn21 = tvModelTypeCn21;
        this.tvNumberCn = tvNumberCn;
        this.tvNumberSea = tvNumberSea;
        this.tvResult = tvResult;
        this.tvTypeCn = tvTypeCn;
        this.tvTypeSea = tvTypeSea;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
     * the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, LayoutInflater has no
     * LayoutParams to put the layout_ attributes of the root element into, so those attributes are
     * dropped.
     */
    public static ActivityEditFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because it is used for
     * addView without a check.
     */
    public static ActivityEditFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is always false here, even when attachment is wanted. With true,
        // LayoutInflater would return parent rather than the layout's own root, and bind would
        // search and cast the wrong view. Passing parent still lets the root's layout_ attributes
        // become LayoutParams for that parent.
        View root = inflater.inflate(R.layout.activity_edit_feedback, parent, false);
        // Attachment happens after inflation: the root is added as the parent's last child, using
        // the LayoutParams the inflater already set on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so if bind fails, the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Inflates nothing, so it also works on a root inflated elsewhere. That root's subtree must
     * hold every listed ID, and the root itself must be a ConstraintLayout.
     */
    public static ActivityEditFeedbackBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return at its end and
        // falling through to the error path. id is reassigned before each lookup, so at the break
        // it holds the ID of the view that was not found.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss, so when several views
            // are absent only the first in this sequence is reported. For example, with both
            // btn_submit and tv_result missing, the message names btn_submit.
            id = R.id.btn_solved;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when no child has the ID. The generic result is cast to the
            // declared type at this assignment, so a view of another type raises a
            // ClassCastException instead of yielding null.
            TextView btnSolved = ViewBindings.findChildViewById(rootView, id);
            if (btnSolved == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cat_title_cn;
            TextView catTitleCn = ViewBindings.findChildViewById(rootView, id);
            if (catTitleCn == null) {
                break missingId;
            }

            id = R.id.cat_title_cn2;
            TextView catTitleCn2 = ViewBindings.findChildViewById(rootView, id);
            if (catTitleCn2 == null) {
                break missingId;
            }

            id = R.id.cat_title_cn21;
            TextView catTitleCn21 = ViewBindings.findChildViewById(rootView, id);
            if (catTitleCn21 == null) {
                break missingId;
            }

            id = R.id.cat_title_sea;
            TextView catTitleSea = ViewBindings.findChildViewById(rootView, id);
            if (catTitleSea == null) {
                break missingId;
            }

            id = R.id.device_model;
            LinearLayout deviceModel = ViewBindings.findChildViewById(rootView, id);
            if (deviceModel == null) {
                break missingId;
            }

            id = R.id.fl_number_cn;
            FrameLayout flNumberCn = ViewBindings.findChildViewById(rootView, id);
            if (flNumberCn == null) {
                break missingId;
            }

            id = R.id.fl_number_sea;
            FrameLayout flNumberSea = ViewBindings.findChildViewById(rootView, id);
            if (flNumberSea == null) {
                break missingId;
            }

            id = R.id.input_title;
            TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
            if (inputTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_category_cn;
            ImageView ivCategoryCn = ViewBindings.findChildViewById(rootView, id);
            if (ivCategoryCn == null) {
                break missingId;
            }

            id = R.id.iv_category_cn2;
            ImageView ivCategoryCn2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCategoryCn2 == null) {
                break missingId;
            }

            id = R.id.iv_category_cn21;
            ImageView ivCategoryCn21 = ViewBindings.findChildViewById(rootView, id);
            if (ivCategoryCn21 == null) {
                break missingId;
            }

            id = R.id.iv_category_sea;
            ImageView ivCategorySea = ViewBindings.findChildViewById(rootView, id);
            if (ivCategorySea == null) {
                break missingId;
            }

            id = R.id.iv_number_cn;
            ImageView ivNumberCn = ViewBindings.findChildViewById(rootView, id);
            if (ivNumberCn == null) {
                break missingId;
            }

            id = R.id.iv_number_sea;
            ImageView ivNumberSea = ViewBindings.findChildViewById(rootView, id);
            if (ivNumberSea == null) {
                break missingId;
            }

            id = R.id.ll_add_photo;
            LinearLayout llAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (llAddPhoto == null) {
                break missingId;
            }

            id = R.id.ll_btn;
            LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.ll_device_model_china;
            LinearLayout llDeviceModelChina = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceModelChina == null) {
                break missingId;
            }

            id = R.id.ll_result;
            LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
            if (llResult == null) {
                break missingId;
            }

            id = R.id.ll_type_cn;
            LinearLayout llTypeCn = ViewBindings.findChildViewById(rootView, id);
            if (llTypeCn == null) {
                break missingId;
            }

            id = R.id.ll_type_sea;
            LinearLayout llTypeSea = ViewBindings.findChildViewById(rootView, id);
            if (llTypeSea == null) {
                break missingId;
            }

            id = R.id.number_tip;
            TextView numberTip = ViewBindings.findChildViewById(rootView, id);
            if (numberTip == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_input;
            EditText tvInput = ViewBindings.findChildViewById(rootView, id);
            if (tvInput == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_model_type_cn;
            TextView tvModelTypeCn = ViewBindings.findChildViewById(rootView, id);
            if (tvModelTypeCn == null) {
                break missingId;
            }

            id = R.id.tv_model_type_cn21;
            TextView tvModelTypeCn21 = ViewBindings.findChildViewById(rootView, id);
            if (tvModelTypeCn21 == null) {
                break missingId;
            }

            id = R.id.tv_number_cn;
            TextView tvNumberCn = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberCn == null) {
                break missingId;
            }

            id = R.id.tv_number_sea;
            TextView tvNumberSea = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberSea == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_type_cn;
            TextView tvTypeCn = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeCn == null) {
                break missingId;
            }

            id = R.id.tv_type_sea;
            TextView tvTypeSea = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeSea == null) {
                break missingId;
            }

            // Reached only when all 34 lookups succeeded, so every argument is non-null. The cast
            // requires rootView to be a ConstraintLayout.
            return new ActivityEditFeedbackBinding((ConstraintLayout) rootView, btnSolved, btnSubmit, catTitleCn,
                    catTitleCn2, catTitleCn21, catTitleSea, deviceModel, flNumberCn, flNumberSea, inputTitle, ivBack,
                    ivCategoryCn, ivCategoryCn2, ivCategoryCn21, ivCategorySea, ivNumberCn, ivNumberSea, llAddPhoto,
                    llBtn, llDeviceModelChina, llResult, llTypeCn, llTypeSea, numberTip, recycler, tvInput, tvLeft,
                    tvModelTypeCn, tvModelTypeCn21, tvNumberCn, tvNumberSea, tvResult, tvTypeCn, tvTypeSea);
        }
        // getResourceName turns the numeric ID kept in id into a readable name of the form
        // package:id/entry, for example ending in id/tv_type_sea when only the last lookup fails.
        // This String shares its name with the label, which Java allows because labels and
        // variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is passed to ExceptionThrower.throwWithMessage, so a missing view is
        // reported through that call rather than by a return value.
        ExceptionThrower.throwWithMessage("Missing required view with ID: ".concat(missingId));
        // Reached only if throwWithMessage returns. Then bind, and both inflate overloads through
        // it, return null.
        return null;
    }
}
