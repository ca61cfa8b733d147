/*
 * Lists feedback issues as cards, each holder showing state text and colour, order number,
 * description and submit time. The holder registers one ActionClickListener (code 11) on its root
 * when created, passing itself, and keeps the last bound FeedBackDetail in a public field. Submit
 * times are shown unchanged in Chinese and reformatted for other languages.
 */
package com.norvefen.aedmanage.view.adpter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.response.FeedBackDetail;
import com.norvefen.aedmanage.databinding.ItemIssueCardBinding;
import com.norvefen.aedmanage.util.LanguageUtils;
import com.norvefen.aedmanage.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActionClickListener;

public class IssueCardAdapter extends RecyclerView.Adapter<IssueCardAdapter.IssueCardHolder> {

    /**
     * Replaced by reference in setList, never copied.
     */
    public List<FeedBackDetail> items = new ArrayList<>();

    @NonNull
    @Override
    public IssueCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemIssueCardBinding itemIssueCardBinding = ItemIssueCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new IssueCardHolder(itemIssueCardBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull IssueCardHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Stores the caller's list as is and does not notify the adapter, so the caller has to trigger
     * a redraw for the new list to appear.
     */
    public void setList(List<FeedBackDetail> items) {
        this.items = items;
    }

    public static class IssueCardHolder extends RecyclerView.ViewHolder {
        public final ItemIssueCardBinding binding;
        public FeedBackDetail feedback;

        public IssueCardHolder(ItemIssueCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new ActionClickListener(11,this));
        }

        public void bind(FeedBackDetail item) {
            feedback = item;
            // States 1, 2 and 3 map to in-process, assigned and completed; any other state leaves
            // the text empty.
            int stateText = switch (feedback.orderState) {
                case 1 -> R.string.in_process;
                case 2 -> R.string.issue_assigned;
                case 3 -> R.string.issue_completed;
                default -> 0;
            };
            if (stateText != 0) {
                binding.tvState.setText(stateText);
            } else {
                binding.tvState.setText("");
            }
            // Unknown states get colour 0, which is fully transparent and matches their empty
            // text.
            binding.tvState.setTextColor(switch (feedback.orderState) {
                case 1 -> Color.parseColor("#0EAD0E");
                case 2 -> Color.parseColor("#E53212");
                case 3-> Color.parseColor("#999999");
                default -> 0;
            });
            binding.tvId.setText(feedback.orderNumber);
            binding.tvContent.setText(feedback.issueDescription);
            binding.tvDate.setText(formatTime(feedback.submitTime));
        }

        /**
         * Parses with yyyy-MM-dd HH:mm:ss; on a ParseException the trace is printed and the input
         * string is returned unchanged.
         */
        private String formatTime(String time) {
            if (LanguageUtils.isZh()){
                return time;
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = simpleDateFormat.parse(time);
                    // The output pattern comes from the time_format string resource, so each
                    // locale can supply its own layout.
                    simpleDateFormat = new SimpleDateFormat(Utils.getResourceStr(R.string.time_format));
                    time = simpleDateFormat.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return time;
        }
    }
}
