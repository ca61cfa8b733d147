/*
 * Delayed actions for AuthCodeInputView. The keyboard case first clears the view's pending-focus
 * reference, so the view can tell that no focus post is still outstanding.
 */
package unnamed;

import com.norvefen.aedmanage.view.widget.AuthCodeInputView;

/** 0: focus the first box; 1: then show the keyboard. */
public final class FocusRunnable implements Runnable {
    public final AuthCodeInputView view;
    public final int kind;

    public FocusRunnable(AuthCodeInputView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                view.setSelection(0);
                break;
            default:
                view.pendingFocusRunnable = null;
                view.showKeyboard(true);
                break;
        }
    }
}
