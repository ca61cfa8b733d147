/*
 * Pairs a help device number, with null turned into an empty string, and an SOS settings JSON
 * string produced by SosConfig.toJson.
 */
package com.norvefen.aedmanage.data.model.remote.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.norvefen.aedmanage.data.model.local.SosConfig;

public class SosConfigBody {
    @JSONField(name = "HelpNum")
    public String HelpNum;
    public String machineSettingsJson;// SOS配置json

    public SosConfigBody(String helpNum, SosConfig sosConfig) {
        this.HelpNum = helpNum == null ? "" : helpNum;
        // A null SosConfig yields "{}", an empty JSON object, whereas ConfigBody uses an empty
        // string for the same case.
        this.machineSettingsJson = sosConfig == null ? "{}" : sosConfig.toJson();
    }
}
