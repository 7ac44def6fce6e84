/*
 * A Matisse filter that checks a picked GIF's pixel size and byte size. It returns a message
 * string when the GIF falls short and null to accept it. filter reads the image header for width
 * and height, then reads the stream again to count bytes. Any other MIME type, a Uri that cannot
 * be opened or a read error is accepted.
 */
package com.obveria.cityonhand.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Lets a GIF be picked only when it is at least minWidth x minHeight pixels and at most maxSize
 * bytes; other pictures pass.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public String filter(Context context, Uri uri) {
        if (!isGif(context, uri)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, so outWidth and outHeight are filled without allocating the
        // bitmap.
        options.inJustDecodeBounds = true;
        long size = 0;
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            in = context.getContentResolver().openInputStream(uri);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                size += len;
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Example: with limits of 100x100, a 120x80 GIF fails on height whatever its byte count.
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight || size > mMaxSize) {
            return String.format(Locale.CHINA, "GIF需至少%dx%d像素，且不超过%dM",
                    mMinWidth, mMinHeight, mMaxSize / K / K);
        }
        return null;
    }

    private static boolean isGif(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            // A file Uri has no type: its name tells.
            return uri.getPath() != null && uri.getPath().toLowerCase(Locale.ROOT).endsWith(".gif");
        }
        // For content Uris, the resolver's type is compared with Matisse's GIF type.
        return MimeType.GIF.toString().equals(type);
    }
}
