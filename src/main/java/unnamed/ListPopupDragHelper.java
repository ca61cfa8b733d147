/*
 * Static helper returning the ListPopupWindow's drag-to-open touch listener for the given view.
 */
package unnamed;

import android.view.View;
import android.widget.ListPopupWindow;

public abstract class ListPopupDragHelper {

  public static View.OnTouchListener createDragListener(
      ListPopupWindow listPopupWindow, View element) {
    return listPopupWindow.createDragToOpenListener(element);
  }
}
