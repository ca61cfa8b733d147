/*
 * Renders every home card with the single home card layout. The icon and menu text are always set,
 * the status text is visible only when non-empty, and the tip dot only when showTip is positive.
 */
package com.norvefen.aedmanage.view.home;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.HomeCard;

import java.util.List;

/**
 * 首页卡片列表适配器
 */
public class HomeCardAdapter extends BaseQuickAdapter<HomeCard, BaseViewHolder> {

    public HomeCardAdapter(@Nullable List<HomeCard> data) {
        super(R.layout.layout_home_card, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HomeCard card) {
        holder.setImageResource(R.id.iv_icon, card.icon);
        holder.setText(R.id.tv_menu, card.menu);
        holder.setVisible(R.id.tv_status, !TextUtils.isEmpty(card.status));
        // The status text is written even when empty, so a recycled row does not keep a previous
        // card's status.
        holder.setText(R.id.tv_status, card.status);
        holder.setVisible(R.id.iv_dot, card.showTip > 0);
    }
}
