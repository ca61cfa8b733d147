/*
 * Serializable bean of object-storage settings: bucket, two region values, app id, an acceleration
 * value and key strings. Every field is public and also has a plain getter and setter that reads
 * or writes it directly, so both routes touch the same state.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import java.io.Serializable;

public class OssConfigResp implements Serializable {

    public String accelerate;
    public String accessKey;
    public String appId;
    public String bucketName;
    public String configRegion;
    /**
     * configRegion and region are stored as two separate values; nothing here keeps them in step.
     */
    public String region;
    public String secretId;
    public String secretKey;

    public String getAccelerate() {
        return accelerate;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getConfigRegion() {
        return configRegion;
    }

    public String getRegion() {
        return region;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    /**
     * Each setter accepts any value, null included, and overwrites the field without checks.
     */
    public void setAccelerate(String accelerate) {
        this.accelerate = accelerate;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setConfigRegion(String configRegion) {
        this.configRegion = configRegion;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
