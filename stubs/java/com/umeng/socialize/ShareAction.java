// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry; a share and
// sign-in service, here a plain stand-in): a share, handed on to Android's share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * share() and open() both send the web page's title, description and URL as text through an
 * ACTION_SEND chooser; the platforms named are not reached directly. The listener hears
 * onStart, then onError when nothing can take the share, or later, through
 * UMShareAPI.onActivityResult, onResult for RESULT_OK and onCancel otherwise.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The platforms a share panel would offer; the chooser lists the apps instead, so a share
     * opened from it is reported with the platform set by setPlatform, or null.
     */
    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        StringBuilder text = new StringBuilder();
        String title = web == null ? null : web.getTitle();
        if (web != null) {
            for (String part : new String[]{title, web.getDescription(), web.getUrl()}) {
                if (!TextUtils.isEmpty(part)) {
                    text.append(text.length() > 0 ? "\n" : "").append(part);
                }
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        UMShareAPI.pending(platform, listener);
        try {
            activity.startActivityForResult(Intent.createChooser(send, title), UMShareAPI.REQUEST_SHARE);
        } catch (ActivityNotFoundException e) {
            UMShareAPI.pending(null, null);
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }

    /** Opens the chooser, as share() does. */
    public void open() {
        share();
    }
}
