/*
 * Decides for each touch whether to forward it to the support view and where to place it: a
 * gesture must start inside the original bounds, may then drift up to the touch slop beyond them,
 * and its coordinates are shifted into the child's frame or snapped to the view's centre.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * An implementation of {@link TouchDelegate} that extends the touch target area of the support view
 * beyond the given child bounds {@link Rect} and redirect all touch events to the given child view
 * within the given touch target area.
 */
public final class ExpandedTouchDelegate extends TouchDelegate {

    public final View delegateView;
    public final int touchSlop;

    public final Rect originalBounds;
    public final Rect expandedBounds;
    public final Rect childBounds;

    public boolean pressed;

    public ExpandedTouchDelegate(View supportView, Rect originalBounds, Rect childBounds) {
        super(originalBounds, supportView);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(supportView.getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();

        // The rectangles are copied, so later changes to the caller's Rect objects do not move the
        // touch areas.
        this.originalBounds = new Rect();
        expandedBounds = new Rect();
        this.childBounds = new Rect();

        this.originalBounds.set(originalBounds);
        expandedBounds.set(originalBounds);
        // Negative insets grow the rectangle: bounds (0,0,100,50) with a slop of 8 give an
        // expanded area of (-8,-8,108,58).
        expandedBounds.inset(-touchSlop, -touchSlop);
        this.childBounds.set(childBounds);
        this.delegateView = supportView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean wouldGoToChild = true;
        boolean sendToChild = false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (originalBounds.contains(x, y)) {
                    wouldGoToChild = sendToChild = true;
                    pressed = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                wouldGoToChild = sendToChild = pressed;
                pressed = false;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Assignment, not comparison: sendToChild takes the value of pressed, so a move or
                // lift with no press in progress is not forwarded.
                if (sendToChild = pressed) {
                    if (!expandedBounds.contains(x, y)) {
                        wouldGoToChild = false;
                    }
                }
                break;
        }

        if (sendToChild) {
            Rect target = childBounds;
            View delegate = delegateView;
            // Inside the child, or beyond the slop area, coordinates become relative to the
            // child's top-left: child left 20, top 10 and touch (30,15) give (10,5). Inside the
            // slop but outside the child, the event is placed at the view's centre.
            if (!wouldGoToChild || target.contains(x, y)) {
                event.setLocation(x - target.left, y - target.top);
            } else {
                event.setLocation(delegate.getWidth() / 2, delegate.getHeight() / 2);
            }
            return delegate.dispatchTouchEvent(event);
        }
        return false;
    }
}
