/*
 * Draws a horizontal battery icon: a grey rounded body and terminal cap, then a colored fill whose
 * width follows percent. The default percent of -1 shows an empty grey battery, and setPercent
 * redraws.
 */
package com.norvefen.aedmanage.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvefen.aedmanage.R;

public class SosBatteryView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int percent = -1;

    public SosBatteryView(Context context) {
        super(context);
    }

    public SosBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SosBatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The body is 60% of the view height and vertically centered; the right 12% of the width
        // plus 2 px holds the cap, which spans the middle half of the body. For 100 x 50 px the
        // body runs from x 1 to 86 and y 10 to 40, and the cap from 86 to 99.
        float r = h * 0.6F / 2;
        float margin = w * 0.12F;
        float left = 2;
        RectF rect = new RectF(1, (h - r * 2) / 2, w - margin - left, (h + r * 2) / 2);
        RectF top = new RectF(w - margin - left, (h - r * 2) / 2 + r * 2 * 0.25F, w - 1, (h - r * 2) / 2 + r * 2 * 0.75F);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_D7D9E0));
        canvas.drawRoundRect(rect, 3, 3, paint);
        canvas.drawRoundRect(top, 2, 2, paint);
        int color;
        // Fill color bands: 20 and up green, 10 to 19 orange, below 10 red, and grey for negative
        // values.
        if (percent < 0) {
            color = ContextCompat.getColor(getContext(), R.color.color_D7D9E0);
        } else if (percent >= 20) {
            color = ContextCompat.getColor(getContext(), R.color.color_0EAD0E);
        } else if (percent >= 10) {
            color = ContextCompat.getColor(getContext(), R.color.color_FA8F32);
        } else {
            color = ContextCompat.getColor(getContext(), R.color.color_E53212);
        }
        // Zero or negative draws no fill, and values over 100 fill the whole body. Fifty percent
        // of an 85 px body ends at 1 + 42.5 = 43.5.
        if (percent > 0) {
            float right = rect.left + rect.width() * Math.min(100, percent) / 100F;
            paint.setColor(color);
            canvas.drawRoundRect(new RectF(rect.left, rect.top, right, rect.bottom), 3, 3, paint);
        }
    }

    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }

}
