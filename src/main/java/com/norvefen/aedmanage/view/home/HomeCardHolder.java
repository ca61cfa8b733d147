/*
 * Fills a general home card row from its HomeCard: icon, menu title, an optional status text and a
 * tip dot. The base class first stores the card for click handling.
 */
package com.norvefen.aedmanage.view.home;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.norvefen.aedmanage.data.model.local.HomeCard;
import com.norvefen.aedmanage.databinding.LayoutHomeCardBinding;

public final class HomeCardHolder extends HomeAdapter.BaseHomeHolder {

    public LayoutHomeCardBinding binding;

    public HomeCardHolder(@NonNull View itemView,  HomeAdapter.HomeAdapterListener listener) {
        super(itemView, listener);
    }

    @Override
    public final void bind(HomeCard card) {
        super.bind(card);

        LayoutHomeCardBinding binding = this.binding;
        binding.ivIcon.setImageResource(card.icon);
        binding.tvMenu.setText(card.menu);

        boolean hadStatus = !TextUtils.isEmpty(card.status);
        // INVISIBLE rather than GONE keeps the row's layout the same with or without a status, and
        // any stale text left on a recycled view stays hidden.
        binding.tvStatus.setVisibility(hadStatus ? View.VISIBLE : View.INVISIBLE);
        if(hadStatus)
            binding.tvStatus.setText(card.status);
        binding.ivDot.setVisibility(card.showTip > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
