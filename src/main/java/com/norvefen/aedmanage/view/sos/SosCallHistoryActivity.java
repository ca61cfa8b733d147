/*
 * Shows the SOS call history for a help number, split by a filter. The view model supplies the SOS
 * config and the emergency contact list through two observers. The call records arrive separately
 * as EventBus message 1009. While the records are pending, a progress dialog is shown, with a
 * 15-second timeout. `refreshList` builds the emergency and first-aid number lists and passes them
 * with `filterType` to `SosCallHistoryRecord.filter` to fill the adapter's data.
 */
package com.norvefen.aedmanage.view.sos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.SosCallHistoryRecord;
import com.norvefen.aedmanage.data.model.local.SosConfig;
import com.norvefen.aedmanage.databinding.ActivitySosCallHistoryBinding;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.vm.SettingAedViewModel;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityActionListener;
import unnamed.LiveDataObserver;
import unnamed.SosCallHistoryAdapter;

public class SosCallHistoryActivity extends BaseActivity<ActivitySosCallHistoryBinding> {
    public static final String EXTRA_HELP_NUM = "help_num";

    /**
     * Raw records from message 1009; `refreshList` clears and refills `filteredRecords` in place
     * rather than replacing it.
     */
    public final ArrayList<SosCallHistoryRecord> records = new ArrayList<>();
    public final ArrayList<SosCallHistoryRecord> filteredRecords = new ArrayList<>();
    public final ArrayList<String> emergencyContacts = new ArrayList<>();
    public final HashMap lookupMap = new HashMap<>();
    public SosCallHistoryAdapter historyAdapter;
    public String helpNum;
    public SosConfig sosConfig;
    public SettingAedViewModel viewModel;
    public int filterType = 0;
    /**
     * Until `finishLoading` runs, `refreshList` returns at once, so config or contact updates that
     * arrive first cannot show a partial list.
     */
    public boolean loading = true;

    public static void start(Context context, String helpNum) {
        context.startActivity(new Intent(context, SosCallHistoryActivity.class)
                .putExtra(EXTRA_HELP_NUM, helpNum));
    }

    @Override
    public ActivitySosCallHistoryBinding createViewBinding() {
        return ActivitySosCallHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleId() {
        return R.string.call_history;
    }

    @Override
    public void onBindView(ActivitySosCallHistoryBinding binding) {
        helpNum = getIntent().getStringExtra(EXTRA_HELP_NUM);
        historyAdapter = new SosCallHistoryAdapter(this);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHistory.setAdapter(historyAdapter);
        DoubleClickHelper.click(binding.ivFilter, new ActivityActionListener(this, 1));

        viewModel = new ViewModelProvider(this).get(SettingAedViewModel.class);
        viewModel.getSosConfig().observe(this, new LiveDataObserver(this, 0));
        viewModel.getEmergencyContactList().observe(this, new LiveDataObserver(this, 1));
        viewModel.loadSosConfig(helpNum);
        viewModel.loadEmergencyContactList(helpNum);
        // Both views stay hidden behind the progress dialog until loading finishes.
        loading = true;
        getBinding().rvHistory.setVisibility(View.GONE);
        getBinding().tvEmpty.setVisibility(View.GONE);
        showProgressDialog();
        // Stop waiting for the call history after 15 seconds
        timeoutHandler.removeCallbacks(timeoutRunnable);
        timeoutHandler.postDelayed(timeoutRunnable, 15000);
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Drops every pending callback on this handler, including the timeout and each runnable
        // posted from `onResume`.
        timeoutHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Only 1009 is handled; other messages are ignored.
        switch (message.what) {
            case 1009:
                records.clear();
                // A non-List payload leaves `records` empty, but loading still finishes, so the
                // empty view appears.
                if (message.obj instanceof List) {
                    records.addAll((List) message.obj);
                }
                finishLoading();
                break;
        }
    }

    /**
     * Bound to the main looper so delayed runnables touch views on the UI thread.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    public final ActivityActionListener timeoutRunnable = new ActivityActionListener(this, 0);

    @Override
    public void onPause() {
        super.onPause();
        // Pausing cancels the pending timeout; `onResume` does not post `timeoutRunnable` again.
        timeoutHandler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new listener is posted on each resume; only `onDestroy` removes these.
        timeoutHandler.postDelayed(new ActivityActionListener(this, 2), 300);
    }

    public final void finishLoading() {
        // `loading` is cleared first so the `refreshList` call at the end actually rebuilds the
        // list.
        loading = false;
        timeoutHandler.removeCallbacks(timeoutRunnable);
        dismissProgressDialog();
        refreshList();
    }

    public final void refreshList() {
        if (loading) return;
        ArrayList<String> calls = new ArrayList<>();
        if (sosConfig != null) {
            addNonEmpty(sosConfig.emergencyPhone1, calls);
            addNonEmpty(sosConfig.emergencyPhone2, calls);
            addNonEmpty(sosConfig.emergencyPhone3, calls);
            addNonEmpty(sosConfig.emergencyPhone4, calls);
            addNonEmpty(sosConfig.emergencyPhone5, calls);
        }
        // Contacts are appended after the configured phones, and duplicates are kept. Example:
        // phones "110", "", null, "120", "" plus contact "130" give ["110", "120", "130"].
        calls.addAll(emergencyContacts);
        ArrayList<String> firstAidCalls = new ArrayList<>();
        if (sosConfig != null) {
            addNonEmpty(sosConfig.firstAid, firstAidCalls);
        }
        filteredRecords.clear();
        filteredRecords.addAll(SosCallHistoryRecord.filter(records, filterType, calls, firstAidCalls));
        boolean empty = filteredRecords.isEmpty();
        // Once loaded, the list itself is always shown, and the empty label is shown alongside it
        // only when the filter leaves nothing.
        getBinding().tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        getBinding().rvHistory.setVisibility(View.VISIBLE);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * `TextUtils.isEmpty` skips both null and "", so blank config slots never become call numbers.
     */
    public static void addNonEmpty(String value, ArrayList<String> target) {
        if (!TextUtils.isEmpty(value)) {
            target.add(value);
        }
    }

}
