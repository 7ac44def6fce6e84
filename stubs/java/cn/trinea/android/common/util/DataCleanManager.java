/*
 * Stand-in for cn.trinea.android.common.util.DataCleanManager of an outside utility library that
 * no registry serves: empties the given folder (a relative one lies in the app's files folder),
 * deleting every file and folder in it but keeping the folder itself.
 */
package cn.trinea.android.common.util;

import android.content.Context;

import java.io.File;

public class DataCleanManager {

    public static void cleanSafetyCache(Context context, String folder) {
        if (folder == null) {
            return;
        }
        File dir = new File(folder);
        if (!dir.isAbsolute()) {
            dir = new File(context.getFilesDir(), folder);
        }
        deleteContents(dir);
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
