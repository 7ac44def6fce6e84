/*
 * Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy of an outside media picker
 * library that no registry serves: where a photo taken in the picker would be stored (public or
 * private, and the FileProvider authority). Android's own picker used here takes no photos, so
 * nothing is kept.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
