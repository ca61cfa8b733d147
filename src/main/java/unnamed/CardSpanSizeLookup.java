package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norvefen.aedmanage.data.model.local.HomeCard;
import com.norvefen.aedmanage.view.home.HomeActivity;

/** The self-check and QA cards take the full row of the two-column home grid. */
public final class CardSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomeActivity activity;

    public CardSpanSizeLookup(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        int type = ((HomeCard) activity.cards.get(position)).cardType;
        return type == HomeCard.MENU_TYPE_SELF_CHECK || type == HomeCard.MENU_TYPE_QA ? 2 : 1;
    }
}
