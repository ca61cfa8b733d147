/*
 * Click handler on ConnectSelectDeviceActivity that opens the prepare screen matching the chosen
 * device card.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.view.connect.ConnectFlowConstants;
import com.norvefen.aedmanage.view.connect.ConnectHpPrepareActivity;
import com.norvefen.aedmanage.view.connect.ConnectPrepareActivity;
import com.norvefen.aedmanage.view.connect.ConnectSelectDeviceActivity;

/** 0: the H7/H8 card, 1: the HP card. */
public final class SelectDeviceClickListener implements View.OnClickListener {
    public final ConnectSelectDeviceActivity activity;
    public final int kind;

    public SelectDeviceClickListener(ConnectSelectDeviceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // The H7/H8 card always starts the flow with TYPE_H8.
                ConnectPrepareActivity.start(activity, ConnectFlowConstants.TYPE_H8);
                break;
            // Any kind other than 0 opens the HP prepare screen, which takes no type.
            default:
                ConnectHpPrepareActivity.start(activity);
                break;
        }
    }
}
