/*
 * Holds a code id string and an int validMins that stays 0 unless it is set.
 */
package com.norvefen.aedmanage.data.model.remote.response;

public class VerifyCodeResp {

    public String codeId;

    public int validMins;

}
