/*
 * The host decides both the context used to open WebViewActivity and the link's look: a Context
 * host gets black underlined text, a Fragment host keeps the default link colour without an
 * underline.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.view.web.WebViewActivity;

/**
 * The privacy policy link of the login screen (host a Context) and of the privacy dialog (host a
 * Fragment).
 */
public final class PrivacyPolicySpan extends ClickableSpan {
    public final Object host;

    public PrivacyPolicySpan(Object host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // requireContext throws if the fragment is not attached when the link is tapped; a host
        // that is neither a Fragment nor a Context fails the cast.
        Context context = host instanceof Fragment ? ((Fragment) host).requireContext() : (Context) host;
        WebViewActivity.start(context, CommonUtil.getPrivacyUrl(context), context.getString(R.string.privacy_policy));
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super applies the default link colour and underline first; the branches below then
        // override parts of it.
        super.updateDrawState(textPaint);
        if (host instanceof Context) {
            textPaint.setColor(((Context) host).getResources().getColor(R.color.black, null));
            textPaint.setUnderlineText(true);
        } else {
            textPaint.setUnderlineText(false);
        }
    }
}
