/*
 * Receives data loaded for the feedback form, with the handling chosen by type. Type 0 takes a
 * category list and replaces the current selection. Any other type takes a FeedBackDetail and
 * copies it into FeedBackEditActivity. It fills number, model, description, categories and
 * attachments, and then locks the form or shows the action buttons according to orderState.
 */
package com.norvefen.aedmanage.view.feedback;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.norvefen.aedmanage.data.model.local.MediaItem;
import com.norvefen.aedmanage.data.model.remote.response.Attachment;
import com.norvefen.aedmanage.data.model.remote.response.CategoryBean;
import com.norvefen.aedmanage.data.model.remote.response.FeedBackDetail;
import com.norvefen.aedmanage.databinding.ActivityEditFeedbackBinding;
import com.norvefen.aedmanage.listener.DataListener;

import java.util.List;

public final class FeedbackDataCallback implements DataListener {
    public final int type;
    public final FeedBackAddActivity activity;

    public FeedbackDataCallback(FeedBackAddActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void callback(Object list1) {
        switch (this.type) {
            case 0:
                // 问题反馈
                List<CategoryBean> list = (List<CategoryBean>) list1;
                int i = FeedBackAddActivity.DEFAULT_CODE;
                FeedBackAddActivity feedBackAddActivity = activity;
                // The whole selection is replaced rather than merged, and the label is rebuilt
                // from it.
                feedBackAddActivity.selectCategory = list;
                feedBackAddActivity.showCategoryChose();
                break;
            default:
                FeedBackDetail obj = (FeedBackDetail) list1;
                FeedBackEditActivity feedBackEditActivity = (FeedBackEditActivity) activity;
                int i2 = FeedBackEditActivity.DEFAULT_STATE;
                // Stored first, because submitFeedBack and the solved click do nothing while this
                // field is null.
                feedBackEditActivity.feedbackDetail = obj;
                feedBackEditActivity.getBinding().tvModelTypeCn.setText(obj.modelName);
                feedBackEditActivity.getBinding().tvModelTypeCn21.setText(obj.modelName);
                feedBackEditActivity.getTvNumber().setText(obj.aedNum);
                feedBackEditActivity.getBinding().tvInput.setText(obj.issueDescription);
                // The categories from the detail become the selection, so a save that makes no
                // category change sends them back unchanged.
                feedBackEditActivity.selectCategory = obj.issueFeedbackCategorys;
                feedBackEditActivity.showCategoryChose();
                // Attachments are added to the end of medias, which is not cleared first. The flag
                // passed to MediaItem is true only when orderState is 3.
                if (CollectionUtils.isNotEmpty(obj.attachmentList)) {
                    boolean z = obj.orderState.intValue() == 3;
                    for (Attachment attachment : obj.attachmentList) {
                        MediaItem media = new MediaItem(
                                attachment.url, z
                        );
                        feedBackEditActivity.medias.add(media);
                    }
                    // An extra empty MediaItem is added only when there is still room (fewer than
                    // 5) and the entry is not in state 3. For example, 2 attachments in state 1
                    // become 3 items.
                    if (feedBackEditActivity.medias.size() < 5 && obj.orderState.intValue() != 3) {
                        MediaItem media2 = new MediaItem();
                        List<MediaItem> mediaList3 = feedBackEditActivity.medias;
                        mediaList3.add(media2);
                    }
                    feedBackEditActivity.updateMediaLayout();
                }
                // State 3 makes the form read-only: number and type stop reacting to clicks, the
                // description is disabled and the arrow icons are hidden, keeping their space. The
                // result row appears only when resultData is non-empty.
                if (obj.orderState.intValue() == 3) {
                    feedBackEditActivity.getTvNumber().setClickable(false);
                    feedBackEditActivity.getLLType().setClickable(false);
                    feedBackEditActivity.getBinding().tvInput.setEnabled(false);
                    feedBackEditActivity.getBinding().llAddPhoto.setVisibility(View.GONE);
                    feedBackEditActivity.getIvNumber().setVisibility(View.INVISIBLE);
                    feedBackEditActivity.getIvCategory().setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(obj.resultData)) {
                        feedBackEditActivity.getBinding().llResult.setVisibility(View.VISIBLE);
                        feedBackEditActivity.getBinding().tvResult.setText(obj.resultData);
                    }
                } else {
                    // Any other state brings back the button row that
                    // FeedBackEditActivity.onBindView hid.
                    feedBackEditActivity.getBinding().llBtn.setVisibility(View.VISIBLE);
                    feedBackEditActivity.getBinding().btnSolved.setVisibility(View.VISIBLE);
                }
        }
    }
}
