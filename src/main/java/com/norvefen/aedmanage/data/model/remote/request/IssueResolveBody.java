/*
 * Closes a work order by uid; the constructor fixes OrderState to "3" and ClosedBy to "1" for
 * every instance.
 */
package com.norvefen.aedmanage.data.model.remote.request;

public class IssueResolveBody {

    public String Uid;

    public String OrderState;

    public String ClosedBy;

    public IssueResolveBody(String uid) {
        Uid = uid;
        OrderState = "3";
        ClosedBy = "1";
    }
}
