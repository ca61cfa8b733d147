/*
 * Serializable firmware version report for one AED: current and latest B version, a version state,
 * the latest firmware id, a list of upgrade strings, the last update task and a silence flag.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import java.io.Serializable;
import java.util.List;

public class OTAVersionResp implements Serializable {

    public String aedNum;

    public String versionB;

    public int versionBState;

    public String latestVersionB;

    public String latestFirmwareBId;

    public List<String> upgrades;

    /**
     * LastUpdateTask also implements Serializable, so this object can be serialized with the task
     * attached.
     */
    public LastUpdateTask lastUpdateTask;

    public boolean silence;

    /**
     * Calls lastUpdateTask's toString only when the task is set, printing null otherwise; upgrades
     * prints through List.toString, for example [a, b].
     */
    @Override
    public String toString() {
        return "OTAVersionResp{" +
                "aedNum='" + aedNum + '\'' +
                ", versionB='" + versionB + '\'' +
                ", versionBState=" + versionBState +
                ", latestVersionB='" + latestVersionB + '\'' +
                ", latestFirmwareBId='" + latestFirmwareBId + '\'' +
                ", upgrades=" + upgrades +
                ", lastUpdateTask=" + (lastUpdateTask != null ? lastUpdateTask.toString() : null) +
                ", silence=" + silence +
                '}';
    }
}
