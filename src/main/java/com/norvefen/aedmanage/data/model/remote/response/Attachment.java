/*
 * Plain record of one uploaded file: its type, linked business id and type, file name, URL and
 * user id.
 */
package com.norvefen.aedmanage.data.model.remote.response;

public class Attachment {

    public String attachmentType;

    public String bizId;

    public String bizType;

    public String fileName;

    public String url;

    public String userId;
}
