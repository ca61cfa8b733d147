/*
 * A link span for the UserPrivacyDialog text. A tap opens the agreement URL in WebViewActivity,
 * titled with the user_agreement string. The span keeps the default link colour and drops only the
 * underline.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.view.dialog.UserPrivacyDialog;
import com.norvefen.aedmanage.view.web.WebViewActivity;

/**
 * The user agreement link of the first-use privacy dialog.
 */
public final class UserAgreementSpan extends ClickableSpan {
    public final UserPrivacyDialog dialog;

    public UserAgreementSpan(UserPrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // requireContext throws IllegalStateException if the dialog fragment is no longer attached
        // when the link is tapped.
        Context context = dialog.requireContext();
        WebViewActivity.start(context, CommonUtil.getAgreementUrl(context), context.getString(R.string.user_agreement));
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super applies the paint's link colour and turns the underline on, and the next line then
        // turns only the underline off.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
