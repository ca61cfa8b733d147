/*
 * Bottom dialog that lists issue categories through an adapter and, on confirm, passes the ones
 * whose select flag is set to a listener.
 */
package com.norvefen.aedmanage.view.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvefen.aedmanage.data.model.remote.response.CategoryBean;
import com.norvefen.aedmanage.databinding.DialogSelectTypeBinding;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.aedmanage.view.adpter.IssueTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题分类选择弹窗
 */
public class SelectIssueCatDialog extends BaseBottomDialogFragment<DialogSelectTypeBinding> {
    /**
     * The caller's own list, not a copy, goes to the adapter and is read back on confirm, so flag
     * changes on its beans are seen here.
     */
    public final List categories;
    public final DataListener listener;

    /**
     * Used when the system recreates the fragment: the list is empty and no listener is set.
     */
    public SelectIssueCatDialog() {
        this(new ArrayList<>(), null);
    }

    public SelectIssueCatDialog(List<CategoryBean> categories, DataListener<List<CategoryBean>> listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public DialogSelectTypeBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogSelectTypeBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogSelectTypeBinding binding) {
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(new IssueTypeAdapter(categories));
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                // Confirm passes the checked categories to the listener.
                List<CategoryBean> selected = new ArrayList<>();
                // Keeps the list order. When nothing is selected, the listener still receives an
                // empty list.
                for (Object bean : categories) {
                    if (((CategoryBean) bean).select) {
                        selected.add((CategoryBean) bean);
                    }
                }
                listener.callback(selected);
            }
            // Dismiss runs even when there is no listener.
            dismiss();
        });
    }
}
