/*
 * Static wrapper that shows a PopupWindow below an anchor view, passing the x offset, y offset and
 * gravity in that order.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static void showDropDown(final PopupWindow popupWindow, final View view, final int n, final int n2, final int n3) {
        popupWindow.showAsDropDown(view, n, n2, n3);
    }
}
