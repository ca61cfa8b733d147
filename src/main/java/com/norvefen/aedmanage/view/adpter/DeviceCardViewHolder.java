/*
 * A RecyclerView view holder for one device card that keeps the card's inflated binding and the
 * owning DeviceListAdapter, so code that binds the card can reach both.
 */
package com.norvefen.aedmanage.view.adpter;

import androidx.recyclerview.widget.RecyclerView;

import com.norvefen.aedmanage.databinding.ItemDeviceCardBinding;

public final class DeviceCardViewHolder extends RecyclerView.ViewHolder {
    public final ItemDeviceCardBinding binding;
    public final DeviceListAdapter adapter;

    public DeviceCardViewHolder(DeviceListAdapter adapter, ItemDeviceCardBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
