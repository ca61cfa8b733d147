/*
 * Binds the dialog_add_emergency_contact layout: two EditTexts, an ImageView and two TextViews
 * under a LinearLayout root. The binding is obtained through inflate, which delegates to bind, or
 * by calling bind on a root already inflated elsewhere. bind finds et_name, et_phone, iv_close,
 * tv_area_code and tv_save in that order and constructs the binding only when all five are
 * present.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class DialogAddEmergencyContactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvSave;

    /**
     * Assigns the given views without any checks; bind calls it only after each lookup has
     * returned non-null.
     */
    public DialogAddEmergencyContactBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView ivClose,
      @NonNull TextView tvAreaCode, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ivClose = ivClose;
        this.tvAreaCode = tvAreaCode;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent even when not attaching, so the root's layout params are
        // generated against it.
        View root = inflater.inflate(R.layout.dialog_add_emergency_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddEmergencyContactBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported.
        int id;
        // Breaking out carries the failing id to the message below: if et_phone is missing, id
        // stays R.id.et_phone and iv_close, tv_area_code and tv_save are never looked up.
        missingId: {
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_area_code;
            TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaCode == null) {
                break missingId;
            }

            // R.id holds one constant per id name, so tv_save has the same value as in other
            // layouts that use that name; the search is limited to the views beneath this
            // rootView, so the shared value causes no mix-up.
            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, matching the type getRoot returns.
            return new DialogAddEmergencyContactBinding((LinearLayout) rootView, etName, etPhone,
                ivClose, tvAreaCode, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ExceptionThrower.throwNullPointerException("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
