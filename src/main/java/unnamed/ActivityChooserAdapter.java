/*
 * Supplies rows for an activity chooser list from mDataModel. getCount sizes the list,
 * getItemViewType marks an optional last row as a footer, and getItem and getView map positions to
 * the model's ResolveInfo entries, skipping the default activity when it is hidden. mDataModel
 * must be set before any of these run, since each reads it without a null check.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.ActivityChooserView;

public final class ActivityChooserAdapter extends BaseAdapter {
    public final ActivityChooserView mChooserView;
    public ActivityChooserModel mDataModel;
    public boolean mHighlightDefaultActivity;
    public int mMaxActivityCount = 4;
    public boolean mShowDefaultActivity;
    public boolean mShowFooterView;

    public ActivityChooserAdapter(ActivityChooserView activityChooserView) {
        this.mChooserView = activityChooserView;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        int count = this.mDataModel.getActivityCount();
        if (!this.mShowDefaultActivity && this.mDataModel.getDefaultActivity() != null) {
            count--;
        }
        // Hiding the default removes it from the count only when the model has one, the cap
        // applies after that, and the footer is added after the cap. For example, 6 activities
        // with the default hidden gives 5, capped to 4, plus the footer gives 5.
        int min = Math.min(count, this.mMaxActivityCount);
        return this.mShowFooterView ? min + 1 : min;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        int i2;
        int itemViewType = getItemViewType(i);
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                return null;
            }
            ActivityChooserLogger.onUnexpectedViewType();
            return null;
        }
        // When the default is hidden, positions shift up by one so model index 0 is skipped:
        // position 0 returns model activity 1.
        if (this.mShowDefaultActivity || this.mDataModel.getDefaultActivity() == null) {
            i2 = i;
        } else {
            i2 = i + 1;
        }
        return this.mDataModel.getActivity(i2);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getItemViewType(int i) {
        // Only the final position is the footer, and only while mShowFooterView is set; with a
        // count of 5 that is position 4.
        return (this.mShowFooterView && i == getCount() + (-1)) ? 1 : 0;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        int itemViewType = getItemViewType(i);
        View chooserView = this.mChooserView;
        if (itemViewType != 0) {
            if (itemViewType == 1) {
                // Footer rows are tagged with id 1, so a recycled footer is reused as it is,
                // keeping its text; any other view is replaced by a fresh inflation.
                if (view == null || view.getId() != 1) {
                    view = LayoutInflater.from(chooserView.getContext()).inflate(R.layout.abc_activity_chooser_view_list_item, viewGroup, false);
                    view.setId(1);
                    ((TextView) view.findViewById(R.id.title)).setText(chooserView.getContext().getString(R.string.abc_activity_chooser_view_see_all));
                }
                return view;
            }
            ActivityChooserLogger.onUnexpectedViewType();
            return null;
        }
        // A recycled view is reused only if it carries the list_item id; otherwise a new row is
        // inflated.
        if (view == null || view.getId() != R.id.list_item) {
            view = LayoutInflater.from(chooserView.getContext()).inflate(R.layout.abc_activity_chooser_view_list_item, viewGroup, false);
        }
        PackageManager packageManager = chooserView.getContext().getPackageManager();
        ImageView imageView = (ImageView) view.findViewById(R.id.icon);
        ResolveInfo resolveInfo = (ResolveInfo) getItem(i);
        imageView.setImageDrawable(resolveInfo.loadIcon(packageManager));
        ((TextView) view.findViewById(R.id.title)).setText(resolveInfo.loadLabel(packageManager));
        // Row 0 is activated only when the default is shown and highlighting is on; every other
        // row is reset to not activated, because a recycled view may still carry that state.
        if (this.mShowDefaultActivity && i == 0 && this.mHighlightDefaultActivity) {
            view.setActivated(true);
            return view;
        }
        view.setActivated(false);
        return view;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getViewTypeCount() {
        return 3;
    }
}
