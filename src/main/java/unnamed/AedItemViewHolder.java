/*
 * RecyclerView holder for one AED list row; it keeps the row's view binding so the adapter can
 * fill its views without looking them up again.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvefen.aedmanage.databinding.ItemSosConnectAedBinding;

public final class AedItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemSosConnectAedBinding binding;

    public AedItemViewHolder(ItemSosConnectAedBinding itemSosConnectAedBinding) {
        super(itemSosConnectAedBinding.getRoot());
        this.binding = itemSosConnectAedBinding;
    }
}
