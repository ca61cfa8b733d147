/*
 * Shows the user agreement and privacy policy prompt, which back or an outside touch cannot
 * dismiss. The two bracketed titles in its body text become clickable spans, and the confirm and
 * cancel buttons each get a PrivacyButtonListener holding this dialog. The caller's choice travels
 * through the ConfirmListener passed at creation, which is why an instance without one closes
 * itself in onCreate.
 */
package com.norvefen.aedmanage.view.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.norvefen.aedmanage.databinding.DialogUserPrivaceBinding;
import com.norvefen.aedmanage.view.BaseDialogFragment;
import com.norvefen.base.util.NorvefenActivityManager;

import unnamed.PrivacyButtonListener;
import unnamed.UserAgreementSpan;
import unnamed.PrivacyPolicySpan;

/**用户隐私弹窗
 */
public class UserPrivacyDialog extends BaseDialogFragment<DialogUserPrivaceBinding> {

    /**
     * Final and set only by the constructor; the no-argument constructor, which the system uses
     * when re-creating, leaves it null.
     */
    public final ConfirmListener confirmListener;

    public UserPrivacyDialog() {
        this(null);
    }

    public UserPrivacyDialog(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Shows nothing when no activity is on top; the top activity is assumed to be a
     * FragmentActivity.
     */
    public static void showUserPrivacyDialog(ConfirmListener confirmListener) {
        UserPrivacyDialog dialog = new UserPrivacyDialog(confirmListener);
        dialog.setCancelable(false);
        if (NorvefenActivityManager.getTopActivity() != null) {
            dialog.show(((FragmentActivity) NorvefenActivityManager.getTopActivity()).getSupportFragmentManager(), "UserPrivacyDialog");

        }
    }

    /**
     * Re-created by the system, the dialog has lost its listener and could record no choice, so it
     * closes; the login screen shows a new one on resume while it is still the first use.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (confirmListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public DialogUserPrivaceBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogUserPrivaceBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogUserPrivaceBinding viewBinding) {
        // The body text must contain both 《用户协议》 and 《隐私政策》. Each span covers exactly one title,
        // brackets included: a title starting at index 10 spans 10 to 16.
        String text = viewBinding.tvContent.getText().toString();
        String proxyText = "《用户协议》";
        String pactText = "《隐私政策》";
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(text);
        int proxyStartIndex = text.indexOf(proxyText);
        int pactStartIndex = text.indexOf(pactText);
        spannableString.setSpan(new UserAgreementSpan(this), proxyStartIndex, proxyStartIndex + proxyText.length(), 0);
        spannableString.setSpan(new PrivacyPolicySpan(this), pactStartIndex, pactStartIndex + pactText.length(), 0);
        // LinkMovementMethod routes taps to the clickable spans, and the transparent highlight
        // hides the press highlight on the tapped title.
        viewBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.tvContent.setText(spannableString, TextView.BufferType.SPANNABLE);
        viewBinding.tvContent.setHighlightColor(Color.TRANSPARENT);

        viewBinding.confirmButton.setOnClickListener(new PrivacyButtonListener(this, 0));
        viewBinding.cancelButton.setOnClickListener(new PrivacyButtonListener(this, 1));
    }


    @Override
    public float getWidthRate() {
        return 0.75f;
    }
}
