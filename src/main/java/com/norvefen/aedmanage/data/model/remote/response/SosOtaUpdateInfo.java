/*
 * SOS update info read through fastjson from the capitalised keys Version, Url and Remark.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import com.alibaba.fastjson.annotation.JSONField;

public class SosOtaUpdateInfo {

    @JSONField(name = "Version")
    public String version;

    @JSONField(name = "Url")
    public String url;

    @JSONField(name = "Remark")
    public String remark;

}
