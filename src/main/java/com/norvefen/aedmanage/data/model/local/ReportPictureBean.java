/*
 * List entry for a multi-type adapter. getItemType returns the final itemType, which is one of
 * PICTURE, EMPTY or VIDEO and picks the entry's layout. imgUrl, imgFile and objectKey carry where
 * the media is found.
 */
package com.norvefen.aedmanage.data.model.local;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;

public class ReportPictureBean implements MultiItemEntity {

    public static final int PICTURE = 1;
    public static final int EMPTY = 2;
    public static final int VIDEO = 3;

    public String imgUrl;

    public final int itemType;

    public File imgFile;
    public String objectKey;

    public ReportPictureBean(String imgUrl, int itemType, File imgFile,String objectKey) {
        this.imgUrl = imgUrl;
        this.itemType = itemType;
        this.imgFile = imgFile;
        this.objectKey = objectKey;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
