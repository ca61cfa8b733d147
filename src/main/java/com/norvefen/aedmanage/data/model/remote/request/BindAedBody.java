/*
 * Request body holding one AED number, with the JSON key pinned to aedNum by a fastjson
 * annotation; the constructor stores the value as given, null included.
 */
package com.norvefen.aedmanage.data.model.remote.request;

import com.alibaba.fastjson.annotation.JSONField;

public class BindAedBody {
    @JSONField(name = "aedNum")
    public String aedNum;

    public BindAedBody(String aedNum) {
        this.aedNum = aedNum;
    }

    @Override
    public String toString() {
        return "BindAedBody{" +
                "aedNum='" + aedNum + '\'' +
                '}';
    }
}
