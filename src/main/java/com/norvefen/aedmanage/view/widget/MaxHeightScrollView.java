/*
 * Scroll view whose height is capped at maxHeight pixels, set through setMaxHeight.
 */
package com.norvefen.aedmanage.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {

    public int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The parent's height spec is replaced by AT_MOST maxHeight. While maxHeight keeps its default
     * of 0 the view measures to zero height, and setMaxHeight does not request a layout, so a new
     * cap applies from the next measure pass.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不超过 maxHeight
        super.onMeasure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(maxHeight,MeasureSpec.AT_MOST));
    }

    public void setMaxHeight(int maxHeightPx) {
        this.maxHeight = maxHeightPx;
    }
}
