/*
 * Enforces a limit on how many issue-type categories can be checked at once. Before a check is
 * accepted, it counts the categories in the adapter already marked selected and rejects the new
 * check once three are taken.
 */
package com.norvefen.aedmanage.view.adpter;

import android.widget.CompoundButton;

import com.norvefen.aedmanage.data.model.remote.response.CategoryBean;

import java.util.List;

public final class IssueTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final IssueTypeAdapter adapter;
    public final IssueTypeAdapter.IssueTypeHolder holder;

    public IssueTypeCheckListener(IssueTypeAdapter adapter, IssueTypeAdapter.IssueTypeHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean select) {
        IssueTypeAdapter.IssueTypeHolder holder = this.holder;
        if (select) {
            // The count runs before this holder's category is updated, so it covers only the other
            // selections. For example, two already selected gives 2 and the check is allowed;
            // three already selected gives 3 and the box is unchecked again.
            int selectedCount = 0;
            for (CategoryBean bean : (List<CategoryBean>) adapter.categories) {
                if (bean.select) {
                    selectedCount++;
                }
            }
            // at most three issue types may be selected at once
            if (selectedCount >= 3) {
                holder.binding.checkbox.setChecked(false);
                return;
            }
        }
        // Unchecking always passes straight through, so deselecting is never limited.
        holder.category.select = select;
    }
}
