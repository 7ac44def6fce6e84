// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry; a share and
// sign-in service, here a plain stand-in): an image to share, given as a resource id, a URL or a Bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** Kept with the share; the Android share sheet used here sends text only, so it is not sent. */
public class UMImage {

    private final Object source;

    public UMImage(Context context, int resourceId) {
        source = resourceId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    public Object getSource() {
        return source;
    }
}
