/*
 * Placeholder adapter with a fixed 50 rows. Each row is a full-width TextView 50dp tall whose text
 * is "Text" followed by its position, so row 7 reads "Text7".
 */
package com.norvefen.aedmanage.view.adpter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

import unnamed.ItemViewHolder;

public class SimpleTextAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText("Text" + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // The height is converted from 50dp to pixels, so rows keep the same physical height on
        // any screen density.
        textView.setLayoutParams(new RecyclerView.LayoutParams
                (RecyclerView.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50.0F)));
        return new ItemViewHolder(textView);
    }

    @Override
    public int getItemCount() {
        return 50;
    }
}
