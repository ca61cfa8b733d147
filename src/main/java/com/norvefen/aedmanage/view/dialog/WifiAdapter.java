/*
 * Lists scanned Wi-Fi networks by SSID and marks the row whose SSID equals the one given at
 * construction.
 */
package com.norvefen.aedmanage.view.dialog;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvefen.aedmanage.R;

import java.util.List;

public class WifiAdapter extends BaseQuickAdapter<ScanResult, BaseViewHolder> {
    public final String selectedSsid;

    public WifiAdapter(List<ScanResult> data, String selectedWifi) {
        super(R.layout.item_wifi, data);
        this.selectedSsid = selectedWifi;
    }

    @Override
    public void convert(BaseViewHolder helper, ScanResult item) {
        helper.setText(R.id.tv_wifi, item.SSID);
        // TextUtils.equals accepts nulls, so a null selection marks no row unless a scan result's
        // SSID is also null.
        helper.setVisible(R.id.iv_select, TextUtils.equals(selectedSsid, item.SSID));
    }
}
