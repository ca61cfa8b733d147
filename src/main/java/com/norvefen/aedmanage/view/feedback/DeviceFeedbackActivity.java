/*
 * Feedback screen with a pager of issue pages and two tabs. The pager adapter, the page-change
 * callback and the click listeners on both tabs, commit and back are all built around this
 * activity or its binding. selectTab records the active tab in allSelected and restyles both tabs,
 * so exactly one looks selected.
 */
package com.norvefen.aedmanage.view.feedback;

import android.widget.TextView;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.databinding.ActivityFeedbackBinding;
import com.norvefen.aedmanage.view.BaseActivity;
import com.norvefen.aedmanage.view.adpter.IssueListAdapter;

import unnamed.ActionClickListener;
import unnamed.FeedbackTabListener;
import unnamed.CommitClickListener;
import unnamed.PageChangeListener;

public class DeviceFeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    /**
     * True after selectTab(true) and false after selectTab(false); it starts false before any
     * call.
     */
    public boolean allSelected;

    @Override
    public ActivityFeedbackBinding createViewBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    public final void selectTab(boolean selectAll) {
        allSelected = selectAll;
        if (selectAll) {
            setTabStyle(getBinding().tvAll, true);
            setTabStyle(getBinding().tvIn, false);
        } else {
            setTabStyle(getBinding().tvIn, true);
            setTabStyle(getBinding().tvAll, false);
        }
    }
    /**
     * The active tab gets the bg_corner_8_ffffff background and black text; the other loses its
     * background and turns grey.
     */
    public final void setTabStyle(TextView tv, boolean active) {
        tv.setBackground(active ? getDrawable(R.drawable.bg_corner_8_ffffff) : null);
        tv.setTextColor(getColor(active ? R.color.black : R.color.color_999999));
    }

    @Override
    public void onBindView(ActivityFeedbackBinding binding) {

        // 创建Adapter
        IssueListAdapter adapter = new IssueListAdapter(this);
        binding.viewPager.setAdapter(adapter);



        // 设置PageChangeCallback
        binding.viewPager.registerOnPageChangeCallback(new PageChangeListener(this));

        // Both tabs share one listener class and are told apart by index: 0 for tvIn and 1 for
        // tvAll.
        binding.tvIn.setOnClickListener(new FeedbackTabListener(this, binding, 0));
        binding.tvAll.setOnClickListener(new FeedbackTabListener(this, binding, 1));

        // 点击提交
        binding.commitBtn.setOnClickListener(new CommitClickListener(0));
        binding.ivBack.setOnClickListener(new ActionClickListener(7, this));
    }

}
