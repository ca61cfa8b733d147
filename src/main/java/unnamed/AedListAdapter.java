/*
 * Shows the activity's linked-AED list, reading it on every count and bind. Changes to the list
 * appear only after the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ItemSosConnectAedBinding;
import com.norvefen.aedmanage.view.sos.setting.SosConnectAedActivity;

/** Rows of SosConnectAedActivity.aedList: AED number and link state. */
public final class AedListAdapter extends RecyclerView.Adapter<AedItemViewHolder> {
    public final SosConnectAedActivity activity;

    public AedListAdapter(SosConnectAedActivity activity) {
        this.activity = activity;
    }

    @Override
    public AedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new AedItemViewHolder(ItemSosConnectAedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(AedItemViewHolder holder, int position) {
        AedListItem item = activity.aedList.get(position);
        holder.binding.tvSn.setText(item.aedNum);
        // Shows the connected or unconnected label from the item's flag.
        holder.binding.tvStatus.setText(item.connected ? R.string.device_connect : R.string.device_un_connect);
        // The address field is always hidden in these rows.
        holder.binding.tvAddress.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return activity.aedList.size();
    }
}
