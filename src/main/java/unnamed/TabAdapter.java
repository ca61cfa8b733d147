/*
 * Lists the tabs of a ScrollingTabContainerView through an adapter. The items are the children of
 * tabContainer.c, and each child is a TabItemView whose tab field is the item returned for that
 * position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ScrollingTabContainerView;

public final class TabAdapter extends BaseAdapter {
   public final ScrollingTabContainerView tabContainer;

   public TabAdapter(ScrollingTabContainerView tabContainer) {
      this.tabContainer = tabContainer;
   }

   @Override
   public int getCount() {
      // The count follows the live child count, so tabs added or removed show up the next time the
      // adapter is read.
      return this.tabContainer.c.getChildCount();
   }

   @Override
   public Object getItem(int position) {
      return ((TabItemView)this.tabContainer.c.getChildAt(position)).tab;
   }

   @Override
   public long getItemId(int position) {
      // The position doubles as the id, so ids are not stable when tabs are reordered.
      return (long)position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         // With no view to recycle, a new one is built by tabContainer.a for the tab at this
         // position, with true as its second argument.
         return this.tabContainer.a((ActionBar.Tab)this.getItem(position), true);
      }
      // Reuse the existing tab view and rebind it to the tab at this position
      TabItemView tabView = (TabItemView)convertView;
      tabView.tab = (ActionBar.Tab)this.getItem(position);
      tabView.update();
      return convertView;
   }
}
