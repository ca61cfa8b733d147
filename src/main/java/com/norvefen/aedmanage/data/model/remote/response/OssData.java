/*
 * Serializable bean of object-storage access data: key id, key secret, security token, bucket,
 * folder, endpoint and an expiration string. The public fields and their plain getters and setters
 * share the same state, and toString lists every field.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import java.io.Serializable;

public class OssData implements Serializable {

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String bucket;
    public String folder;
    public String endpoint;

    /**
     * Expiration is kept as raw text; no parsing or expiry check happens in this class.
     */
    public String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getFolder() {
        return folder;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    /**
     * Setters overwrite the field directly with any value, null included.
     */
    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    /**
     * Prints all seven fields in declaration order, each wrapped in quotes, so a null field shows
     * as 'null'.
     */
    @Override
    public String toString() {
        return "OssData{" +
                "accessKeyId='" + accessKeyId + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", securityToken='" + securityToken + '\'' +
                ", bucket='" + bucket + '\'' +
                ", folder='" + folder + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", expiration='" + expiration + '\'' +
                '}';
    }
}
