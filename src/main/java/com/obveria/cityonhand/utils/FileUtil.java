package com.obveria.cityonhand.utils;

import android.content.Context;
import android.os.Environment;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;

import java.io.File;

public class FileUtil {

    /**
     * A folder of that name in the app's cache (external when mounted, else internal), created
     * if missing. Returns its path.
     */
    public static String getDiskFileDir(Context context, String dirName) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File dir = new File(cacheDir, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Deletes the images that Luban compressed into the R.string.luban_compress folder.
     */
    public static void clearCompressCache() {
        Context context = CityOnHandApplication.getInstance();
        File[] files = new File(getDiskFileDir(context, context.getString(R.string.luban_compress))).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
