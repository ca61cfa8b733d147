/*
 * Holds a single user id string.
 */
package com.norvefen.aedmanage.data.model.remote.response;

public class EmailRegisterResp {

    public String userId;
}
