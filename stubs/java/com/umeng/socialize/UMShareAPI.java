// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry; a share and
// sign-in service, here a plain stand-in): hands share results to their listener; sign-in always fails.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** The request code ShareAction starts the share chooser with. */
    static final int REQUEST_SHARE = 0x5A7E;
    /** The action code sign-in results are reported with. */
    public static final int ACTION_AUTHORIZE = 0;

    private static UMShareAPI instance;
    private static SHARE_MEDIA pendingPlatform;
    private static UMShareListener pendingListener;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    static synchronized void pending(SHARE_MEDIA platform, UMShareListener listener) {
        pendingPlatform = platform;
        pendingListener = listener;
    }

    /** Reports the result of the share chooser to the share's listener; other results are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE) {
            return;
        }
        SHARE_MEDIA platform;
        UMShareListener listener;
        synchronized (UMShareAPI.class) {
            platform = pendingPlatform;
            listener = pendingListener;
            pendingListener = null;
        }
        if (listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onResult(platform);
        } else {
            listener.onCancel(platform);
        }
    }

    /** There is no sign-in service here: the listener hears onStart, then onError. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_AUTHORIZE,
                new UnsupportedOperationException("no sign-in service for " + platform + " here"));
    }
}
