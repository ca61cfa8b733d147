/*
 * Binds the activity_wifi_setting layout: a NoCopyCutShareEditText, an ImageView and two TextViews
 * under a LinearLayout root. inflate inflates the layout and delegates to bind. bind resolves
 * et_wifi_password, imv_pwd_show, tv_save and tv_wifi_name in that order and builds the binding
 * once all four are present; otherwise it reports the first missing id by resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.view.widget.NoCopyCutShareEditText;

import unnamed.ExceptionThrower;

public final class ActivityWifiSettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as the app's NoCopyCutShareEditText, so the view with id et_wifi_password must be an
     * instance of that class; the generic lookup result is assigned to this type, and any other
     * view type fails with a ClassCastException.
     */
    @NonNull
    public final NoCopyCutShareEditText etWifiPassword;

    @NonNull
    public final ImageView imvPwdShow;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvWifiName;

    public ActivityWifiSettingBinding(@NonNull LinearLayout rootView,
      @NonNull NoCopyCutShareEditText etWifiPassword, @NonNull ImageView imvPwdShow,
      @NonNull TextView tvSave, @NonNull TextView tvWifiName) {
        this.rootView = rootView;
        this.etWifiPassword = etWifiPassword;
        this.imvPwdShow = imvPwdShow;
        this.tvSave = tvSave;
        this.tvWifiName = tvWifiName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is then called on it.
     */
    @NonNull
    public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wifi_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported.
        int id;
        // Trace of a miss: if tv_save is absent, the block breaks with id equal to R.id.tv_save,
        // tv_wifi_name is never looked up, and the message names tv_save.
        missingId: {
            id = R.id.et_wifi_password;
            NoCopyCutShareEditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (etWifiPassword == null) {
                break missingId;
            }

            id = R.id.imv_pwd_show;
            ImageView imvPwdShow = ViewBindings.findChildViewById(rootView, id);
            if (imvPwdShow == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_wifi_name;
            TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiName == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; the four children are passed in declaration
            // order to match the constructor's parameters.
            return new ActivityWifiSettingBinding((LinearLayout) rootView, etWifiPassword,
                imvPwdShow, tvSave, tvWifiName);
        }
        // getResourceName turns the stored integer id back into its full name, of the form
        // package:id/tv_save, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        ExceptionThrower.throwNullPointerException("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
