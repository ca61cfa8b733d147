/*
 * Request body for binding a help device; the constructor turns null arguments into empty strings,
 * so neither capitalized JSON key is ever null.
 */
package com.norvefen.aedmanage.data.model.remote.request;

import com.alibaba.fastjson.annotation.JSONField;

public class BindSosBody {

    @JSONField(name = "HelpNum")
    public String HelpNum;

    @JSONField(name = "HelpType")
    public String HelpType;

    public BindSosBody(String helpNum, String helpType) {
        this.HelpNum = helpNum == null ? "" : helpNum;
        this.HelpType = helpType == null ? "" : helpType;
    }
}
