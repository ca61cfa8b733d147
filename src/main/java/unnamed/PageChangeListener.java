package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.norvefen.aedmanage.view.feedback.DeviceFeedbackActivity;

/**
 * Keeps the tab style in step with swipes: page 1 is the "all" tab.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final DeviceFeedbackActivity activity;

    public PageChangeListener(DeviceFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.selectTab(position == 1);
    }
}
