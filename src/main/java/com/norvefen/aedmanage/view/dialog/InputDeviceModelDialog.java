package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.norvefen.aedmanage.databinding.DialogInputModelBinding;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.view.BaseDialogFragment;

/**
 * 设备型号
 */
public class InputDeviceModelDialog extends BaseDialogFragment<DialogInputModelBinding> implements DataListener<String> {
    public final String modelNumber;
    public final AedDeviceModelInputListener listener;
    /**
     * Receives the typed model number; the dialog closes after handing it on.
     */
    public interface AedDeviceModelInputListener {
        void onModelConfirm(String number);
    }

    public InputDeviceModelDialog() {
        this(null, null);
    }

    public InputDeviceModelDialog(String modelNumber, AedDeviceModelInputListener listener) {
        this.modelNumber = modelNumber;
        this.listener = listener;
    }

    @Override
    public float getWidthRate() {
        return 0.75f;
    }

    /**
     * Overwrites the typed text with delivered data; the view binding must already exist.
     */
    @Override
    public void callback(String data) {
        getViewBinding().etModelNumber.setText(data);
    }

    @Override
    public DialogInputModelBinding createViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogInputModelBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogInputModelBinding mBinding) {
        mBinding.etModelNumber.setText(modelNumber);
        // Sends the field text as it is, including an empty string, then closes the dialog; any
        // checks are left to the listener.
        mBinding.tvConfirm.setOnClickListener(v -> { if (listener != null) listener.onModelConfirm(mBinding.etModelNumber.getText().toString()); dismiss(); });
    }
}
