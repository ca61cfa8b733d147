/*
 * Adds a fixed gap after each RecyclerView item: below it in vertical mode, to its right in
 * horizontal mode. It can also add a top inset on the first item. Every size passed to the
 * constructors is in dp and is converted to pixels once, when the decoration is built.
 */
package com.norvefen.aedmanage.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    /**
     * -1 means no top inset. getItemOffsets needs a positive value, so a topOffset of 0 dp adds no
     * inset either.
     */
    public int topOffset = -1;
    public int orientation = RecyclerView.VERTICAL;

    public SpaceItemDecoration(int spacing) {
        this.spacing = ConvertUtils.dp2px(spacing);
    }

    public SpaceItemDecoration(int spacing, boolean vertical) {
        this.spacing = ConvertUtils.dp2px(spacing);
        this.orientation = vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL;
    }

    public SpaceItemDecoration(int spacing, int topOffset) {
        this.spacing = ConvertUtils.dp2px(spacing);
        this.topOffset = ConvertUtils.dp2px(topOffset);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For a view being removed this can be NO_POSITION (-1), so such a view gets only the
        // spacing and never the top inset.
        final int position = parent.getChildAdapterPosition(view);

        if (position == 0 && topOffset > 0) {
            outRect.top = topOffset;
        }

        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = spacing;
        } else {
            outRect.right = spacing;
        }
    }
}
