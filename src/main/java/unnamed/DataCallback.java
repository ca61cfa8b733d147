/*
 * Routes the feedback screen's request results back into FeedBackAddActivity. A fetched model name
 * fills both model text views and is stored as the device model, other results open the
 * issue-category picker, and the no-argument callback closes the screen.
 */
package unnamed;

import android.text.TextUtils;

import com.norvefen.aedmanage.data.model.remote.response.CategoryBean;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.databinding.ActivityEditFeedbackBinding;
import com.norvefen.aedmanage.listener.DataListener;
import com.norvefen.aedmanage.listener.SimpleCallback;
import com.norvefen.aedmanage.view.dialog.SelectIssueCatDialog;
import com.norvefen.aedmanage.view.feedback.FeedBackAddActivity;
import com.norvefen.aedmanage.view.feedback.FeedbackDataCallback;

import java.util.List;

/**
 * kind 0 gets the device model name, kind 1 (SimpleCallback) runs when the result dialog closes,
 * kind 2 gets the issue categories to choose from.
 */
public final class DataCallback implements DataListener, SimpleCallback {
    public final FeedBackAddActivity activity;
    public final int kind;

    public DataCallback(FeedBackAddActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void callback(Object data) {
        // Only kind 0 gets its own branch; every other kind treats data as the category list.
        switch (kind) {
            case 0:
                String model = (String) data;
                // A null or empty name leaves the views and the stored model untouched.
                if (!TextUtils.isEmpty(model)) {
                    activity.getBinding().tvModelTypeCn.setText(model);
                    activity.getBinding().tvModelTypeCn21.setText(model);
                    PreferenceSource.setDeviceModel(model);
                }
                break;
            default:
                // The picker reports the chosen category through a FeedbackDataCallback of kind 0
                // on the same activity.
                new SelectIssueCatDialog((List<CategoryBean>) data, new FeedbackDataCallback(activity, 0))
                        .show(activity.getSupportFragmentManager(), "SelectIssueCatDialog");
        }
    }

    @Override
    public final void callback() {
        activity.finish();
    }
}
