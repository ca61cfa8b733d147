/*
 * Lists time zones in a bottom sheet and passes the tapped TimeZoneBean to a static callback. Only
 * the callback is static. The list travels in the fragment arguments as a Serializable, so
 * initView rebuilds it from the Bundle rather than from a field. That rebuilt list feeds both the
 * adapter and the click handler.
 */
package com.norvefen.aedmanage.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvefen.aedmanage.data.model.local.TimeZoneBean;
import com.norvefen.aedmanage.databinding.DialogSelectTimeZoneBinding;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.util.LanguageUtils;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.io.Serializable;
import java.util.List;
import java.util.function.Consumer;

public class SelectTimeZoneDialog extends BaseBottomDialogFragment<DialogSelectTimeZoneBinding>
{
    public static Consumer<TimeZoneBean> timeZoneCallback;

    public static void show(FragmentManager fragmentManager, List<TimeZoneBean> timeZoneList, Consumer<TimeZoneBean> callback)
    {
        timeZoneCallback = callback;
        Bundle bundle = new Bundle();
        SelectTimeZoneDialog dialog = new SelectTimeZoneDialog();
        // The cast requires the caller's List implementation to be Serializable, such as
        // ArrayList; any other list type throws ClassCastException here.
        bundle.putSerializable("data", (Serializable) timeZoneList);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "SelectTimeZoneDialog");
    }

    @Override
    public DialogSelectTimeZoneBinding createViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        return DialogSelectTimeZoneBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogSelectTimeZoneBinding binding)
    {
        // This one list is given to the adapter and also indexed by the click position, so a
        // tapped row maps to its own bean.
        List<TimeZoneBean> timeZoneList = (List<TimeZoneBean>) getArguments().getSerializable("data");
        ViewGroup.LayoutParams layoutParams = binding.rvTimeZone.getLayoutParams();
        // Two thirds of the screen height, rounded down by the integer division.
        layoutParams.height = CommonUtil.getScreenHeight(getContext()) * 2 / 3;
        binding.rvTimeZone.setLayoutParams(layoutParams);
        // The adapter also receives the language that LanguageUtils reports as selected for this
        // context.
        BaseQuickAdapter<TimeZoneBean, BaseViewHolder> adapter = new TimeZoneAdapter(timeZoneList, LanguageUtils.getSelectLanguage(getContext()));
        binding.rvTimeZone.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(((adapter1, view, position) ->
        {
            timeZoneCallback.accept(timeZoneList.get(position));
            dismiss();
        }));
        binding.rvTimeZone.setAdapter(adapter);

        DoubleClickHelper.click(binding.ivClose, v -> dismiss());
    }
}
