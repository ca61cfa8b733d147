/*
 * Shows the owning activity's filteredRecords as call history rows, reading that list directly on
 * every count and bind instead of keeping a copy. The activity must notify the adapter after it
 * changes the list, or positions can fall out of range.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.SosCallHistoryRecord;
import com.norvefen.aedmanage.databinding.ItemSosCallHistoryBinding;
import com.norvefen.aedmanage.view.sos.SosCallHistoryActivity;

/**
 * Adapter for the SOS call history list
 */
final public class SosCallHistoryAdapter extends RecyclerView.Adapter<SosCallHistoryViewHolder> {

    public final SosCallHistoryActivity activity;

    public SosCallHistoryAdapter(final SosCallHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public SosCallHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemSosCallHistoryBinding binding = ItemSosCallHistoryBinding.inflate(inflater, parent, false);
        return new SosCallHistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SosCallHistoryViewHolder holder, int position) {
        SosCallHistoryRecord record = activity.filteredRecords.get(position);
        ItemSosCallHistoryBinding binding = holder.binding;

        // Set call type icon
        binding.ivType.setImageResource(
                record.isOutgoing() ? R.drawable.ic_call_outgoing : R.drawable.ic_call_incoming
        );

        // Phone number as title
        String phoneNum = record.phoneNum;
        // TextUtils.isEmpty covers both null and empty numbers, and either one shows as a dash.
        binding.tvTitle.setText(TextUtils.isEmpty(phoneNum) ? "-" : phoneNum);

        // Hide subtitle
        binding.tvSubtitle.setVisibility(View.GONE);

        // Time
        binding.tvTime.setText(record.formattedDate());

        // Status
        binding.tvStatus.setText(record.displayStatus(holder.itemView.getContext()));

        // Red color for no answer
        if (record.isNoAnswer()) {
            // Both branches set a colour because rows are recycled: without the black branch, a
            // row that once showed a no-answer record would stay red.
            binding.tvStatus.setTextColor(0xFFE53212); // Red
        } else {
            binding.tvStatus.setTextColor(0xFF000000); // Black
        }
    }

    @Override
    public int getItemCount() {
        return activity.filteredRecords.size();
    }
}
