/*
 * One feedback record with its device, description, order number, state, result, attachments and
 * categories. orderState is a boxed Integer, so it is null when the value is never set.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import java.util.List;

public class FeedBackDetail {


    public String uid;

    public String userUid;

    public String aedNum;

    public String modelCode;

    public String modelName;

    public String issueDescription;

    public String orderNumber;

    public List<Attachment> attachmentList;

    public String submitTime;

    public Integer orderState;

    public String resultData;

    public List<CategoryBean> issueFeedbackCategorys; // 分类列表
}
