/*
 * Responds to actions in the media grid for the shared medias list. onDelete removes an item and
 * rebuilds the list's trailing empty item. onAddNew opens the system picker with the remaining
 * count.
 */
package com.norvefen.aedmanage.view.feedback;

import com.norvefen.aedmanage.data.model.local.MediaItem;
import com.norvefen.aedmanage.util.Utils;
import com.norvefen.aedmanage.view.adpter.MediaListAdapter;

import java.util.Iterator;
import java.util.List;

public final class MediaItemClickListener implements MediaListAdapter.OnMediaClick {
    public final FeedBackAddActivity activity;

    public MediaItemClickListener(FeedBackAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreview(int i) {
    }

    @Override
    public final void onDelete(int i) {
        FeedBackAddActivity feedBackAddActivity = activity;
        // The index comes from the adapter and is removed before the mediaType 0 items are
        // stripped, so it refers to the list as displayed.
        feedBackAddActivity.medias.remove(i);
        List<MediaItem> mediaList;
        Iterator mediaItem = feedBackAddActivity.medias.iterator();
        while (mediaItem.hasNext()) {
            if (((MediaItem) mediaItem.next()).mediaType == 0) {
                mediaItem.remove();
            }
        }
        // One new empty item is added after every delete, so the grid always ends with one after a
        // deletion.
        MediaItem media = new MediaItem();
        mediaList = feedBackAddActivity.medias;
        mediaList.add(media);
        feedBackAddActivity.mediaAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onAddNew() {
        int i = FeedBackAddActivity.DEFAULT_CODE;
        FeedBackAddActivity feedBackAddActivity = activity;
        // 23041 is matched in FeedBackAddActivity.onActivityResult, which then uploads the picked
        // media.
        feedBackAddActivity.startActivityForResult(Utils.createSystemMediaPickerIntent(feedBackAddActivity.getSelectCount()), 23041);
    }
}
