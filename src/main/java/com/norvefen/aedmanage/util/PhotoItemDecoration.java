/*
 * Adds 10 dp of right spacing to items laid out three per row, leaving none on every third
 * position (2, 5, 8, ...) so the last column sits flush.
 */
package com.norvefen.aedmanage.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class PhotoItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing = ConvertUtils.dp2px(10);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no adapter position gives -1, and -1 % 3 is -1, so such a view still gets
        // the spacing.
        if ((parent.getChildAdapterPosition(view) % 3) != 2) {
            outRect.right = spacing;
        }
    }

}
