/*
 * Holds the view binding of one area-code row, so an adapter can reach the row's views without
 * looking them up again.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.norvefen.aedmanage.databinding.ItemAreaCodeBinding;

public final class AreaCodeViewHolder extends RecyclerView.ViewHolder {
    public final ItemAreaCodeBinding binding;

    public AreaCodeViewHolder(ItemAreaCodeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
