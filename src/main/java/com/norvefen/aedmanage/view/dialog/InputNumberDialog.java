/*
 * Centred dialog for entering a serial number, pre-filled with a value given at construction.
 * Confirm hands the field text to an AedNumberInputListener and closes the dialog. The scan button
 * hands the dialog itself to the listener as a DataListener, so whoever scans can later call
 * callback to write the result into the field. callback goes straight to the binding, so the view
 * has to still exist when it runs.
 */
package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.norvefen.aedmanage.databinding.DialogInputNumberBinding;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.view.BaseDialogFragment;

/**
 * AED序列号输入
 */
public class InputNumberDialog extends BaseDialogFragment<DialogInputNumberBinding> implements DataListener<String> {
    public final String number;
    public final AedNumberInputListener listener;
    /**
     * onScanBarCode receives the dialog so that a scan result can come back through callback.
     */
    public interface AedNumberInputListener {
        void onConfirm(String number);

        void onScanBarCode(DataListener<String> callback);
    }

    public InputNumberDialog() {
        this(null, null);
    }

    public InputNumberDialog(String number, AedNumberInputListener listener) {
        this.number = number;
        this.listener = listener;
    }

    @Override
    public float getWidthRate() {
        return 0.75f;
    }

    /**
     * Replaces the field text with the delivered value; the user can still edit it before
     * confirming.
     */
    @Override
    public void callback(String data) {
        getViewBinding().etNumber.setText(data);
    }

    @Override
    public DialogInputNumberBinding createViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogInputNumberBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogInputNumberBinding mBinding) {
        mBinding.etNumber.setText(number);
        // Sends the raw text, then closes the dialog.
        // A dialog the system recreated has no listener and only closes.
        mBinding.tvConfirm.setOnClickListener(v -> { if (listener != null) listener.onConfirm(mBinding.etNumber.getText().toString()); dismiss(); });
        // Without a listener, the scan button does nothing.
        mBinding.ivScan.setOnClickListener(v -> { if (listener != null) listener.onScanBarCode(InputNumberDialog.this); });
    }
}
