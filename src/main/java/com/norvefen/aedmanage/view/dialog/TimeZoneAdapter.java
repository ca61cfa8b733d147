/*
 * Binds a list of time-zone entries, one row each, showing the name in the app language and a
 * check mark on every entry flagged as selected.
 */
package com.norvefen.aedmanage.view.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.TimeZoneBean;
import com.norvefen.aedmanage.util.LanguageUtils;

import java.util.List;

public class TimeZoneAdapter extends BaseQuickAdapter<TimeZoneBean, BaseViewHolder> {

    public TimeZoneAdapter(List<TimeZoneBean> data, String selectTimeZone) {
        super(R.layout.item_time_zone, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TimeZoneBean item) {
        // Chinese is checked first, then German; every other language falls back to the English
        // name.
        if (LanguageUtils.isZh()) {
            helper.setText(R.id.tv_time_zone, item.timezone_zh);
        } else {
            if(LanguageUtils.isDe()){
                helper.setText(R.id.tv_time_zone, item.timezone_de);
            } else{
                helper.setText(R.id.tv_time_zone, item.timezone_en);
            }
        }
        // The check mark comes from each item's own isSelect flag, so callers must update the
        // beans to move it.
        helper.setVisible(R.id.iv_select, item.isSelect);
    }
}
