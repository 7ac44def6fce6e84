// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry; a share and
// sign-in service, here a plain stand-in): an image to share, given as a resource id, a URL or a Bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** The Android share sheet used here sends text only, so the image is not kept or sent. */
public class UMImage {

    public UMImage(Context context, int resourceId) {
    }

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
