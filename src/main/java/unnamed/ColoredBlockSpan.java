/*
 * Replaces a text range with a solid rectangle of fixed pixel width in one color. getSize reports
 * that width so layout reserves the space, and draw fills from x to x + width between the line's
 * top and bottom, never drawing the text itself.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class ColoredBlockSpan extends ReplacementSpan {
    public final Paint paint;
    public final int width;

    public ColoredBlockSpan(int width, int color) {
        this.paint = new Paint();
        this.width = width;
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawRect(x, top, width + x, bottom, this.paint);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the block does not alter line height; it fills whatever
        // top-to-bottom span the line already has.
        return width;
    }
}
