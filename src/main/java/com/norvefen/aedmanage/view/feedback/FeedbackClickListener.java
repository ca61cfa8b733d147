/*
 * Handles clicks on the feedback form, with the behaviour chosen by the type given at
 * construction. Type 0 asks the ViewModel for issue categories. Any other type marks the loaded
 * feedback as solved.
 */
package com.norvefen.aedmanage.view.feedback;

import android.view.View;

import com.norvefen.aedmanage.data.model.remote.response.CategoryBean;
import com.norvefen.aedmanage.data.model.remote.response.FeedBackDetail;
import com.norvefen.aedmanage.databinding.ActivityEditFeedbackBinding;
import com.norvefen.aedmanage.vm.FeedbackEditVM;

import java.util.List;

import unnamed.DataCallback;
import unnamed.ProblemSolveCallback;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int type;
    public final FeedBackAddActivity activity;

    public FeedbackClickListener(FeedBackAddActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0 casts the activity to FeedBackEditActivity, so only that screen
        // can use those types.
        switch (this.type) {
            case 0:
                // 问题反馈
                int i = FeedBackAddActivity.DEFAULT_CODE;
                FeedBackAddActivity feedBackAddActivity = activity;
                String str = feedBackAddActivity.getTvNumber().getText().toString().trim();
                String str2 = feedBackAddActivity.getBinding().tvModelTypeCn21.getText().toString().trim();
                FeedbackEditVM feedbackEditVM = feedBackAddActivity.editVM;
                List<CategoryBean> list = feedBackAddActivity.selectCategory;
                DataCallback callback = new DataCallback(activity, 2);
                // Passes the trimmed device number, the model from tvModelTypeCn21 and the current
                // selection; the result is handled by DataCallback type 2.
                feedbackEditVM.getIssueCategory(str, list, str2, callback);
                break;
            default:
                FeedBackEditActivity feedBackEditActivity = (FeedBackEditActivity) activity;
                int i2 = FeedBackEditActivity.DEFAULT_STATE;
                FeedBackDetail feedBackDetail = feedBackEditActivity.feedbackDetail;
                // A click made before the detail has loaded does nothing.
                if (feedBackDetail != null) {
                    feedBackEditActivity.editVM.problemSolve(feedBackDetail.uid, new ProblemSolveCallback(feedBackEditActivity));
                }
        }
    }
}
