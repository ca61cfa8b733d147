/*
 * Centred confirmation dialog whose only button closes it. An optional SimpleCallback, given at
 * construction, runs whenever the dialog is dismissed, so the caller learns when the user is done
 * with it.
 */
package com.norvefen.aedmanage.view.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.databinding.DialogConnectConfimBinding;
import com.norvefen.aedmanage.listener.SimpleCallback;
import com.norvefen.aedmanage.view.BaseDialogFragment;

/**
 * 设备连接Dialog
 */
public class ConnectConfirmDialog extends BaseDialogFragment<DialogConnectConfimBinding> {
    public final SimpleCallback callback;

    /**
     * No-argument form for re-creation by the framework; such an instance has no callback, so
     * dismissing it notifies no one.
     */
    public ConnectConfirmDialog() {
        this.callback = null;
    }

    public ConnectConfirmDialog(SimpleCallback onDismissListener) {
        this.callback = onDismissListener;
    }

    /**
     * Shown under the tag "FeedbackDialog", so a lookup by that tag also finds this dialog.
     */
    public static void show(FragmentManager manager, SimpleCallback onDismissListener) {
        ConnectConfirmDialog dialog = new ConnectConfirmDialog(onDismissListener);
        dialog.show(manager, "FeedbackDialog");
    }

    @Override
    public DialogConnectConfimBinding createViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogConnectConfimBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogConnectConfimBinding mBinding) {
        // Closing goes through dismiss, which leads to onDismiss and so to the callback.
        mBinding.tvConfirm.setOnClickListener(v -> dismiss());
    }

    /**
     * The callback, when set, runs on every dismissal, after the base class has handled it, whatever the
     * cause.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.callback();
        }
    }

    @Override
    public float getWidthRate() {
        return 0.75f;
    }

    @Override
    public boolean cancelOutside() {
        return false;
    }
}
