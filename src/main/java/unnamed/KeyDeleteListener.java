/*
 * Handles backspace in one box of an AuthCodeInputView, using each EditText's view id as its index
 * into the view's editTexts array.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.norvefen.aedmanage.view.widget.AuthCodeInputView;

/** Delete in an empty box clears the box before it and moves there. */
public final class KeyDeleteListener implements View.OnKeyListener {
    public final AuthCodeInputView view;
    public final EditText editText;

    public KeyDeleteListener(AuthCodeInputView view, EditText editText) {
        this.view = view;
        this.editText = editText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int index = editText.getId();
        // Only a DEL key-down in an empty box whose id is above 0 is consumed. Everything else
        // returns false, so normal key handling goes on, including deleting the box's own
        // character.
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN
                || !TextUtils.isEmpty(editText.getText()) || index <= 0) {
            return false;
        }
        EditText previous = view.editTexts[index - 1];
        previous.setText("");
        previous.requestFocus();
        return true;
    }
}
