/*
 * Shows a list of AEDs for the SOS setup screen. onBindView first seeds aedList with one entry
 * marked connected, taken from the launch extras, and shows it. It then observes the view model's
 * device list and starts a device search, whose results arrive through that observer.
 * refreshAedList must run after onBindView has created aedAdapter, because it notifies the adapter
 * and switches between the empty text and the list based on whether aedList is empty.
 */
package com.norvefen.aedmanage.view.sos.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvefen.aedmanage.databinding.ActivitySosConnectAedBinding;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;

import java.util.ArrayList;

import unnamed.ActivityBindingObserver;
import unnamed.AedListAdapter;
import unnamed.AedListItem;

public class SosConnectAedActivity extends BaseActivity<ActivitySosConnectAedBinding> {

    public static final String EXTRA_AED_NUM = "aed_num";
    public static final String EXTRA_CONNECT_AED = "connect_aed";
    public static final String EXTRA_HELP_NUM = "help_num";

    public AedListAdapter aedAdapter;
    /**
     * Entries shown on this screen; refreshAedList decides empty versus list visibility from this
     * list's size alone.
     */
    public final ArrayList<AedListItem> aedList = new ArrayList<>();

    /**
     * The defibNo argument is stored under EXTRA_AED_NUM, which onBindView reads back as aedNum.
     */
    public static void start(Context context, String helpNum, String connectAed, String defibNo) {
        context.startActivity(new Intent(context, SosConnectAedActivity.class)
                .putExtra(EXTRA_HELP_NUM, helpNum)
                .putExtra(EXTRA_CONNECT_AED, connectAed)
                .putExtra(EXTRA_AED_NUM, defibNo));
    }

    @Override
    public ActivitySosConnectAedBinding createViewBinding() {
        return ActivitySosConnectAedBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void onBindView(ActivitySosConnectAedBinding binding) {
        aedAdapter = new AedListAdapter(this);
        binding.rvAed.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAed.setAdapter(aedAdapter);

        String connectAed = getIntent().getStringExtra(EXTRA_CONNECT_AED);
        String aedNum = getIntent().getStringExtra(EXTRA_AED_NUM);
        // When both extras are missing or empty nothing is seeded, and refreshAedList is not
        // called here, so visibility stays as the layout defines it until something else
        // refreshes.
        if (!TextUtils.isEmpty(connectAed) || !TextUtils.isEmpty(aedNum)) {
            AedListItem item = new AedListItem();
            // connectAed wins whenever it is non-empty; for example connectAed "" and aedNum "A1"
            // gives "A1", while connectAed "B2" and aedNum "A1" gives "B2".
            item.aedNum = TextUtils.isEmpty(connectAed) ? aedNum : connectAed;
            item.connected = true;
            aedList.add(item);
            refreshAedList(binding);
        }

        SettingAedViewModel viewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        viewModel.getDeviceList().observe(this, new ActivityBindingObserver(this, binding, 0));
        viewModel.searchDeviceList();
    }

    /**
     * Dereferences aedAdapter, so calling this before onBindView throws a NullPointerException.
     */
    public final void refreshAedList(ActivitySosConnectAedBinding binding) {
        aedAdapter.notifyDataSetChanged();
        binding.tvEmpty.setVisibility(aedList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvAed.setVisibility(aedList.isEmpty() ? View.GONE : View.VISIBLE);
    }

}
