/*
 * Serializable privacy record: id, privacy and user version strings with a boolean flag for each,
 * and text content.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import java.io.Serializable;

public class PrivacyResp implements Serializable {

    public String id;

    public String privacy_version;

    public String user_version;

    public boolean privacy_flag;

    public boolean user_flag;

    public String content;

}
