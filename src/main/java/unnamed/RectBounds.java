/*
 * Integer rectangle edges; width is right minus left and height is bottom minus top, with no check
 * on edge order, so left 10 and right 4 give width -6.
 */
package unnamed;

public final class RectBounds {
    public int bottom;
    public int left;
    public int right;
    public int top;

    public final int height() {
        return this.bottom - this.top;
    }

    public final int width() {
        return this.right - this.left;
    }
}
