/*
 * Connects Navigation's app bar updates to an AppCompatActivity's support action bar. A null
 * drawable hides the up button; otherwise the drawable becomes the up indicator with the given
 * content-description string resource. Titles are set directly on the action bar.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.navigation.ui.AppBarConfiguration;

public final class AppBarNavigationHelper extends androidx.navigation.ui.a {
    public final AppCompatActivity activity;

    public AppBarNavigationHelper(AppCompatActivity activity, AppBarConfiguration ifConfiguration) {
        super(activity.getDrawerToggleDelegate().getActionBarThemedContext(), ifConfiguration);
        this.activity = activity;
    }

    @Override
    public final void a(DrawerArrowDrawable ifDrawerArrowDrawable, int ifOpen) {
        // The activity must have a support action bar, because the result is used without a null
        // check.
        ActionBar actionBar = activity.getSupportActionBar();
        if (ifDrawerArrowDrawable == null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
            activity.getDrawerToggleDelegate().setActionBarUpIndicator(ifDrawerArrowDrawable, ifOpen);
        }
    }

    @Override
    public final void b(StringBuffer sb) {
        activity.getSupportActionBar().setTitle(sb);
    }
}
