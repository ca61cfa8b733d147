/*
 * Plain response holder for one AED model record: uid, model code, name, image URL and create and
 * update times.
 */
package com.norvefen.aedmanage.data.model.remote.response;

public class AedModelResp {

    public String uid;

    public String modelCode;

    public String modelName;

    public String imgUrl;

    public String createTime;

    public String updateTime;
}
