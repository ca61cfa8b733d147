/*
 * Non-cancelable dialog that presents an updated user agreement and/or privacy policy from a
 * PrivacyResp and reports the user's choice. showDialog serializes the response into the arguments
 * and shows the dialog on the current top activity. initView builds a text with a tappable span
 * for each flagged document, adds it to the content layout, and wires both buttons to listeners
 * tagged 0 and 1.
 */
package com.norvefen.aedmanage.view.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.response.PrivacyResp;
import com.norvefen.aedmanage.databinding.DialogPrivacyNewVersionBinding;
import com.norvefen.aedmanage.view.BaseDialogFragment;
import com.norvefen.base.util.NorvefenActivityManager;

import unnamed.PrivacyPolicyClickableSpan;
import unnamed.PrivacyUpdateClickListener;
import unnamed.UserAgreementClickableSpan;

public class PrivacyUpdateDialog extends BaseDialogFragment<DialogPrivacyNewVersionBinding> {

    /**
     * Receives the button choices; showDialog sets it before showing the dialog.
     */
    public OnClickListener clickListener;
    public PrivacyResp privacyResp;

    /**
     * 隐私新版本弹窗
     */
    public static PrivacyUpdateDialog showDialog(PrivacyResp privacyResp, OnClickListener clickListener) {
        // When there is no top activity, the dialog is returned without being shown. The top
        // activity must be a FragmentActivity for the cast to succeed.
        PrivacyUpdateDialog dialog = new PrivacyUpdateDialog();
        dialog.setOnClickListener(clickListener);
        Bundle args = new Bundle();
        args.putSerializable("data", privacyResp);
        dialog.setArguments(args);
        // Back presses and outside taps do not close it, so only the buttons end it.
        dialog.setCancelable(false);
        if (NorvefenActivityManager.getTopActivity() != null) {
            dialog.show(((FragmentActivity)NorvefenActivityManager.getTopActivity()).getSupportFragmentManager(), "PrivacyUpdateDialog");
        }
        return dialog;
    }

    @Override
    public DialogPrivacyNewVersionBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogPrivacyNewVersionBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogPrivacyNewVersionBinding binding) {
        // A missing response leaves the content empty and both buttons without listeners.
        privacyResp = (PrivacyResp)getArguments().getSerializable("data");
        if (privacyResp == null) {
            return;
        }

        ViewGroup llContent = binding.llContent;
        binding.mhScrollview.setMaxHeight(600);

        if(!TextUtils.isEmpty(privacyResp.content)) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_version_content, null);
            TextView tvContent = view.findViewById(R.id.content);
            StringBuilder protocolBuilder = new StringBuilder();
            // The text is built as the thanks line, then a line naming the updated documents, then
            // the server content.
            protocolBuilder.append(getString(R.string.thanks)).append("\n");

            StringBuilder protocol = new StringBuilder();
            // The user agreement name comes first and the privacy policy name second. With both
            // flags false, an empty string is formatted in.
            if (privacyResp.user_flag) {
                protocol.append(getString(R.string.user_agreement));
            }
            if (privacyResp.privacy_flag) {
                protocol.append(getString(R.string.privacy_policy));
            }

            protocolBuilder.append(getString(R.string.update_user_agreement, protocol.toString())).append("\n");
            protocolBuilder.append(privacyResp.content);
            String content = protocolBuilder.toString();

            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(content);
            //隐私政策
            if (privacyResp.privacy_flag) {
                // The span covers the first occurrence of the name anywhere in the assembled text,
                // so a name in the notice line is matched before one in the server content.
                int startIndex = content.indexOf(getString(R.string.privacy_policy));
                spannableString.setSpan(new PrivacyPolicyClickableSpan(this),
                        startIndex, startIndex + getString(R.string.privacy_policy).length(), 0);
            }
            //用户协议
            if (privacyResp.user_flag) {
                int startIndex = content.indexOf(getString(R.string.user_agreement));
                spannableString.setSpan(new UserAgreementClickableSpan(this), startIndex,
                        startIndex + getString(R.string.user_agreement).length(), 0);
            }
            //将正文放入Layout
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // The LinkMovementMethod set just above is what makes the ClickableSpans respond to
            // taps, and BufferType.SPANNABLE keeps the spans on the text.
            tvContent.setText(spannableString, TextView.BufferType.SPANNABLE);
            llContent.addView(view);
        }

        // Tags 0 and 1 let one listener class tell the upgradeNow button from the notUpgrade
        // button.
        binding.upgradeNow.setOnClickListener(new PrivacyUpdateClickListener(this, 0));
        binding.notUpgrade.setOnClickListener(new PrivacyUpdateClickListener(this, 1));
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callback pair for the two outcomes of the dialog.
     */
    public interface OnClickListener {
        void onConfirm();
        void onCancel();
    }
}
