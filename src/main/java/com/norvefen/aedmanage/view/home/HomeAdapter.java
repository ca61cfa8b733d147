/*
 * Feeds home cards to a RecyclerView and picks one of three holder kinds from each card's
 * cardType: 10 gives a Q&A card, 9 a self-check card and any other value the general menu card.
 * Each holder gets a HomeCardClickListener that reports the bound card's type back through
 * HomeAdapterListener. On each bind, the base holder stores the card before the subclass fills its
 * views.
 */
package com.norvefen.aedmanage.view.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvefen.aedmanage.data.model.local.HomeCard;
import com.norvefen.aedmanage.databinding.LayoutCheckCardBinding;
import com.norvefen.aedmanage.databinding.LayoutHomeCardBinding;
import com.norvefen.aedmanage.databinding.LayoutQaCardBinding;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.BaseHomeHolder> {

    /**
     * The list is kept as given, with no copy made; later changes to it only appear on screen
     * after the usual RecyclerView notify calls.
     */
    public final List<HomeCard> cards;
    public HomeAdapterListener listener;

    public HomeAdapter(List<HomeCard> cards) {
        this.cards = cards;
    }

    @Override
    public int getItemViewType(int position) {
        return cards.get(position).cardType;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @NonNull
    @Override
    public BaseHomeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        BaseHomeHolder holder;
        if (viewType == 10) {
            LayoutQaCardBinding binding = LayoutQaCardBinding.inflate(layoutInflater, parent, false);
            holder = new QaCardHolder(binding.getRoot(), listener);
            // Only the problem-report area of a Q&A card takes clicks, whereas the other two kinds
            // listen on their whole root view.
            binding.rlProblemReport.setOnClickListener(new HomeCardClickListener(holder, listener, 1));
        } else if (viewType == 9){
            LayoutCheckCardBinding binding= LayoutCheckCardBinding.inflate(layoutInflater, parent, false);
            CheckCardHolder checkCardHolder = new CheckCardHolder(binding.getRoot(), listener);
            checkCardHolder.binding = binding;
            binding.getRoot().setOnClickListener(new HomeCardClickListener(checkCardHolder, listener, 2));
            holder =checkCardHolder;
        } else {
            LayoutHomeCardBinding binding = LayoutHomeCardBinding.inflate(layoutInflater, parent, false);

            HomeCardHolder homeCardHolder = new HomeCardHolder(binding.getRoot(), listener);
            homeCardHolder.binding = binding;
            binding.getRoot().setOnClickListener(new HomeCardClickListener(homeCardHolder, listener, 0));
            holder = homeCardHolder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHomeHolder holder, int position) {
        holder.bind(cards.get(position));
    }

    /**
     * Holders and their click listeners copy the listener at creation, so it must be set before
     * the first onCreateViewHolder; rows created earlier keep the old value.
     */
    public void setListener(HomeAdapterListener listener) {
        this.listener = listener;
    }

    public static class BaseHomeHolder extends RecyclerView.ViewHolder {

        protected HomeAdapterListener listener;
        /**
         * Stored by bind so that click handlers can read the cardType of the card the holder
         * currently shows.
         */
        protected HomeCard card;

        public BaseHomeHolder(@NonNull View itemView, HomeAdapterListener listener) {
            super(itemView);
            this.listener = listener;
        }

        public void bind(HomeCard card) {
            this.card = card;
        }
    }

    public interface HomeAdapterListener {
        void onHomeCardClick(int cardType);
    }
}
