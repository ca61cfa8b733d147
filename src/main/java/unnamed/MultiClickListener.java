/*
 * One click listener with three behaviours fixed by the constructor used. It can move a
 * MaterialCalendar to the month before its last visible one, send the toolbar's home item to its
 * window callback, or start an activity. Each constructor sets kind, target and argument together,
 * so every branch in onClick finds the types it casts to.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Calendar;

public final class MultiClickListener implements View.OnClickListener {

    public MultiClickListener(ToolbarWidgetWrapper toolbarWidgetWrapper) {
        this.kind = 1;
        this.argument = toolbarWidgetWrapper;
        // The home menu item is built once here, so every click passes the same ActionMenuItem.
        this.target = new ActionMenuItem(toolbarWidgetWrapper.a.getContext(), 0, android.R.id.home, 0, 0, toolbarWidgetWrapper.j);
    }

    public MultiClickListener(MaterialCalendar materialCalendar, com.google.android.material.datepicker.k pagerAdapter) {
        this.kind = 0;
        this.argument = materialCalendar;
        this.target = pagerAdapter;
    }

    public MultiClickListener(Context context, Intent intent) {
        this.kind = 2;
        this.target = context;
        this.argument = intent;
    }

    public final int kind;
    public final Object argument;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MaterialCalendar materialCalendar = (MaterialCalendar) this.argument;
                // Targets the month before the last visible page. For example, last visible
                // position 5 gives 4, which is the adapter's start month plus four months
                // (Calendar field 2 is MONTH). A result below 0 is ignored, including when nothing
                // is visible and the position is -1.
                int lastVisibleItemPosition = ((LinearLayoutManager) materialCalendar.i0.getLayoutManager()).findLastVisibleItemPosition() - 1;
                if (lastVisibleItemPosition >= 0) {
                    com.google.android.material.datepicker.k adapter = (com.google.android.material.datepicker.k) this.target;
                    Calendar calendar = UtcCalendarFactory.calendarFrom(adapter.e.a.a);
                    calendar.add(2, lastVisibleItemPosition);
                    materialCalendar.q(new MonthItem(calendar));
                    return;
                }
                return;
            case 1:
                ToolbarWidgetWrapper toolbarWidgetWrapper = (ToolbarWidgetWrapper) this.argument;
                Window.Callback callback = toolbarWidgetWrapper.m;
                // Nothing is sent unless m is non-null and n is true.
                if (callback == null || !toolbarWidgetWrapper.n) {
                    return;
                }
                callback.onMenuItemSelected(0, (ActionMenuItem) this.target);
                return;
            default:
                // An intent that no installed activity can handle is caught and ignored, so the
                // click does nothing instead of crashing.
                try {
                    ((Context) this.target).startActivity((Intent) this.argument);
                    return;
                } catch (ActivityNotFoundException unused) {
                    return;
                }
        }
    }
}
