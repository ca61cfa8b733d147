/*
 * Gives typed access to the views of the activity_system_permission layout through public final
 * fields: eleven containers (eight ConstraintLayouts and three LinearLayouts) and eleven TextViews
 * under a LinearLayout root. The layout is either inflated by one of the inflate methods, which
 * then call bind, or an already inflated root is passed straight to bind. bind looks up each of
 * the twenty-two children by id in a fixed order and constructs the binding only when all of them
 * are found; the first absent id is turned into a message naming that resource. The fields are
 * assigned once in the constructor, so each binding stays tied to the one view tree it was built
 * from.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvefen.aedmanage.R;

import unnamed.ExceptionThrower;

public final class ActivitySystemPermissionBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind fills it by casting the view it receives to LinearLayout,
     * and getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The containers from here to llOtherView are located by id beneath the root, never created by
     * this class; their declared types must match the views in the layout, because the generic
     * lookup result is assigned straight to these types.
     */
    @NonNull
    public final ConstraintLayout layoutAccessLocation;

    @NonNull
    public final LinearLayout layoutAndroid11and10;

    @NonNull
    public final ConstraintLayout layoutBackLocation;

    @NonNull
    public final ConstraintLayout layoutBle;

    @NonNull
    public final LinearLayout layoutBluetooth;

    @NonNull
    public final ConstraintLayout layoutCamera;

    @NonNull
    public final ConstraintLayout layoutForeLocation;

    @NonNull
    public final ConstraintLayout layoutGps;

    @NonNull
    public final ConstraintLayout layoutNearbyDevice;

    @NonNull
    public final ConstraintLayout layoutNet;

    @NonNull
    public final LinearLayout llOtherView;

    /**
     * The TextViews below are found the same way as the containers, each by the id written next to
     * it in bind.
     */
    @NonNull
    public final TextView tvAccessLocation;

    @NonNull
    public final TextView tvBackLocation;

    @NonNull
    public final TextView tvBle;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvForeLocation;

    @NonNull
    public final TextView tvGps;

    @NonNull
    public final TextView tvNearByDevice;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleBle;

    @NonNull
    public final TextView tvTitleOther;

    @NonNull
    public final TextView tvnet;

    /**
     * Only assigns references and checks nothing itself, so any caller other than bind must supply
     * non-null views taken from the same tree as rootView.
     */
    public ActivitySystemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutAccessLocation, @NonNull LinearLayout layoutAndroid11and10,
      @NonNull ConstraintLayout layoutBackLocation, @NonNull ConstraintLayout layoutBle,
      @NonNull LinearLayout layoutBluetooth, @NonNull ConstraintLayout layoutCamera,
      @NonNull ConstraintLayout layoutForeLocation, @NonNull ConstraintLayout layoutGps,
      @NonNull ConstraintLayout layoutNearbyDevice, @NonNull ConstraintLayout layoutNet,
      @NonNull LinearLayout llOtherView, @NonNull TextView tvAccessLocation,
      @NonNull TextView tvBackLocation, @NonNull TextView tvBle, @NonNull TextView tvCamera,
      @NonNull TextView tvForeLocation, @NonNull TextView tvGps, @NonNull TextView tvNearByDevice,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleBle, @NonNull TextView tvTitleOther,
      @NonNull TextView tvnet) {
        this.rootView = rootView;
        this.layoutAccessLocation = layoutAccessLocation;
        this.layoutAndroid11and10 = layoutAndroid11and10;
        this.layoutBackLocation = layoutBackLocation;
        this.layoutBle = layoutBle;
        this.layoutBluetooth = layoutBluetooth;
        this.layoutCamera = layoutCamera;
        this.layoutForeLocation = layoutForeLocation;
        this.layoutGps = layoutGps;
        this.layoutNearbyDevice = layoutNearbyDevice;
        this.layoutNet = layoutNet;
        this.llOtherView = llOtherView;
        this.tvAccessLocation = tvAccessLocation;
        this.tvBackLocation = tvBackLocation;
        this.tvBle = tvBle;
        this.tvCamera = tvCamera;
        this.tvForeLocation = tvForeLocation;
        this.tvGps = tvGps;
        this.tvNearByDevice = tvNearByDevice;
        this.tvTitle = tvTitle;
        this.tvTitleBle = tvTitleBle;
        this.tvTitleOther = tvTitleOther;
        this.tvnet = tvnet;
    }

    /**
     * Satisfies ViewBinding and narrows the return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching: the root gets no layout params from a parent and
     * is left detached for the caller to place.
     */
    @NonNull
    public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is then called on it.
     */
    @NonNull
    public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach set to false so the inflater can build the root's layout
        // params from parent without adding it; attaching happens separately just below, before
        // bind runs.
        View root = inflater.inflate(R.layout.activity_system_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Succeeds only if all twenty-two ids are found beneath rootView; the lookups run in the order
     * written and stop at the first miss, so a layout lacking several views reports only the
     * earliest one.
     */
    @NonNull
    public static ActivitySystemPermissionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported.
        int id;
        // Labelled block used as an early exit: each failed null check breaks out to the reporting
        // code below with id still holding the id that failed, and the return at the end of the
        // block is reached only when no check broke out.
        missingId: {
            id = R.id.layout_access_location;
            ConstraintLayout layoutAccessLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccessLocation == null) {
                break missingId;
            }

            id = R.id.layout_android11and10;
            LinearLayout layoutAndroid11and10 = ViewBindings.findChildViewById(rootView, id);
            if (layoutAndroid11and10 == null) {
                break missingId;
            }

            id = R.id.layout_back_location;
            ConstraintLayout layoutBackLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutBackLocation == null) {
                break missingId;
            }

            id = R.id.layout_ble;
            ConstraintLayout layoutBle = ViewBindings.findChildViewById(rootView, id);
            if (layoutBle == null) {
                break missingId;
            }

            id = R.id.layout_bluetooth;
            LinearLayout layoutBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (layoutBluetooth == null) {
                break missingId;
            }

            id = R.id.layout_camera;
            ConstraintLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
            if (layoutCamera == null) {
                break missingId;
            }

            id = R.id.layout_fore_location;
            ConstraintLayout layoutForeLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutForeLocation == null) {
                break missingId;
            }

            id = R.id.layout_gps;
            ConstraintLayout layoutGps = ViewBindings.findChildViewById(rootView, id);
            if (layoutGps == null) {
                break missingId;
            }

            id = R.id.layout_nearby_device;
            ConstraintLayout layoutNearbyDevice = ViewBindings.findChildViewById(rootView, id);
            if (layoutNearbyDevice == null) {
                break missingId;
            }

            id = R.id.layout_net;
            ConstraintLayout layoutNet = ViewBindings.findChildViewById(rootView, id);
            if (layoutNet == null) {
                break missingId;
            }

            id = R.id.llOtherView;
            LinearLayout llOtherView = ViewBindings.findChildViewById(rootView, id);
            if (llOtherView == null) {
                break missingId;
            }

            id = R.id.tvAccessLocation;
            TextView tvAccessLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvAccessLocation == null) {
                break missingId;
            }

            id = R.id.tvBackLocation;
            TextView tvBackLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvBackLocation == null) {
                break missingId;
            }

            id = R.id.tvBle;
            TextView tvBle = ViewBindings.findChildViewById(rootView, id);
            if (tvBle == null) {
                break missingId;
            }

            id = R.id.tvCamera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tvForeLocation;
            TextView tvForeLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvForeLocation == null) {
                break missingId;
            }

            id = R.id.tvGps;
            TextView tvGps = ViewBindings.findChildViewById(rootView, id);
            if (tvGps == null) {
                break missingId;
            }

            id = R.id.tvNearByDevice;
            TextView tvNearByDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvNearByDevice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_ble;
            TextView tvTitleBle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBle == null) {
                break missingId;
            }

            id = R.id.tv_title_other;
            TextView tvTitleOther = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleOther == null) {
                break missingId;
            }

            id = R.id.tvnet;
            TextView tvnet = ViewBindings.findChildViewById(rootView, id);
            if (tvnet == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; any other root type fails here with
            // a ClassCastException, even after every lookup has passed.
            return new ActivitySystemPermissionBinding((LinearLayout) rootView,
                layoutAccessLocation, layoutAndroid11and10, layoutBackLocation, layoutBle,
                layoutBluetooth, layoutCamera, layoutForeLocation, layoutGps, layoutNearbyDevice,
                layoutNet, llOtherView, tvAccessLocation, tvBackLocation, tvBle, tvCamera,
                tvForeLocation, tvGps, tvNearByDevice, tvTitle, tvTitleBle, tvTitleOther, tvnet);
        }
        // getResourceName returns the full name, e.g. of the form package:id/tvGps when tvGps is
        // the missing view, so the message tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to that resource name, handed to
        // ExceptionThrower.
        ExceptionThrower.throwNullPointerException("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
