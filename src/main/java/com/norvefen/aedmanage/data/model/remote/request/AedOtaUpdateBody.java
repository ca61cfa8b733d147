/*
 * Request body carrying an AED number and a firmware id, both stored exactly as passed in.
 */
package com.norvefen.aedmanage.data.model.remote.request;

public class AedOtaUpdateBody {
    public String aedNum;
    public String latestFirmwareBId;

    public AedOtaUpdateBody(String aedNum, String latestFirmwareBId) {
        this.aedNum = aedNum;
        this.latestFirmwareBId = latestFirmwareBId;
    }

    /**
     * Concatenation prints a null field as the literal text null inside the quotes.
     */
    @Override
    public String toString() {
        return "AedOtaUpdateBody{" +
                "aedNum='" + aedNum + '\'' +
                ", latestFirmwareBId='" + latestFirmwareBId + '\'' +
                '}';
    }
}
