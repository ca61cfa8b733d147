/*
 * Binding update body holding a device number and a device type, each null argument stored as an
 * empty string.
 */
package com.norvefen.aedmanage.data.model.remote.request;

public class UpdateBindingBody {
    public String deviceNum;
    public String deviceType;


    public UpdateBindingBody(String deviceNum, String deviceType) {
        this.deviceNum = deviceNum == null ? "" : deviceNum;
        this.deviceType = deviceType == null ? "" : deviceType;
    }
}
