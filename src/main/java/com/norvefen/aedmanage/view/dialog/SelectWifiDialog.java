/*
 * Lists scanned Wi-Fi networks in a bottom sheet and passes the tapped ScanResult to a static
 * callback before closing. show puts the scan list and a selector string into the fragment
 * arguments, and initView reads them back to build a WifiAdapter. The callback is the only static
 * state, so every show call replaces it.
 */
package com.norvefen.aedmanage.view.dialog;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvefen.aedmanage.databinding.DialogSelectWifiBinding;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.view.BaseBottomDialogFragment;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SelectWifiDialog extends BaseBottomDialogFragment<DialogSelectWifiBinding>
{
    /**
     * Filled from the arguments in initView and passed to WifiAdapter; it stays null until the
     * view is built.
     */
    public String selector;

    public static Consumer<ScanResult> wifiCallback;

    public static void show(FragmentManager fragmentManager, List<ScanResult> wifiList, String selector, Consumer<ScanResult> callback)
    {
        wifiCallback = callback;
        Bundle bundle = new Bundle();
        SelectWifiDialog dialog = new SelectWifiDialog();
        // The raw cast requires the list to be an ArrayList. ScanResult is Parcelable, which is
        // what lets the list go into the Bundle.
        bundle.putParcelableArrayList("data", (ArrayList) wifiList);
        bundle.putString("selector", selector);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "SelectWifiDialog");
    }

    @Override
    public DialogSelectWifiBinding createViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        return DialogSelectWifiBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(DialogSelectWifiBinding binding)
    {
        // The list read back here both feeds the adapter and resolves the click position, so each
        // tapped row maps to its own scan result.
        ArrayList<ScanResult> wifiList = getArguments().getParcelableArrayList("data");
        selector = getArguments().getString("selector");
        ViewGroup.LayoutParams layoutParams = binding.rvWifi.getLayoutParams();
        // Two thirds of the screen height, using integer arithmetic; for example, 1920 px becomes
        // 1280 px.
        layoutParams.height = CommonUtil.getScreenHeight(getContext()) * 2 / 3;
        binding.rvWifi.setLayoutParams(layoutParams);
        BaseQuickAdapter<ScanResult, BaseViewHolder> adapter = new WifiAdapter(wifiList, selector);
        binding.rvWifi.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(((adapter1, view, position) ->
        {
            wifiCallback.accept(wifiList.get(position));
            dismiss();
        }));
        binding.rvWifi.setAdapter(adapter);

        DoubleClickHelper.click(binding.ivClose, v -> dismiss());
    }
}
