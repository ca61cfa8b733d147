/*
 * Shows a confirm/cancel dialog for account logoff and reuses any instance already added under the
 * tag LogoffAccountDialog. show uses a Builder only to carry the listener, attaches that listener
 * to a new dialog and adds the dialog through its own transaction. initView runs the listener on
 * confirm and dismisses on either button.
 */
package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvefen.aedmanage.databinding.DialogLogoffAccountBinding;
import com.norvefen.aedmanage.view.BaseDialogFragment;

import java.lang.reflect.Field;

/**
 * 注销账户二次确认弹窗
 */
public class LogoffAccountDialog extends BaseDialogFragment<DialogLogoffAccountBinding> {
    /**
     * Runs before dismiss on confirm; when it is null, confirm only closes the dialog.
     */
    public View.OnClickListener confirmListener;

    public static LogoffAccountDialog show(FragmentManager fragmentManager, View.OnClickListener onOkListener) {
        Builder info = new Builder()
                .setOnOkClickListener(onOkListener)
                .build();

        LogoffAccountDialog dialog;
        // When a dialog already exists under this tag, it is returned unchanged and the new
        // listener is not applied to it.
        Fragment f = fragmentManager.findFragmentByTag("LogoffAccountDialog");
        if (f != null) {
            dialog = (LogoffAccountDialog) f;
        } else {
            dialog = new LogoffAccountDialog();
            dialog.setOnConfirmClickListener(info.getOnOkClickListener());
            // Set private DialogFragment state fields by reflection
            try {
                // These two flags are the ones DialogFragment.show sets before it adds the
                // fragment. Setting them here lets the add below go through
                // commitAllowingStateLoss, which does not throw after the host's state is saved.
                Field field = DialogFragment.class.getDeclaredField("mDismissed");
                field.setAccessible(true);
                field.set(dialog, false);
            } catch (NoSuchFieldException e) {
                // A missing or inaccessible field is only logged, and the dialog is still added
                // with whatever flag values it already has.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            try {
                Field field = DialogFragment.class.getDeclaredField("mShownByMe");
                field.setAccessible(true);
                field.set(dialog, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(dialog, "LogoffAccountDialog");
            fragmentTransaction.commitAllowingStateLoss();
        }
        return dialog;
    }

    @Override
    public DialogLogoffAccountBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogLogoffAccountBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogLogoffAccountBinding binding) {
        binding.textSure.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            // Dismiss comes after the listener, so the listener runs while the dialog is still
            // attached.
            dismiss();
        });
        binding.textCancel.setOnClickListener(v -> dismiss());
    }

    public void setOnConfirmClickListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Holds only the listener, and build returns the same object, so the chain works as a plain
     * setter.
     */
    public static class Builder {
        public View.OnClickListener okListener;

        public View.OnClickListener getOnOkClickListener() {
            return okListener;
        }

        public Builder setOnOkClickListener(View.OnClickListener onOkClickListener) {
            okListener = onOkClickListener;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
