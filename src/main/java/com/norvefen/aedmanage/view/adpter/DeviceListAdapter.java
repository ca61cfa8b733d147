/*
 * Renders device cards from an adapter-owned list: setData replaces the contents and redraws every
 * row, and each bind fills name, serial, model and image, then attaches an ItemClickAction built
 * with the holder and the item. setListener stores an OnDeviceClickListener in a public field.
 */
package com.norvefen.aedmanage.view.adpter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.data.model.remote.response.DeviceListItem;
import com.norvefen.aedmanage.databinding.ItemDeviceCardBinding;
import com.norvefen.aedmanage.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemClickAction;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceCardViewHolder> {
    /**
     * Filled by setData, which copies the caller's elements in, so later changes to the caller's
     * list are not seen here.
     */
    public final ArrayList<DeviceListItem> items = new ArrayList<>();
    public OnDeviceClickListener onDeviceClickListener;

    public interface OnDeviceClickListener {
         void onDeviceClick(DeviceListItem deviceListItem);
    }

    public void setListener(OnDeviceClickListener listener) {
        onDeviceClickListener = listener;
    }


    public DeviceListAdapter() {
    }

    /**
     * A null argument leaves the adapter empty instead of throwing; notifyDataSetChanged redraws
     * all rows since no per-item change is computed.
     */
    public void setData(List<DeviceListItem> listItems) {
        items.clear();
        if (listItems != null) {
            items.addAll(listItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceCardViewHolder holder, int position) {
        DeviceListItem deviceListItem = items.get(position);
         // SOS items show the sos_button string as name and a SosConfig model name as type; other
         // items show AED and the raw type, with -- for an empty serial or type.
         holder.binding.tvName.setText(deviceListItem.isSos() ? holder.itemView.getContext().getString(R.string.sos_button) : "AED");
         holder.binding.tvSn.setText(TextUtils.isEmpty(deviceListItem.deviceNum) ? "--" : deviceListItem.deviceNum);
         holder.binding.tvType.setText(deviceListItem.isSos() ? SosConfig.displayModelNameForType(deviceListItem.deviceType) : (TextUtils.isEmpty(deviceListItem.deviceType) ? "--" : deviceListItem.deviceType));

        if (TextUtils.isEmpty(deviceListItem.imgUrl)) {
            holder.binding.ivDevice.setImageResource(R.drawable.aed_default);
        } else {
            GlideUtil.loadPic(holder.itemView.getContext(), holder.binding.ivDevice, deviceListItem.imgUrl);
        }
        // A new listener is made on each bind so the recycled holder's click carries the item it
        // shows now.
        holder.itemView.setOnClickListener(new ItemClickAction(3,holder,deviceListItem));
    }

    @NonNull
    @Override
    public DeviceCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder gets this adapter along with the card binding, inflated against the parent
        // without attaching.
        return new DeviceCardViewHolder(this,ItemDeviceCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

}
