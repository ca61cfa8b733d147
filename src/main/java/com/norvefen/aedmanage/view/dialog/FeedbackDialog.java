/*
 * Centred dialog that shows a state line and a message, both given at construction, and closes
 * from its close button. Through onDismiss it runs an optional SimpleCallback whenever it goes
 * away. There is no show helper, so callers build it with the three-argument constructor and show
 * it through a fragment manager.
 */
package com.norvefen.aedmanage.view.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvefen.aedmanage.databinding.DialogFeedBackBinding;
import com.norvefen.aedmanage.listener.SimpleCallback;
import com.norvefen.aedmanage.view.BaseDialogFragment;

/**
 * 反馈结果Dialog
 */
public class FeedbackDialog extends BaseDialogFragment<DialogFeedBackBinding> {
    public final String state;
    public final String message;
    public final SimpleCallback callback;

    /**
     * Used on re-creation by the framework: both texts are then null, which TextView shows as
     * empty, and there is no callback.
     */
    public FeedbackDialog() {
        this(null, null, null);
    }

    public FeedbackDialog(String state, String msg, SimpleCallback onDismissListener) {
        this.state = state;
        this.message = msg;
        this.callback = onDismissListener;
    }

    @Override
    public DialogFeedBackBinding createViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogFeedBackBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogFeedBackBinding mBinding) {
        mBinding.tvState.setText(state);
        mBinding.tvMsg.setText(message);
        mBinding.tvClose.setOnClickListener(v -> dismiss());
    }

    /**
     * The callback, when set, runs on every dismissal, whether from the close button or any other cause,
     * after the base class has handled it.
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
}
