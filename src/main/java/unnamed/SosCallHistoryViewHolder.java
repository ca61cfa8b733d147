/*
 * RecyclerView holder for one SOS call history row, keeping the row's view binding so the adapter
 * can fill it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvefen.aedmanage.databinding.ItemSosCallHistoryBinding;

public final class SosCallHistoryViewHolder extends RecyclerView.ViewHolder {
    public final ItemSosCallHistoryBinding binding;

    public SosCallHistoryViewHolder(ItemSosCallHistoryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
