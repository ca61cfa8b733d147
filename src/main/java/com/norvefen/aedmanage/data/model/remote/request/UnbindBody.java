/*
 * Unbind request whose constructor puts the device number into exactly one of two keys and leaves
 * the other empty.
 */
package com.norvefen.aedmanage.data.model.remote.request;

import com.alibaba.fastjson.annotation.JSONField;

public class UnbindBody {
    @JSONField(name = "HelpNum")
    public String HelpNum;

    @JSONField(name = "AEDNum")
    public String AEDNum;

    public UnbindBody(int baseType, String mainDeviceNum) {
        // Only baseType 2 selects HelpNum; any other value, for example 1 with "A1", gives HelpNum
        // "" and AEDNum "A1", and a null number becomes "".
        if(baseType == 2) {
            this.HelpNum = mainDeviceNum == null ? "" : mainDeviceNum;
            this.AEDNum = "";
        } else {
            this.HelpNum = "";
            this.AEDNum = mainDeviceNum == null ? "" : mainDeviceNum;
        }
    }

}
