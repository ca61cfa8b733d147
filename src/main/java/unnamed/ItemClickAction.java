/*
 * One click listener class serves several lists. The kind picks the branch, and the branch fixes
 * the types that the untyped fields first and second must have, because it casts them on each
 * click.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.data.model.remote.response.DeviceListItem;
import com.norvefen.aedmanage.databinding.ItemConnectDeviceCardBinding;
import com.norvefen.aedmanage.view.adpter.DeviceCardViewHolder;

/**
 * Item clicks: 2 an add-device card button (kind given as ConnectFlowConstants.TYPE_HP), 3 a device
 * card of the device list, 9 an area code row.
 */
public final class ItemClickAction implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ItemClickAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // The add button is disabled before the wrapped listener runs, so the disabled button
            // takes no further taps while the add flow starts.
            case 2:
                ((ItemConnectDeviceCardBinding) first).btnStartAdd.setEnabled(false);
                ((View.OnClickListener) second).onClick(v);
                break;
            case 3: {
                // The device card's holder leads to its adapter's listener; the click is dropped
                // when no listener is set, and second must be the card's DeviceListItem.
                DeviceCardViewHolder holder = (DeviceCardViewHolder) first;
                if (holder.adapter.onDeviceClickListener != null) {
                    holder.adapter.onDeviceClickListener.onDeviceClick((DeviceListItem) second);
                }
                break;
            }
            case 9: {
                // The area-code adapter is null-checked the same way, and second reaches the
                // listener unchanged.
                CountryPhoneAdapter adapter = (CountryPhoneAdapter) first;
                if (adapter.mItemClickListener != null) {
                    adapter.mItemClickListener.accept(second);
                }
                break;
            }
            // Any other kind ignores the click.
            default:
                break;
        }
    }
}
