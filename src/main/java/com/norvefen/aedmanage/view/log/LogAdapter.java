/*
 * Binds a list of log strings to a RecyclerView, one row per entry, using the item_log layout.
 */
package com.norvefen.aedmanage.view.log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvefen.aedmanage.R;

import java.util.List;

public class LogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    
    public LogAdapter(List<String> data) {
        super(R.layout.item_log, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String s) {
        // Each entry is shown unchanged in tv_log.
        holder.setText(R.id.tv_log, s);
    }
}
