/*
 * Listens for scroll changes on a ListPopupWindow's list so the popup's resize task runs as soon
 * as the user starts dragging.
 */
package unnamed;

import android.widget.AbsListView;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
   public final ListPopupWindow popup;

   public PopupScrollListener(ListPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      ListPopupWindow listPopup = this.popup;
      PopupResizeTask resizeTask = listPopup.w;
      // Scroll state 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL. Nothing happens while an input
      // method is needed or while the popup has no content view.
      if (scrollState == 1 && !listPopup.isInputMethodNotNeeded() && listPopup.F.getContentView() != null) {
         // Any queued run of resizeTask is removed before the direct call, so the task runs once
         // now instead of again later.
         listPopup.B.removeCallbacks(resizeTask);
         resizeTask.run();
      }

   }
}
