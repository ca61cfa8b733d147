/*
 * Turns pinch gestures into zoom calls on the owner's zoomTarget. onScaleBegin records the
 * starting focus point. Each accepted onScale then passes the scale factor, the focus point and
 * the focus movement since the previous event, and stores the new focus. The stored focus is
 * shared between calls and is reseeded at the start of every gesture.
 */
package unnamed;

import android.view.ScaleGestureDetector;

public final class ZoomGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    public final ZoomableHost owner;
    public float lastFocusX = 0;
    public float lastFocusY = 0;

    public ZoomGestureListener(ZoomableHost owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float factor = scaleGestureDetector.getScaleFactor();
        // Returning false tells ScaleGestureDetector the event was not handled, so it keeps
        // measuring the next factor against the last accepted span.
        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
            return false;
        }
        // For example, a focus moving from (100, 200) to (110, 195) passes translation deltas of
        // 10 and -5.
        if (factor >= 0) {
            ((ZoomController) this.owner.zoomTarget).applyScaleAndTranslate(factor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY(),
                    (scaleGestureDetector.getFocusX() - lastFocusX),
                    (scaleGestureDetector.getFocusY() - lastFocusY)
            );
            lastFocusX = scaleGestureDetector.getFocusX();
            lastFocusY = scaleGestureDetector.getFocusY();
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Seeding the focus here keeps the first delta of a gesture from being measured against
        // where the previous gesture ended.
        lastFocusX = scaleGestureDetector.getFocusX();
        lastFocusY = scaleGestureDetector.getFocusY();
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {}
}
