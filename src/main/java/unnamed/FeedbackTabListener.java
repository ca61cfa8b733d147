/*
 * Handles clicks on the two feedback tabs: index 0 selects the first page and any other index
 * selects the second. A click switches the tab and the view pager only when the activity's
 * allSelected flag shows the other tab is current, and allSelected true means the second page is
 * showing.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.databinding.ActivityFeedbackBinding;
import com.norvefen.aedmanage.view.feedback.DeviceFeedbackActivity;

public final class FeedbackTabListener implements View.OnClickListener
{
    public final int index;
    public final DeviceFeedbackActivity activity;
    public final ActivityFeedbackBinding binding;

    public FeedbackTabListener(final DeviceFeedbackActivity activity, final ActivityFeedbackBinding binding, final int index)
    {
        this.index = index;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(final View tab)
    {
        final ActivityFeedbackBinding binding = this.binding;
        final DeviceFeedbackActivity self = activity;
        switch (index)
        {
            case 0:
                // Acts only when the second tab is current, so clicking the first tab again leaves
                // the tab state and the pager unchanged.
                if (self.allSelected)
                {
                    self.selectTab(false);
                    binding.viewPager.setCurrentItem(0);
                }
                break;
            // Any index other than 0 is treated as the second tab.
            default:
                if (!self.allSelected)
                {
                    self.selectTab(true);
                    binding.viewPager.setCurrentItem(1);
                }
        }
    }
}
