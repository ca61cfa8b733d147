/*
 * Grid span sizes for SosHomeActivity's cards, read from activity.homeCards by position, so that
 * list must match what the adapter shows.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norvefen.aedmanage.view.sos.SosHomeActivity;

/** The feedback card (type 10) spans both columns. */
public final class SosHomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SosHomeActivity activity;

    public SosHomeSpanSizeLookup(SosHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Any other card takes one column.
        return activity.homeCards.get(position).cardType == 10 ? 2 : 1;
    }
}
