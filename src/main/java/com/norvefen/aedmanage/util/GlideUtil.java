/*
 * Loads images from URLs, drawables and files into an ImageView through Glide, either as-is,
 * cropped to a circle, with rounded corners, or center-cropped and then rounded. Each method
 * builds a fresh request tied to the given context and hands it straight to the view, so no state
 * is kept between calls. Corner sizes come in as an int and pass through CommonUtil.dip2px before
 * reaching RoundedCorners, which works in pixels.
 */
package com.norvefen.aedmanage.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norvefen.aedmanage.R;

import java.io.File;

public class GlideUtil {
    /**
     * 加载网络图片
     */
    public static void loadPic(Context context, ImageView imageView, String url) {
        // Glide.with(context) binds the request to that context's lifecycle, so a pending load
        // stops when the context goes away.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载本地图片
     */
    public static void loadLocalPic(Context context, ImageView imageView, Drawable drawable) {
        Glide.with(context).load(drawable).into(imageView);
    }

    /**
     * 加载本地图片
     */
    public static void loadLocalPic(Context context, ImageView imageView, File file) {
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadPicWithCircle(Context context, ImageView imageView, String url) {
        RequestOptions placeholderOption = new RequestOptions().placeholder(R.mipmap.ic_launcher);
        // circleCropTransform crops to a circle sized to the image's shorter side and centred on
        // it.
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadPicWithCircle(Context context, ImageView imageView, File file) {
        RequestOptions placeholderOption = new RequestOptions().placeholder(R.mipmap.ic_launcher);
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        // Skipping both the memory and the disk cache means a file rewritten in place at the same
        // path is decoded afresh on each call, instead of the earlier image being served from
        // cache.
        Glide.with(context)
                .load(file)
                .apply(requestOptions)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadPicWithCorner(Context context, ImageView imageView, int corner, String url) {
        RequestOptions placeholderOption = new RequestOptions().placeholder(R.mipmap.ic_launcher);
        // RoundedCorners expects pixels, so the corner argument is converted by CommonUtil.dip2px
        // first.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(
                new RoundedCorners(CommonUtil.dip2px(context, corner)));

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadPicWithCorner(Context context, ImageView imageView, int corner, File file) {
        RequestOptions placeholderOption = new RequestOptions().placeholder(R.mipmap.ic_launcher);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(
                new RoundedCorners(CommonUtil.dip2px(context, corner)));

        Glide.with(context)
                .load(file)
                .apply(requestOptions)
                .into(imageView);
    }


    /**
     * 加载带圆角的等比缩放裁剪图片
     */
    public static void loadPicWithCropCorner(Context context, ImageView imageView, int corner, String url) {
        // Both transforms go into one transform call so they run in order: CenterCrop fills the
        // view's bounds, then RoundedCorners rounds the cropped bitmap. Applying them through
        // separate option sets would let the later bitmap transform replace the earlier one.
        RequestOptions requestOptions = new RequestOptions().transform(
                new CenterCrop(), new RoundedCorners(CommonUtil.dip2px(context, corner)));
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
}
