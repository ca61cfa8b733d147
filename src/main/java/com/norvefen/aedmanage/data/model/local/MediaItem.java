/*
 * One slot in a media list, built in one of three ways: from a picked LocalMedia, from an
 * already-uploaded url, or as an EMPTY placeholder. mediaType tells the three apart.
 */
package com.norvefen.aedmanage.data.model.local;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

public class MediaItem {

    public final static int EMPTY = 0;
    public final static int IMAGE = 1;
    public final static int VIDEO = 2;

    public String url;
    public String path;
    public boolean disable; //是否禁用点击事件
    public boolean uploadFinish;

    public LocalMedia localMedia;
    public int mediaType;

    public MediaItem(LocalMedia localMedia) {
        this.localMedia = localMedia;
        // Uses the compressed path when it is present, otherwise the real path. A null MIME type
        // counts as IMAGE.
        path = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getRealPath() : localMedia.getCompressPath();
        String mineType = localMedia.getMimeType();
        mediaType = (mineType != null && mineType.startsWith("video/")) ? VIDEO : IMAGE;
    }

    public MediaItem(String url, boolean disable) {
        this.url = url;
        this.disable = disable;
        // Only a url ending in "mp4" counts as VIDEO. This form marks the item as already
        // uploaded.
        this.mediaType = url.endsWith("mp4") ? VIDEO : IMAGE;
        this.uploadFinish = true;
    }

    public MediaItem() {
        mediaType = EMPTY;
    }

}
