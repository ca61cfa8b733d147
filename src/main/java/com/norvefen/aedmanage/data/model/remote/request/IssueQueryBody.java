/*
 * Query body with a single AED number field, left null until assigned.
 */
package com.norvefen.aedmanage.data.model.remote.request;

public class IssueQueryBody {

    /**
     * "AED编码"
     */
    public String aedNum;
}
