/*
 * Centred message dialog with an optional icon, title and content, a confirm button and, unless
 * single mode is set, a cancel button. Callers fill a Builder, through one of the show overloads
 * or directly, and findOrCreate copies its texts, icon, gravity and colours into the fragment
 * arguments, while the two click listeners go into plain fields. A manager holds one instance
 * under the tag "CommonDialog": a second request returns the one already there and ignores the new
 * builder. initView reads the arguments back, and each button runs its listener, if any, before
 * dismissing.
 */
package com.norvefen.aedmanage.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.DialogCommonBinding;
import com.norvefen.aedmanage.view.BaseDialogFragment;

import java.lang.reflect.Field;

/**
 * 通用弹框
 */
public class CommonDialog extends BaseDialogFragment<DialogCommonBinding> {
    /**
     * These are kept outside the arguments, so a dialog rebuilt by the system from its arguments
     * has no listeners, and its buttons only close it.
     */
    public View.OnClickListener confirmClickListener;
    public View.OnClickListener cancelClickListener;

    public CommonDialog() {
    }

    /**
     * Plain holder of options: build returns the same object. setCancelText, setCancelColor and
     * setEnsureColor return nothing, so they have to be called on their own rather than chained.
     */
    public static class Builder {
        /**
         * Applied only to the content text. Colours left at 0 keep the layout's colour, and an
         * icon left at 0 means no icon.
         */
        public int gravity = Gravity.CENTER_HORIZONTAL;
        public String title;
        public String content;
        public int icon;
        public boolean single = false;
        public String ensureText;
        public String cancelText;
        public int cancelColor;
        public int ensureColor;

        public View.OnClickListener onOkClickListener;
        public View.OnClickListener onCancelClickListener;

        public Builder() {
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;

            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }


        public Builder setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
            this.onCancelClickListener = onCancelClickListener;
            return this;
        }

        public Builder setOnOkClickListener(View.OnClickListener onOkClickListener) {
            this.onOkClickListener = onOkClickListener;
            return this;
        }

        public View.OnClickListener getOnOkClickListener() {
            return onOkClickListener;
        }

        public View.OnClickListener getOnCancelClickListener() {
            return onCancelClickListener;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }

        public void setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
        }

        public Builder setEnsureText(String ensureText) {
            this.ensureText = ensureText;
            return this;
        }

        public void setEnsureColor(int ensureColor) {
            this.ensureColor = ensureColor;
        }

        public String getTitle() {
            return title;
        }

        public int getIcon() {
            return icon;
        }

        public String getContent() {
            return content;
        }

        public boolean isSingle() {
            return single;
        }

        public int getGravity() {
            return gravity;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }


        public String getEnsureText() {
            return ensureText;
        }

        public String getCancelText() {
            return cancelText;
        }

        public int getCancelColor() {
            return cancelColor;
        }

        public int getEnsureColor() {
            return ensureColor;
        }

        public Builder build() {
            return this;
        }
    }


    /**
     * icon is a drawable resource id; a value that is not above 0 hides the icon.
     */
    public static CommonDialog show(@NonNull FragmentManager manager, int icon, String title, String content,
                                    boolean single, String sure, View.OnClickListener listener) {
        return findOrCreate(manager, new CommonDialog.Builder()
                .setIcon(icon)
                .setTitle(title)
                .setContent(content)
                .setSingle(single)
                .setEnsureText(sure)
                .setOnOkClickListener(listener).build());
    }

    /**
     * Leaves the icon at 0, so no icon is shown, and sets no cancel listener.
     */
    public static CommonDialog show(@NonNull FragmentManager manager, String title, String content,
                                    boolean single, String sure, View.OnClickListener listener) {
        return findOrCreate(manager, new CommonDialog.Builder()
                .setTitle(title)
                .setContent(content)
                .setSingle(single)
                .setEnsureText(sure)
                .setOnOkClickListener(listener).build());
    }

    public static CommonDialog show(@NonNull FragmentManager manager, Builder builder) {
        return findOrCreate(manager, builder);
    }

    /**
     * An existing dialog is returned as it is, so the new builder's title, content and listeners
     * are dropped while one is still attached. Otherwise this builds the arguments, attaches the
     * listeners and adds the fragment with commitAllowingStateLoss, which does not throw after the
     * host has saved its state and applies the add asynchronously.
     */
    public static CommonDialog findOrCreate(FragmentManager manager, Builder builder) {
        Fragment fragment = manager.findFragmentByTag("CommonDialog");
        if (fragment != null) {
            return (CommonDialog) fragment;
        }
        Bundle args = new Bundle();
        args.putString("title", builder.getTitle());
        args.putString("content", builder.getContent());
        args.putInt("icon", builder.getIcon());
        args.putInt("gravity", builder.getGravity());
        args.putInt("cancel_color", builder.getCancelColor());
        args.putInt("ensure_color", builder.getEnsureColor());
        args.putBoolean("single", builder.isSingle());
        args.putString("ensure", builder.getEnsureText());
        args.putString("cancel", builder.getCancelText());
        CommonDialog fragmentDialog = new CommonDialog();
        fragmentDialog.setArguments(args);
        fragmentDialog.setOnConfirmClickListener(builder.getOnOkClickListener());
        fragmentDialog.setOnCancelClickListener(builder.getOnCancelClickListener());
        // Set DialogFragment's private state flags by reflection, since the dialog is added through a manual transaction
        try {
            // A missing field or denied access is only printed; the dialog is added either way.
            Field declaredField = DialogFragment.class.getDeclaredField("mDismissed");
            declaredField.setAccessible(true);
            declaredField.set(fragmentDialog, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field declaredField = DialogFragment.class.getDeclaredField("mShownByMe");
            declaredField.setAccessible(true);
            declaredField.set(fragmentDialog, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction trans = manager.beginTransaction();
        trans.add(fragmentDialog, "CommonDialog");
        trans.commitAllowingStateLoss();
        return fragmentDialog;
    }


    public void setOnConfirmClickListener(View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public void setOnCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public DialogCommonBinding createViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogCommonBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogCommonBinding mBinding) {
        // get returns an Object; the cast holds because findOrCreate always stores an int under
        // "icon", 0 when the builder set none.
        int icon = (int) getArguments().get("icon");
        String title = getArguments().getString("title");
        String content = getArguments().getString("content");
        String ensure = getArguments().getString("ensure");
        String cancel = getArguments().getString("cancel");
        boolean single = getArguments().getBoolean("single", false);
        if (icon > 0) {
            mBinding.ivIcon.setVisibility(View.VISIBLE);
            mBinding.ivIcon.setImageResource(icon);
        } else {
            mBinding.ivIcon.setVisibility(View.GONE);
        }
        // Null and empty strings both hide the view and clear its text.
        mBinding.textTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mBinding.textTitle.setText(TextUtils.isEmpty(title) ? "" : title);

        mBinding.textContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        mBinding.textContent.setText(TextUtils.isEmpty(content) ? "" : content);
        // CENTER_HORIZONTAL is both the Builder default and the fallback when the key is absent.
        mBinding.textContent.setGravity(getArguments().getInt("gravity", Gravity.CENTER_HORIZONTAL));

        mBinding.textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(v);
                }
                // Dismisses after the listener has run, whether or not one was set.
                dismiss();
            }
        });
        View cancelView = mBinding.textCancel;
        // Single mode hides Cancel and restyles Confirm with black text, the bg_corner_10_f5f5f5
        // background and the i_know string. The ensure text and the colours are applied afterwards
        // and so take precedence: single mode with ensure text "OK" shows "OK", not the i_know
        // string.
        if (single) {
            cancelView.setVisibility(View.GONE);
            mBinding.textSure.setTextColor(getResources().getColor(R.color.black));
            mBinding.textSure.setBackgroundResource(R.drawable.bg_corner_10_f5f5f5);
            mBinding.textSure.setText(R.string.i_know);
        } else {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Callers may set no cancel listener; Cancel then only closes the dialog.
                    if (cancelClickListener != null) {
                        cancelClickListener.onClick(v);
                    }
                    dismiss();
                }
            });
        }
        if (!TextUtils.isEmpty(ensure)) {
            mBinding.textSure.setText(ensure);
        }
        if (!TextUtils.isEmpty(cancel)) {
            mBinding.textCancel.setText(cancel);
        }
        // These are colour values passed straight to setTextColor, not resource ids. 0, the
        // Builder's default, counts as not set; because they are applied last, set colours replace
        // the black text of single mode.
        int ensureColor = getArguments().getInt("ensure_color");
        int cancelColor = getArguments().getInt("cancel_color");
        if (ensureColor != 0) {
            mBinding.textSure.setTextColor(ensureColor);
        }
        if (cancelColor != 0) {
            mBinding.textCancel.setTextColor(cancelColor);
        }
    }
}
