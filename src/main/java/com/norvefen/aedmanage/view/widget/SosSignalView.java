/*
 * Draws a four-bar signal meter. The first bars entries are colored, red when only one is lit and
 * green otherwise, and the rest are grey; setBars clamps the count and redraws.
 */
package com.norvefen.aedmanage.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvefen.aedmanage.R;

public class SosSignalView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int bars = 0;

    public SosSignalView(Context context) {
        super(context);
    }

    public SosSignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SosSignalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // barW is the gap between bars and barH each bar's width: for w = 100 the gap is 7 and
        // each bar (100 - 21) / 4 = 19.75, so bar i starts at i * 26.75.
        float barW = w * 0.07F;
        float barH = (w - barW * 3) / 4;

        int maxBars = 4;
        int activeColor = bars == 1 ? ContextCompat.getColor(getContext(), R.color.color_E53212) : ContextCompat.getColor(getContext(), R.color.color_11A84D);
        int inactiveColor = ContextCompat.getColor(getContext(), R.color.color_D7D9E0);

        // Bars grow left to right, to 30, 45, 60 and 80% of the height, and all sit on the bottom
        // edge.
        float[] barHeights = {
                h * 0.3F,
                h * 0.45F,
                h * 0.6F,
                h * 0.8F
        };

        for (int i = 0; i < maxBars; i++) {
            int color = i < bars ? activeColor : inactiveColor;
            paint.setColor(color);
            float left = i * (barH + barW);
            float top = h - barHeights[i];
            float right = left + barH;
            float bottom = h;
            canvas.drawRoundRect(left, top, right, bottom, 2, 2, paint);
        }
    }

    public void setBars(int bars) {
        // Clamped to 0 to 4, so 7 lights all bars and -2 lights none.
        this.bars = Math.max(0, Math.min(4, bars));
        invalidate();
    }

}
