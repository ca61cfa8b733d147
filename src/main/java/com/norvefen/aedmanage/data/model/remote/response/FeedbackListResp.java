/*
 * Wraps a list of FeedBackDetail records; the list is null unless assigned.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import java.util.List;

public class FeedbackListResp {

    public List<FeedBackDetail> list;
}
