/*
 * Shows country dialing codes in a RecyclerView, one row per CountryPhoneItem holding its name,
 * phone code and a check mark. The list passed in is stored as given rather than copied, so later
 * changes to it appear only after the adapter is notified. Row clicks are handled by an
 * ItemClickAction that gets mode 9, this adapter and the clicked item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvefen.aedmanage.data.model.remote.response.CountryPhoneItem;
import com.norvefen.aedmanage.databinding.ItemAreaCodeBinding;

import java.util.List;

public final class CountryPhoneAdapter extends RecyclerView.Adapter {

    public final List mData;
    public final DispatchingConsumer mItemClickListener;

    public CountryPhoneAdapter(List data, DispatchingConsumer callback) {
        this.mData = data;
        this.mItemClickListener = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AreaCodeViewHolder(ItemAreaCodeBinding.inflate(inflater, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AreaCodeViewHolder vh = ((AreaCodeViewHolder) holder);
        CountryPhoneItem item = ((CountryPhoneItem) mData.get(position));
        // For example, name "France" and phoneCode "+33" give the label "France +33".
        vh.binding.tvLabel.setText(item.name + " " + item.phoneCode);
        // GONE rather than INVISIBLE also removes the space the check mark takes in unchecked
        // rows.
        vh.binding.ivCheck.setVisibility(item.isCheck ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a recycled view always refers to the item now
        // at its position.
        vh.itemView.setOnClickListener(new ItemClickAction(9, this, item));
    }

    @Override
    public final int getItemCount() {
        return mData.size();
    }
}
