/*
 * Plain holder for one reported issue. phone is typed Object, and isSolve and isDelete are boxed,
 * so any of these may be null.
 */
package com.norvefen.aedmanage.data.model.local;

import java.util.List;

public class IssueDetail {

    public String aedNum;

    public List<String> imgUrls;

    public String description;

    public String email;

    public String createTime;

    public Object phone;

    public Integer isSolve;

    public Integer isDelete;

    public String uid;

    public String updateTime;

}
