/*
 * Turns a Uri picked from the system into a local file path that code needing a File can open.
 * getFilePathByUri sorts the Uri by its scheme. For a content Uri it first asks the resolver for
 * the media DATA column through queryColumn. Failing that, it falls back to copyToCache, which
 * calls queryColumn again for the display name and then streams the content into a file. Errors
 * inside the query and the copy are logged and give null.
 */
package com.obveria.cityonhand.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriTool {

    /**
     * The file path behind a picked Uri. A file Uri gives its path; a content Uri gives the
     * media store's file when it names a readable one, else its content is copied into the
     * cache folder "uri_file" and that copy's path is returned. Null when it can't be read.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is taken as a bare path, e.g. "/sdcard/a.jpg" gives
        // "/sdcard/a.jpg".
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other scheme, such as http, has no local file to reach, so the result is null.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String data = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        // A DATA path that is empty, absent or not readable from here falls through to the copy.
        if (!TextUtils.isEmpty(data) && new File(data).canRead()) {
            return data;
        }
        return copyToCache(context, uri);
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex gives -1 when the provider did not return the column; that yields
                // null instead of an exception.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return from the first row.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            // Without a display name, the current time in milliseconds becomes the file name.
            name = String.valueOf(System.currentTimeMillis());
        }
        // new File(name).getName() keeps only the last path segment, so a name such as "a/b.jpg"
        // is written as "b.jpg" directly in the folder.
        File file = new File(FileUtil.getDiskFileDir(context, "uri_file"), new File(name).getName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Close errors are swallowed so they cannot replace the path or null already chosen by
            // the try block.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
