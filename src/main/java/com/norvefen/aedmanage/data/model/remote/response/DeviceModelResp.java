/*
 * Holds one model name string with a plain getter and setter.
 */
package com.norvefen.aedmanage.data.model.remote.response;

public class DeviceModelResp {
    // 获取设备的型号;
    public String modelName;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
