/*
 * Click handler for the home card holders. actionType picks the holder class to cast to: 0 for
 * general, 1 for Q&A, any other value for self-check. Every branch passes the bound card's
 * cardType to the adapter listener.
 */
package com.norvefen.aedmanage.view.home;

import android.view.View;

public final class HomeCardClickListener implements View.OnClickListener {

    public final HomeAdapter.BaseHomeHolder holder;
    public final HomeAdapter.HomeAdapterListener listener;
    public final int actionType;

    public HomeCardClickListener(HomeAdapter.BaseHomeHolder holder, HomeAdapter.HomeAdapterListener listener, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // The holder given at construction must match actionType, or the cast throws when the view
        // is tapped.
        switch (actionType) {
            case 0:
                listener.onHomeCardClick(((HomeCardHolder)holder).card.cardType);
                break;
            case 1:
                listener.onHomeCardClick(((QaCardHolder)holder).card.cardType);
                break;
            default:
                listener.onHomeCardClick(((CheckCardHolder)holder).card.cardType);
                break;
        }
    }
}
