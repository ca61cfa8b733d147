/*
 * Clickable span for the login screen's agreement text. A tap resolves the agreement URL from the
 * tapped view's context and opens it in WebViewActivity, titled with the software_licence string.
 * updateDrawState keeps the default link styling and then overrides the color to black and forces
 * an underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.view.login.LoginActivity;
import com.norvefen.aedmanage.view.web.WebViewActivity;

public final class LoginAgreementSpan extends ClickableSpan {
    public final LoginActivity activity;

    public LoginAgreementSpan(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        String agreementUrl = CommonUtil.getAgreementUrl(view.getContext());
        LoginActivity loginActivity = this.activity;
        WebViewActivity.start(loginActivity, agreementUrl, loginActivity.getResources().getString(R.string.software_licence));
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // super runs first, so the black set next replaces the default link color.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.activity.getResources().getColor(R.color.black, null));
        textPaint.setUnderlineText(true);
    }
}
