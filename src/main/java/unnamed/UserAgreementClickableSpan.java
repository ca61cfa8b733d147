/*
 * A link span in the PrivacyUpdateDialog text. A tap opens the user agreement in WebViewActivity,
 * titled with the user_agreement string. The span is drawn in privacy_color with no underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.view.dialog.PrivacyUpdateDialog;
import com.norvefen.aedmanage.view.web.WebViewActivity;

/** The user-agreement link of PrivacyUpdateDialog. */
public final class UserAgreementClickableSpan extends ClickableSpan {
    public final PrivacyUpdateDialog dialog;

    public UserAgreementClickableSpan(PrivacyUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The URL comes from CommonUtil.getAgreementUrl for the tapped view's context, while the
        // title is read from the dialog's resources.
        WebViewActivity.start(view.getContext(), CommonUtil.getAgreementUrl(view.getContext()), dialog.getString(R.string.user_agreement));
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super is not called, so ClickableSpan's default link colour and underline are never
        // applied. getColor with a theme argument needs API 23 or later, and the null theme leaves
        // the colour unthemed.
        textPaint.setColor(dialog.getResources().getColor(R.color.privacy_color, null));
        textPaint.setUnderlineText(false);
    }
}
