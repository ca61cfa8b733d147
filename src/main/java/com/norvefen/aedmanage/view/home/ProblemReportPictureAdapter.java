/*
 * Renders the report's picture strip from ReportPictureBean items. Type 1 items use the picture
 * layout and load imgUrl with rounded corners; type 2 items use the empty-slot layout and bind no
 * data.
 */
package com.norvefen.aedmanage.view.home;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.data.model.local.ReportPictureBean;
import com.norvefen.aedmanage.util.GlideUtil;

import java.util.List;

public class ProblemReportPictureAdapter extends BaseMultiItemQuickAdapter<ReportPictureBean, BaseViewHolder> {

    public ProblemReportPictureAdapter(@Nullable List<ReportPictureBean> data) {
        super(data);
        addItemType(1, R.layout.layout_picture);
        addItemType(2, R.layout.layout_picture_empty);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ReportPictureBean reportPictureBean) {
        // The switch keys on the holder's view type, which the multi-item adapter takes from each
        // item's type. Only type 1 has data to bind, so every other type is left as inflated.
        switch (holder.getItemViewType()) {
            case 1:
                //显示正常的图片
                ImageView img = holder.getView(R.id.iv_img);
                GlideUtil.loadPicWithCropCorner(getContext(), img, 10, reportPictureBean.imgUrl);
                break;
            default:
                break;
        }
    }
}
