/*
 * Token refresh request: the constructor stores the given uid as is and reads the device id from
 * PreferenceSource, so the id is fixed when the body is created.
 */
package com.norvefen.aedmanage.data.model.remote.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;

public class RefreshTokenBody {

    @JSONField(name = "uid")
    public String uid;

    @JSONField(name = "deviceID")
    public String deviceID;

    public RefreshTokenBody(String uid) {
        this.uid = uid;
        this.deviceID = PreferenceSource.getDeviceId();
    }

    /**
     * Neither field is encrypted, so toString prints both exactly as stored.
     */
    @Override
    public String toString() {
        return "RefreshTokenBody{" +
                "uid='" + uid + '\'' +
                ", deviceID='" + deviceID + '\'' +
                '}';
    }
}
