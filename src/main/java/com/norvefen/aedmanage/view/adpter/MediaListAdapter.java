/*
 * Grid adapter for attached media in which each item's mediaType is also its view type: 0 builds
 * an add-button holder, any other value a thumbnail holder with a delete icon and a video overlay
 * shown for type 2. onCreateViewHolder sizes every cell as a square of (screen width − 90 dp) / 3,
 * with inner views at 92 percent of that. Clicks go through ActionClickListener and
 * MediaItemClickListener objects that are given the holder, whose listener field holds the
 * adapter's OnMediaClick.
 */
package com.norvefen.aedmanage.view.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvefen.aedmanage.data.model.local.MediaItem;
import com.norvefen.aedmanage.databinding.ItemMediaAddBinding;
import com.norvefen.aedmanage.databinding.ItemMediaBinding;

import java.util.List;

import unnamed.ActionClickListener;
import unnamed.MediaItemClickListener;

public class MediaListAdapter extends RecyclerView.Adapter {
    /**
     * Not copied; the add button is itself an entry in this list, with mediaType 0.
     */
    public final List<MediaItem> mediaItems;
    public final OnMediaClick onMediaClickListener;

    public MediaListAdapter(List<MediaItem> mediaItems, OnMediaClick onMediaClickListener) {
        this.mediaItems = mediaItems;
        this.onMediaClickListener = onMediaClickListener;
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning mediaType makes the viewType 0 test in onCreateViewHolder pick the add-button
        // layout for add entries.
        return mediaItems.get(position).mediaType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Add-button holders have nothing to bind, so only MediaHolder receives data.
        if (holder instanceof MediaHolder) {
            ((MediaHolder) holder).bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Example: a 1080 px wide screen at 3x density gives (1080 − 270) / 3 = 270 px per cell,
        // and 0.92 × 270 = 248.4, truncated to 248 px for the inner view.
        int px = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30 * 3)) / 3;
        int imgPx = (int) (px * 0.92);
        // 类型 0 为“添加”按钮
        if (viewType == 0) {
            ItemMediaAddBinding binding = ItemMediaAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The params exist because inflate was given the parent; they are resized in place and
            // set back so the view takes the new size.
            ViewGroup.LayoutParams rootParams = binding.getRoot().getLayoutParams();
            rootParams.width = px;
            rootParams.height = px;
            binding.getRoot().setLayoutParams(rootParams);
            ViewGroup.LayoutParams imgParams = binding.llRoot.getLayoutParams();
            imgParams.width = imgPx;
            imgParams.height = imgPx;
            binding.llRoot.setLayoutParams(imgParams);
            return new MediaAddHolder(binding);
        } else {
            ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ViewGroup.LayoutParams rootParams = binding.getRoot().getLayoutParams();
            rootParams.width = px;
            rootParams.height = px;
            binding.getRoot().setLayoutParams(rootParams);
            ViewGroup.LayoutParams imgParams = binding.img.getLayoutParams();
            imgParams.width = imgPx;
            imgParams.height = imgPx;
            binding.img.setLayoutParams(imgParams);
            // The video overlay gets the same size as the image.
            ViewGroup.LayoutParams videoParams = binding.flVideo.getLayoutParams();
            videoParams.width = imgPx;
            videoParams.height = imgPx;
            binding.flVideo.setLayoutParams(videoParams);
            return new MediaHolder(binding);
        }
    }

    public interface OnMediaClick {
         void onPreview(int position);

         void onAddNew();

         void onDelete(int position);
    }

    public class MediaAddHolder extends RecyclerView.ViewHolder {
        /**
         * Read from the outer adapter when the holder is created; the inner class needs an adapter
         * instance for this.
         */
        public final OnMediaClick listener = onMediaClickListener;

        public MediaAddHolder(ItemMediaAddBinding binding) {
            super(binding.getRoot());
            binding.llRoot.setOnClickListener(new ActionClickListener(12,this));
        }
    }

    public class MediaHolder extends RecyclerView.ViewHolder {
        public final OnMediaClick listener = onMediaClickListener;
        public final ItemMediaBinding binding;
        /**
         * Records which item the holder shows; the click listeners are created once in the
         * constructor and stay across binds.
         */
        public int position;

        public MediaHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Code 0 goes to the delete icon and code 1 to the image.
            binding.ivDelete.setOnClickListener(new MediaItemClickListener(this, 0));
            binding.img.setOnClickListener(new MediaItemClickListener(this, 1));
        }

        public void bind(int position) {
            this.position = position;
            MediaItem item = mediaItems.get(position);
            // 类型 2 为视频
            if (item.mediaType == 2) {
                binding.flVideo.setVisibility(View.VISIBLE);
            }
            // Items flagged disable hide the delete icon; all others show it.
            binding.ivDelete.setVisibility(item.disable ? View.GONE : View.VISIBLE);
            // frame(1000000) asks Glide for the frame at one second (the value is in microseconds)
            // when the URL is a video; center-crop runs before the 10 dp rounded corners.
            Glide.with(binding.img.getContext())
                    .load(item.url)
                    .apply(new RequestOptions().frame(1000000))
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(10))))
                    .into(binding.img);
        }
    }
}
