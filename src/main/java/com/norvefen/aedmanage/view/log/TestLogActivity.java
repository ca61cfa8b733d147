/*
 * Shows lines of log text in a scrolling list under a fixed title and lets the user clear them.
 * onBindView connects the adapter to logList and posts logRefreshTask to the activity handler.
 * onClick empties logList, Logger.mLogs and logCount together.
 */
package com.norvefen.aedmanage.view.log;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivityTestLogBinding;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.base.util.click.DoubleClickHelper;

import java.util.ArrayList;

import unnamed.LogRefreshTask;

public class TestLogActivity extends BaseActivity<ActivityTestLogBinding> implements View.OnClickListener {

    public LogAdapter logAdapter;
    public final ArrayList<String> logList = new ArrayList<>();
    public int logCount = 0;

    /**
     * Holds a reference to this activity; onBindView posts it once to the handler.
     */
    public final LogRefreshTask logRefreshTask = new LogRefreshTask(12, this);

    @Override
    public ActivityTestLogBinding createViewBinding() {
        return ActivityTestLogBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getTitleText() {
        return "蓝牙日志";
    }

    @Override
    public void onBindView(ActivityTestLogBinding binding) {
        DoubleClickHelper.click(binding.tvClearLog, this);
        logAdapter = new LogAdapter(logList);
        binding.rvLog.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLog.setAdapter(logAdapter);
        // Jumps to the last row so the newest entry is in view.
        binding.rvLog.scrollToPosition(logAdapter.getItemCount() - 1);
        getHandler().post(logRefreshTask);
    }

    public void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, TestLogActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Clearing resets all three pieces of log state at once. setList then gives the adapter
        // the same list, now empty, so the rows disappear.
        if (v.getId() == R.id.tv_clear_log){
            logList.clear();
            Logger.mLogs.clear();
            logCount = 0;
            logAdapter.setList(logList);
        }
    }
}
