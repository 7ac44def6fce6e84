/*
 * Stand-in for com.zhihu.matisse.Matisse of an outside media picker library that no registry
 * serves. from(...).choose(...)...forResult(code) starts Android's own picker (see
 * SelectionCreator); obtainResult and obtainPathResult read the picked items back from the result
 * Intent, keeping at most maxSelectable of them and dropping those a filter rejects.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    // The selection that the last forResult asked for: its result is read against it.
    private static Context sContext;
    private static List<Filter> sFilters = new ArrayList<>();
    private static int sMaxSelectable = Integer.MAX_VALUE;
    // The last result read, so that reading it again does not check and warn again.
    private static Intent sReadIntent;
    private static List<Uri> sReadResult;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /** The second argument, whether image and video may be mixed, is left to Android's picker. */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, mimeTypes);
    }

    static void startSelection(Context context, List<Filter> filters, int maxSelectable) {
        sContext = context;
        sFilters = new ArrayList<>(filters);
        sMaxSelectable = maxSelectable;
        sReadIntent = null;
    }

    public static List<Uri> obtainResult(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        if (data != sReadIntent) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<Uri> result = new ArrayList<>();
            for (Uri uri : uris) {
                if (result.size() < sMaxSelectable && passes(uri)) {
                    result.add(uri);
                }
            }
            sReadIntent = data;
            sReadResult = result;
        }
        return new ArrayList<>(sReadResult);
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = pathOf(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static boolean passes(Uri uri) {
        for (Filter filter : sFilters) {
            String reason = filter.filter(sContext, uri);
            if (reason != null) {
                Toast.makeText(sContext, reason, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /** A file: Uri gives its path; a content: Uri its MediaStore file, else a copy in the cache. */
    private static String pathOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (sContext == null || !ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = sContext.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                String path = cursor.getString(0);
                if (new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // The provider has no file column: the content is copied below.
        }
        File dir = new File(sContext.getCacheDir(), "matisse");
        dir.mkdirs();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File copy = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode())
                + (extension == null ? "" : "." + extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                copy.delete();
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            copy.delete();
            return null;
        }
    }
}
