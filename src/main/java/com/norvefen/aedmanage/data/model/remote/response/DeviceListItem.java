/*
 * Serializable record of one device in a list, with a category code that decides whether it counts
 * as an AED or an SOS device.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import java.io.Serializable;

public class DeviceListItem implements Serializable {

    /** 设备类别（1表示AED，2表示SOS） */
    public static final int CATEGORY_AED = 1;
    public static final int CATEGORY_SOS = 2;

    public String uid;

    public String userUid;

    public String deviceNum;

    public int deviceCategory;

    public String deviceType;

    public String imgUrl;

    public String createTime;

    public String updateTime;

    /**
     * Any category other than 2 counts as AED, including 0 when the value was never set, so isAed
     * and isSos always return opposite results.
     */
    public boolean isAed() {
        return deviceCategory != CATEGORY_SOS;
    }

    public boolean isSos() {
        return deviceCategory == CATEGORY_SOS;
    }

}
