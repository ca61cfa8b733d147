/*
 * Supplies a ViewPager2 with exactly two pages, each an IssueListFragment built from its page
 * index, 0 or 1; FragmentStateAdapter manages creating and restoring those fragments.
 */
package com.norvefen.aedmanage.view.adpter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norvefen.aedmanage.view.IssueListFragment;

public class IssueListAdapter extends FragmentStateAdapter {

    public IssueListAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return IssueListFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
