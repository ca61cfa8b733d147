/*
 * Text watcher that writes the description's current length into tvTextCount after each edit; the
 * two other callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvefen.aedmanage.view.home.ProblemReportActivity;

/**
 * Character counter of the problem description (kind 3).
 */
public final class ProblemTextWatcher implements TextWatcher {
    public final int kind;
    public final ProblemReportActivity activity;

    public ProblemTextWatcher(int kind, ProblemReportActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // length counts UTF-16 units, so an emoji written as a surrogate pair adds 2 to the count.
        activity.getBinding().tvTextCount.setText(String.valueOf(s.length()));
    }
}
