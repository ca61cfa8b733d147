/*
 * Base class for view-binding dialogs. onCreateDialog removes the title and chooses a background,
 * and onCreateView builds the binding through createViewBinding and hands it to initView. onStart
 * then sizes the window to a share of the screen width with wrap-content height. Subclasses adjust
 * this by overriding getWidthRate, setBackground and cancelOutside. The binding is held only
 * between onCreateView and onDestroyView.
 */
package com.norvefen.aedmanage.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.norvefen.aedmanage.R;

/**
 * Dialog的基类，封装 DialogFragment，create view，initView
 **/
public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {
    public T binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With false, neither the back key nor a touch outside closes the dialog. True keeps what
        // the dialog set itself, so a setCancelable(false) made before showing stays.
        if (!cancelOutside()) {
            setCancelable(false);
        }
    }

    /**
     * 设置宽度比例 默认0.87
     */
    public float getWidthRate() {
        return 0.87f;
    }

    public boolean setBackground() {
        return true;
    }

    public boolean cancelOutside() {
        return true;
    }

    public abstract T createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public void initView(@NonNull T binding) {
    }

    public T getViewBinding() {
        return binding;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to happen before any content is set on the window, which is why it is
        // done here, before onCreateView's root is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (setBackground()) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
        } else {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createViewBinding(inflater, container);
        initView(binding);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getViewBinding returns null until the view is created again.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so no size is applied
        // then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The cast truncates: 1080 px × 0.87 = 939.6 gives 939. Because this runs in every
            // onStart, the size is recomputed after a configuration change.
            int width = (int) (dm.widthPixels * getWidthRate());
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
