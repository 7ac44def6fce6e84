/*
 * Keeps a folder's summary as three plain fields. The count is a primitive int that reads 0 until
 * set. The folder name and the first picture's path read null until set, so check the path before
 * loading it.
 */
package com.obveria.cityonhand.entity;

/**
 * A picture folder of the album: its name, picture count and first picture.
 */
public class ImageBeanEntity {
    private String folderName;
    private int imageCounts;
    private String topImagePath;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getImageCounts() {
        return imageCounts;
    }

    public void setImageCounts(int imageCounts) {
        this.imageCounts = imageCounts;
    }

    public String getTopImagePath() {
        return topImagePath;
    }

    public void setTopImagePath(String topImagePath) {
        this.topImagePath = topImagePath;
    }
}
