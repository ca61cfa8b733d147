package unnamed;

import android.widget.EditText;

/** API 29 tweak of the one-character code boxes: no text cursor. */
public final class SocketHelper {

    public static void configureForApi29(EditText editText) {
        editText.setTextCursorDrawable(null);
    }
}
