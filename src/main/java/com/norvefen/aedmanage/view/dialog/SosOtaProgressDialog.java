/*
 * Shows a non-cancelable dialog that reports an over-the-air update's progress as a whole
 * percentage. The static instance lets callers reach the dialog that is on screen: show replaces
 * any earlier one, and onDestroyView clears it. Callers should check it for null before calling
 * updateProgress.
 */
package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.DialogSosOtaProgressBinding;
import com.norvefen.aedmanage.view.BaseDialogFragment;

import unnamed.ProgressFillRunnable;

public class SosOtaProgressDialog extends BaseDialogFragment<DialogSosOtaProgressBinding> {

    /**
     * The dialog currently showing, or null once its view has been destroyed.
     */
    public static SosOtaProgressDialog instance;

    @Override
    public DialogSosOtaProgressBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogSosOtaProgressBinding.inflate(inflater, container, false);
    }

    /**
     * Dismissing the previous dialog first means only one progress dialog is tracked at a time.
     */
    public static SosOtaProgressDialog show(FragmentManager fragmentManager) {
        if (instance != null) {
            instance.dismissAllowingStateLoss();
        }
        instance = new SosOtaProgressDialog();
        instance.setCancelable(false);
        instance.show(fragmentManager, "SosOtaProgressDialog");
        return instance;
    }

    @Override
    public void initView(DialogSosOtaProgressBinding viewBinding) {
        updateProgress(0);
    }

    @Override
    public float getWidthRate() {
        return 0.75f;
    }

    @Override
    public void onDestroyView() {
        instance = null;
        super.onDestroyView();
    }

    /**
     * Returns quietly when no view exists yet or any more. Input is clamped to 0..100, so 120
     * shows "100%" and 37.6 rounds to "38%". The text is white above zero and grey at zero.
     */
    public void updateProgress(float progress) {
        DialogSosOtaProgressBinding binding = getViewBinding();
        if (binding == null) {
            return;
        }
        float clamped = Math.max(0f, Math.min(100f, progress));
        binding.tvPercent.setText(String.format("%.0f%%", clamped));
        binding.tvPercent.setTextColor(clamped > 0f
                ? getResources().getColor(R.color.white)
                : getResources().getColor(R.color.color_999999));
        FrameLayout progressRoot = binding.flProgress;
        binding.vProgressFill.post(new ProgressFillRunnable(progressRoot, clamped, binding));
    }
}
