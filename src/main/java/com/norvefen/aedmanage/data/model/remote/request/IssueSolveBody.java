/*
 * Request body carrying only a work order Uid, which the caller sets directly.
 */
package com.norvefen.aedmanage.data.model.remote.request;

public class IssueSolveBody {

    /**
     * 工单Uid
     */
    public String Uid;
}
