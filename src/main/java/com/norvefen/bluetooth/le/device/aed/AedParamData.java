/*
 * Describes one device parameter as a numeric key and a byte length, carrying an integer in value
 * or text in strValue and rawValue. When sending text, AedManager prefers rawValue and falls back
 * to encoding strValue; parsed text entries get value -1.
 */
package com.norvefen.bluetooth.le.device.aed;

import java.io.Serializable;

public class AedParamData implements Serializable {
    public int key;
    public int len;
    public int value;
    public String strValue;
    public byte[] rawValue;

    public AedParamData(int key, int len, int value) {
        this.key = key;
        this.len = len;
        this.value = value;
    }

    public AedParamData(int key, int len, String strValue) {
        this.key = key;
        this.len = len;
        this.strValue = strValue;
    }

    public AedParamData(int key, int len, byte[] rawValue) {
        this.key = key;
        this.len = len;
        this.rawValue = rawValue;
    }

    public AedParamData() {
    }


    @Override
    public String toString() {
        return "AedParamData{" +
                "key=" + key +
                ", len=" + len +
                ", value=" + value +
                ", strValue='" + strValue + '\'' +
                '}';
    }
}
