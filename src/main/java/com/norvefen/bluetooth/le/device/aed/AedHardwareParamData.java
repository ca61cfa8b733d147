/*
 * Holds the fifteen hardware fields that AedManager.handleData fills from a hardware-params reply,
 * each from one unsigned byte. Field order matches frame bytes 5 through 19, with boardAModel
 * first and auto last.
 */
package com.norvefen.bluetooth.le.device.aed;

import java.io.Serializable;

public class AedHardwareParamData implements Serializable {
    public int boardAModel;
    public int boardBModel;
    public int cameraModel;
    public int lcdModel;
    public int screenModel;
    public int lteModel;
    public int wifiModel;
    public int bleModel;
    public int boModel;
    public int lanButtonPos;
    public int adultChildButtonPos;
    public int hasOkScreen;
    public int hasRedGreenLight;
    public int hasSosLight;
    public int auto;
    /**
     * Prints all fifteen fields in declaration order, which is also the order their bytes arrive
     * in the reply frame.
     */
    @Override
    public String toString() {
        return "AedHardwareParamData{" +
                "boardAModel=" + boardAModel +
                ", boardBModel=" + boardBModel +
                ", cameraModel=" + cameraModel +
                ", lcdModel=" + lcdModel +
                ", screenModel=" + screenModel +
                ", lteModel=" + lteModel +
                ", wifiModel=" + wifiModel +
                ", bleModel=" + bleModel +
                ", boModel=" + boModel +
                ", lanButtonPos=" + lanButtonPos +
                ", adultChildButtonPos=" + adultChildButtonPos +
                ", hasOkScreen=" + hasOkScreen +
                ", hasRedGreenLight=" + hasRedGreenLight +
                ", hasSosLight=" + hasSosLight +
                ", auto=" + auto +
                '}';
    }

}
