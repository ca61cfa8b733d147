/*
 * Link span that opens the privacy policy in WebViewActivity, titled with the dialog's
 * privacy_policy string, and draws itself in privacy_color.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.view.dialog.PrivacyUpdateDialog;
import com.norvefen.aedmanage.view.web.WebViewActivity;

/** The privacy-policy link of PrivacyUpdateDialog. */
public final class PrivacyPolicyClickableSpan extends ClickableSpan {
    public final PrivacyUpdateDialog dialog;

    public PrivacyPolicyClickableSpan(PrivacyUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.start(view.getContext(), CommonUtil.getPrivacyUrl(view.getContext()), dialog.getString(R.string.privacy_policy));
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super is not called, so ClickableSpan's default link colour and underline are replaced
        // entirely: the text uses privacy_color with no underline.
        textPaint.setColor(dialog.getResources().getColor(R.color.privacy_color, null));
        textPaint.setUnderlineText(false);
    }
}
