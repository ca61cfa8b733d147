/*
 * Plain field holder for feedback submissions; with no constructor or defaults, every field stays
 * null until the caller sets it.
 */
package com.norvefen.aedmanage.data.model.remote.request;

import java.util.List;

public class FeedbackReqBody {
    public List<String> issueCategoryList;
    public String issueDescription;
    public List<String> attachmentList;
    public String place;
    public String uid;
    public String userUid;
    public String aedNum;
    public String modelCode;
    public String modelName;
}
