/*
 * A LinearLayout that retries unconsumed touches on the clickable child under the finger.
 * onTouchEvent always reports the event unconsumed, so super.dispatchTouchEvent returns false
 * whenever no child took it. dispatchTouchEvent then looks up the topmost clickable child
 * containing the raw screen point and dispatches the same event to it.
 */
package com.norvefen.aedmanage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout
{


    public MyLinearLayout(Context context)
    {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Topmost clickable child whose on-screen bounds contain the event, or null
    public final View findClickableChildAt(MotionEvent ev) {
        // Scans from the last child, because later children draw on top and should win where views
        // overlap.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.isClickable() || child.isLongClickable()) {
                int[] location = new int[2];
                child.getLocationOnScreen(location);
                // Edges are inclusive in screen coordinates. A child at x=100 with width 50
                // matches rawX from 100 to 150.
                if (ev.getRawX() >= location[0] && ev.getRawX() <= location[0] + child.getWidth() &&
                        ev.getRawY() >= location[1] && ev.getRawY() <= location[1] + child.getHeight()) {
                    return child;
                }
            }
        }
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatched = super.dispatchTouchEvent(ev);
        // The lookup runs twice, once for the check and once for the target. The event is handed
        // over with its coordinates unchanged.
        if (!dispatched && findClickableChildAt(ev) != null) {
            View child = findClickableChildAt(ev);
            if (child != null) {
                dispatched = child.dispatchTouchEvent(ev);
            }

        }
        return dispatched;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Default handling such as press state still runs, but returning false keeps this view
        // from consuming the touch.
        super.onTouchEvent(ev);
        return false;
    }


}
