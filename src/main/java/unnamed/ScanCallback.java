package unnamed;

import android.content.Intent;

import com.maning.mlkitscanner.scan.MNScanManager;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;
import com.norvefen.aedmanage.view.feedback.FeedBackAddActivity;

import java.util.ArrayList;

/**
 * Hands the first scanned code to the number dialog that asked for it; a failed scan shows the
 * scanner's error text, a cancelled one nothing.
 */
public final class ScanCallback implements MNScanCallback {
    public final FeedBackAddActivity activity;

    public ScanCallback(FeedBackAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        if (resultCode == MNScanManager.RESULT_SUCCESS) {
            ArrayList<String> results = data.getStringArrayListExtra(MNScanManager.INTENT_KEY_RESULT_SUCCESS);
            if (results != null && !results.isEmpty() && activity.scanListener != null) {
                activity.scanListener.callback(results.get(0));
            }
        } else if (resultCode == MNScanManager.RESULT_FAIL) {
            activity.showMessage(data.getStringExtra(MNScanManager.INTENT_KEY_RESULT_ERROR));
        }
    }
}
