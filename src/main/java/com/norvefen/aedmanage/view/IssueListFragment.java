/*
 * Shows issue cards for the logged-in user in a RecyclerView and reloads them on every resume and
 * whenever a RefreshIssueEvent is posted. The page type from newInstance's arguments chooses the
 * status filter sent with the query. SettingRepository.getIssueList runs on the io scheduler, and
 * its results reach two IssueLoadConsumer instances and a CompletionAction on the main thread. The
 * subscription ends with the fragment's lifecycle. Views and the repository are set up in
 * onViewCreated, which has to run before loadIssueList.
 */
package com.norvefen.aedmanage.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.event.RefreshIssueEvent;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.data.source.local.repository.SettingRepository;
import com.norvefen.aedmanage.util.SpaceItemDecoration;
import com.norvefen.aedmanage.util.ToastUtil;
import com.norvefen.aedmanage.view.adpter.IssueCardAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CompletionAction;
import unnamed.IssueLoadConsumer;

/**
 * 事故列表界面 Fragment
 * 显示查询列表
 */
public class IssueListFragment extends Fragment {
    /**
     * Default page type, also used when no argument is supplied.
     */
    public static final int PAGE_TYPE_ALL = 0;
    public ToastUtil toast;
    public RecyclerView recyclerView;
    public FrameLayout emptyLayout;
    public SettingRepository settingRepository;
    public IssueCardAdapter adapter;
    public int pageType;

    /**
     * The page type is kept in the arguments Bundle, so it survives the fragment being recreated.
     */
    public static IssueListFragment newInstance(int pageType) {
        IssueListFragment fragment = new IssueListFragment();
        Bundle args = new Bundle();
        args.putInt("page_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, which is longer than the view's lifetime.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_issue_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated, so pageType and settingRepository are already set.
        loadIssueList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toast = new ToastUtil(getContext());
        emptyLayout = view.findViewById(R.id.ll_empty);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(8));
        adapter = new IssueCardAdapter();
        recyclerView.setAdapter(adapter);

        // 获取页面类型参数
        if (getArguments() != null) {
            // Falls back to PAGE_TYPE_ALL when the key is missing.
            pageType = getArguments().getInt("page_type", PAGE_TYPE_ALL);
        } else {
            pageType = PAGE_TYPE_ALL;
        }
        settingRepository = new SettingRepository();
    }

    /**
     * Delivered on the main thread, so the reload starts there like the one from onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshIssueEvent event) {
        loadIssueList();
    }

    public final void loadIssueList() {
        String loginId = PreferenceSource.getLoginId();
        String statusParam;
        // pageType 0 sends "1"; any other value sends "1,2,3".
        if (pageType == PAGE_TYPE_ALL) {
            statusParam = "1";
        } else {
            statusParam = "1,2,3";
        }

        // The query runs on the io scheduler and its results are handled on the main thread.
        // AutoDispose ends the subscription at the matching lifecycle event: one started in
        // onResume is disposed in onPause.
        settingRepository.getIssueList(loginId, statusParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new IssueLoadConsumer(this, 0), new IssueLoadConsumer(this, 1), new CompletionAction(1));
    }
}
