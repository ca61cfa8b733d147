/*
 * Shows issue categories as rows with a name and a checkbox, backed by the list given to the
 * constructor. Each holder owns one IssueTypeCheckListener built with the adapter and that holder;
 * bind detaches it, sets the checkbox from the category's select flag, then attaches it again.
 */
package com.norvefen.aedmanage.view.adpter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvefen.aedmanage.data.model.remote.response.CategoryBean;
import com.norvefen.aedmanage.databinding.ItemIssueCatBinding;

import java.util.List;

public class IssueTypeAdapter extends RecyclerView.Adapter<IssueTypeAdapter.IssueTypeHolder> {

    /**
     * Kept by reference, so the adapter and its caller share the same CategoryBean objects.
     */
    public final List<CategoryBean> categories;

    public IssueTypeAdapter(List<CategoryBean> categories) {
        this.categories = categories;
    }

    @NonNull
    @Override
    public IssueTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemIssueCatBinding binding = ItemIssueCatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new IssueTypeHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IssueTypeHolder holder, int position) {
        holder.bind(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class IssueTypeHolder extends RecyclerView.ViewHolder {
        public CategoryBean category;
        /**
         * Made once per holder and reused for every category this holder binds later.
         */
        public final IssueTypeCheckListener checkedChangeListener = new IssueTypeCheckListener(IssueTypeAdapter.this, this);
        public final ItemIssueCatBinding binding;

        public IssueTypeHolder(ItemIssueCatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CategoryBean categoryBean) {
            this.category = categoryBean;
            binding.tvName.setText(category.categoryValue);
            // Removing the listener first stops setChecked on a recycled row from firing a change
            // event for the item being bound.
            binding.checkbox.setOnCheckedChangeListener(null);
            binding.checkbox.setChecked(category.select);
            binding.checkbox.setOnCheckedChangeListener(checkedChangeListener);
        }
    }
}
