/*
 * Binds a self-check home card into its row. The adapter inflates the layout and stores its
 * binding in this holder; each bind then writes the card's three time strings into the small,
 * month and year text views.
 */
package com.norvefen.aedmanage.view.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.norvefen.aedmanage.data.model.local.HomeCard;
import com.norvefen.aedmanage.data.model.local.SelfCheckCard;
import com.norvefen.aedmanage.databinding.LayoutCheckCardBinding;

public final class CheckCardHolder extends HomeAdapter.BaseHomeHolder {

    public LayoutCheckCardBinding binding;

    public CheckCardHolder(@NonNull View itemView, HomeAdapter.HomeAdapterListener listener) {
        super(itemView, listener);
    }

    @Override
    public final void bind(HomeCard card) {
        // The card must be a SelfCheckCard, or this cast throws before the base class stores it.
        SelfCheckCard selfCheckCard = (SelfCheckCard) card;
        super.bind(card);
        LayoutCheckCardBinding binding = this.binding;
        binding.tvShelfCheckSmall.setText(selfCheckCard.smallTime);
        binding.tvShelfCheckMonth.setText(selfCheckCard.monthTime);
        binding.tvShelfCheckYear.setText(selfCheckCard.yearTime);
    }
}
