package cn.fenrilio.android.widget.util;

import java.io.File;

/**
 * File helpers, used through the single INSTANCE.
 */
public class UtilData {

    public static final UtilData INSTANCE = new UtilData();

    private UtilData() {
    }

    /**
     * Deletes the file, or the folder with everything in it. A missing file is left alone.
     */
    public boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
