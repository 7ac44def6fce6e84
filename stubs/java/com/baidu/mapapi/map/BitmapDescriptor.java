// Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by any registry; a map renderer,
// here a plain stand-in that draws no map tiles): the picture of a marker or an info window.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Frees the picture; a marker whose picture is recycled is no longer drawn. */
    public void recycle() {
        bitmap.recycle();
    }
}
