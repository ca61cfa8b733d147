/*
 * Hands its list to ListDispatcher.dispatchAll with code 4 when run; both switch branches make the
 * same call, so mode does not change what is dispatched.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedListTask implements Runnable
{
    public final int mode;
    public final ArrayList items;

    public IndexedListTask(final int mode, final ArrayList items)
    {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
                ListDispatcher.dispatchAll(4, items);
                break;
            default:
                ListDispatcher.dispatchAll(4, items);
        }
    }
}
