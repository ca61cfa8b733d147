/*
 * RecyclerView adapter for a language list, built on BaseQuickAdapter with the item_language row
 * layout. convert fills each row with the language name, a translation chosen by the app's current
 * language, and a check mark.
 */
package com.norvefen.aedmanage.view.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.LanguageBean;
import com.norvefen.aedmanage.util.LanguageUtils;

import java.util.List;

/**
 * 语言选择适配器
 */
public class LanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {
    public LanguageAdapter(List<LanguageBean> list, String code) {
        super(R.layout.item_language, list);
    }

    @Override
    public void convert(BaseViewHolder helper, LanguageBean item) {
        helper.setText(R.id.tv_language, item.language);
        // When isZh is true the Chinese translation is shown; in every other case the English one
        // is.
        if (LanguageUtils.isZh()) {
            helper.setText(R.id.tv_translation, item.chinaTranslation);
        } else {
            helper.setText(R.id.tv_translation, item.englishTranslation);
        }
        // The check mark follows each bean's isSelect flag, so changing the selection means
        // updating the beans and refreshing the list.
        helper.setVisible(R.id.iv_select, item.isSelect);
    }
}
