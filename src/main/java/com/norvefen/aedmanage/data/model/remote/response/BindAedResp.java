/*
 * Plain holder for two strings, an AED model and an AED number.
 */
package com.norvefen.aedmanage.data.model.remote.response;

public class BindAedResp {

    public String aedModel;

    public String aedNum;
}
