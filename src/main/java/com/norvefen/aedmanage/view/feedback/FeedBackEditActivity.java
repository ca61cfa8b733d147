/*
 * Reuses the add form to show and update an existing feedback entry, loaded by the "uid" intent
 * extra. Saving sends the loaded uid with the form data, and the solved button marks the entry
 * resolved.
 */
package com.norvefen.aedmanage.view.feedback;

import android.view.View;

import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.remote.request.FeedbackReqBody;
import com.norvefen.aedmanage.data.model.remote.response.FeedBackDetail;
import com.norvefen.aedmanage.databinding.ActivityEditFeedbackBinding;

import unnamed.FeedbackAddCallback;

/**
 * 进展详情
 */
public class FeedBackEditActivity extends FeedBackAddActivity {
    public static final int DEFAULT_STATE = 0;
    public FeedBackDetail feedbackDetail;

    @Override
    public void initData() {
        super.initData();
        String uid = getIntent().getStringExtra("uid");
        // The result goes to FeedbackDataCallback type 1, which fills the form and decides whether
        // it stays editable.
        editVM.getIssueDetail(uid, new FeedbackDataCallback(this, 1));
    }

    @Override
    public void onBindView(ActivityEditFeedbackBinding binding) {
        // The button row is shown again only once a detail with orderState other than 3 arrives.
        super.onBindView(binding);

        // This runs after super.onBindView so that the add form's setup is changed here rather
        // than being reapplied over it.
        getBinding().llBtn.setVisibility(View.GONE);
        getBinding().btnSubmit.setText(R.string.add_commit);

        getBinding().btnSolved.setOnClickListener(new FeedbackClickListener(this, 1));
    }

    @Override
    public void submitFeedBack() {
        //编辑反馈
        FeedbackReqBody body = getRequestBody();
        // Nothing is sent until the detail has loaded, because the edit request needs its uid.
        if (body == null || feedbackDetail == null) {
            return;
        }
        body.uid = feedbackDetail.uid;
        editVM.editFeedback(body, new FeedbackAddCallback(this));
    }

    @Override
    public int getSelectCount() {
        // Limits each pick to one item on this screen, whatever the current list holds.
        return 1;
    }
}
