/*
 * Stand-in for cn.trinea.android.common.util.FileSizeUtil of an outside utility library that no
 * registry serves: the size of a file, or of a folder with all it holds, in B (1), KB (2), MB (3)
 * or GB (4), rounded to two decimals.
 */
package cn.trinea.android.common.util;

import java.io.File;

public class FileSizeUtil {

    public static double getFileOrFilesSize(String filePath, int sizeType) {
        double size = sizeOf(new File(filePath));
        for (int unit = 1; unit < sizeType && unit < 4; unit++) {
            size /= 1024;
        }
        return Math.round(size * 100) / 100.0;
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
