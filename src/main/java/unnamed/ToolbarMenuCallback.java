/*
 * Relays menu presenter callbacks from a toolbar menu to the callback the toolbar exposes. Closing
 * a submenu also closes its root menu, and opening a submenu records the submenu item's id in the
 * toolbar's field t before forwarding.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class ToolbarMenuCallback implements MenuPresenter.Callback
{
    public final androidx.appcompat.widget.c toolbar;

    @Override
    public final void onCloseMenu(final MenuBuilder menu, final boolean allMenusAreClosing)
    {
        // A submenu close also closes the root menu, passing false, before the toolbar's callback
        // is told.
        if (menu instanceof SubMenuBuilder)
            menu.getRootMenu().close(false);
        final MenuPresenter.Callback callback = toolbar.getCallback();
        if (callback != null)
            callback.onCloseMenu(menu, allMenusAreClosing);
    }

    @Override
    public final boolean onOpenSubMenu(final MenuBuilder subMenu)
    {
        final androidx.appcompat.widget.c toolbar = this.toolbar;
        // When subMenu is the menu returned by c.d(toolbar), the call returns false before t is
        // written or any callback is reached.
        if (subMenu == androidx.appcompat.widget.c.d(toolbar))
            return false;
        // Any other menu is cast to SubMenuBuilder, so a plain MenuBuilder passed here throws
        // ClassCastException.
        toolbar.t = ((SubMenuBuilder) subMenu).getItem().getItemId();
        final MenuPresenter.Callback callback = toolbar.getCallback();
        // Returns false when the toolbar has no callback; otherwise the callback's answer is
        // returned.
        return callback != null && callback.onOpenSubMenu(subMenu);
    }

    public ToolbarMenuCallback(final androidx.appcompat.widget.c toolbar)
    {
        this.toolbar = toolbar;
    }
}
