/*
 * Merges uploaded media into the form's shared medias list. Items without a url are skipped, every
 * mediaType 0 item is removed, and one new empty item is added while the total is below five. It
 * then refreshes the media grid.
 */
package com.norvefen.aedmanage.view.feedback;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.data.model.local.MediaItem;

import java.util.Iterator;
import java.util.List;

public final class MediaUploadObserver implements Observer {
    public final FeedBackAddActivity activity;

    public MediaUploadObserver(FeedBackAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object list1) {
        List<MediaItem> list = (List<MediaItem>) list1;
        int i = FeedBackAddActivity.DEFAULT_CODE;
        FeedBackAddActivity feedBackAddActivity = activity;
        // Only items that came back with a url are added, so a failed upload adds nothing.
        for (MediaItem media : list) {
            if (!TextUtils.isEmpty(media.url)) {
                List<MediaItem> mediaList = feedBackAddActivity.medias;
                mediaList.add(media);
            }
        }
        List<MediaItem> mediaList2 = feedBackAddActivity.medias;
        Iterator mediaItem = mediaList2.iterator();
        // Existing mediaType 0 items are removed before the limit check below, so they are not
        // counted toward it.
        while (mediaItem.hasNext()) {
            if (((MediaItem) mediaItem.next()).mediaType == 0) {
                mediaItem.remove();
            }
        }
        // 加号
        if (feedBackAddActivity.medias.size() < 5) {
            MediaItem media = new MediaItem();
            List<MediaItem> mediaList4 = feedBackAddActivity.medias;
            mediaList4.add(media);
        }
        feedBackAddActivity.updateMediaLayout();
    }
}
