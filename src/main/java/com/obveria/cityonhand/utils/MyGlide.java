/*
 * Static helpers that give Glide an image source and load it into an ImageView through the given
 * context. The variants differ in source type and request options.
 */
package com.obveria.cityonhand.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;

public class MyGlide {
    /**
     * Plain load with Glide's default options.
     */
    public static void loadimageUri(Context context, Uri uri, ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .into(imageView);
    }

    public static void loadimageUri(Context context, String uri, ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .into(imageView);
    }

    public static void loadImageBitmap(Context context, Bitmap bmp, ImageView imageView) {
        // The bitmap is encoded to PNG bytes on the calling thread so that Glide can load it as a
        // byte array; PNG ignores the quality of 100.
        ByteArrayOutputStream to = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, to);
        byte[] bytes = to.toByteArray();
        Glide.with(context)
                .load(bytes)
                .into(imageView);


    }

    /**
     * 加载网络图片，不使用内存缓存，带错误图和占位图
     *
     * @param context
     * @param url
     * @param imageView
     * @param error
     * @param palceHolder
     */
    public static void loadImageUrl(Context context, String url, ImageView imageView, int error, int palceHolder) {
        RequestOptions option = new RequestOptions();
        // The memory cache is skipped while every variant is kept on disk, so repeat loads are
        // read from disk rather than from memory.
        option.skipMemoryCache(true);
        option.diskCacheStrategy(DiskCacheStrategy.ALL);
        option.priority(Priority.HIGH);
        option.error(error);
        // The placeholder shows while loading and the error drawable shows if the load fails.
        option.placeholder(palceHolder);

        Glide.with(context)
                .load(url)
                .apply(option)
                .into(imageView);


    }

    public static void loadImageUrl(Context context, String url, ImageView imageView, int error) {
        RequestOptions option = new RequestOptions();
        // Unlike the overload above, memory caching stays on and no placeholder is set.
        option.skipMemoryCache(false);
        option.diskCacheStrategy(DiskCacheStrategy.ALL);
        option.priority(Priority.HIGH);
        option.error(error);

        Glide.with(context)
                .load(url)
                .apply(option)
                .into(imageView);


    }

    public static void loadCircleImg(Context context,String url,ImageView imageView){

        // CircleCrop is set as the bitmap transform, so the image is cropped to a circle.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }
}
