// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any
// registry; a video renderer, here a plain stand-in over android.widget.VideoView).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * A VideoView with a thumb slot and a play mark over it, a title, and back and full-screen
 * buttons (views only). A tap plays the video set by {@link #setUp}; a tap while playing pauses
 * it.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final FrameLayout thumbSlot;
    private final TextView playMark;
    private final TextView titleView;
    private final TextView backButton;
    private final TextView fullscreenButton;
    private Uri uri;
    private boolean pausedByHost;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbSlot = new FrameLayout(context);
        addView(thumbSlot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playMark = label(context, "\u25B6", 32);
        addView(playMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backButton = label(context, "\u2190", 18);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        titleView = label(context, "", 14);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        fullscreenButton = label(context, "\u2922", 18);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                showCover(true);
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playMark.setVisibility(VISIBLE);
                } else {
                    play();
                }
            }
        });
    }

    private static TextView label(Context context, String text, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(sp);
        tv.setPadding(16, 8, 16, 8);
        return tv;
    }

    /**
     * Sets the video to play. cacheWithPlay is accepted as given; VideoView streams without a
     * cache.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        uri = url == null ? null : Uri.parse(url);
        titleView.setText(title);
        return uri != null;
    }

    /** Puts the view shown before playback starts, replacing an earlier one. */
    public void setThumbImageView(View view) {
        thumbSlot.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbSlot.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /** Pauses a playing video, for the host's onPause. */
    public void onVideoPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
            pausedByHost = true;
        }
    }

    /** Resumes the video paused by {@link #onVideoPause()}, for the host's onResume. */
    public void onVideoResume() {
        if (pausedByHost) {
            pausedByHost = false;
            videoView.start();
        }
    }

    /** Stops playback and shows the thumb again; the video set up stays for the next tap. */
    public void release() {
        videoView.stopPlayback();
        pausedByHost = false;
        showCover(true);
    }

    private void play() {
        if (uri == null) {
            return;
        }
        if (thumbSlot.getVisibility() == VISIBLE) {
            videoView.setVideoURI(uri);
            showCover(false);
        }
        playMark.setVisibility(GONE);
        GSYVideoManager.register(this);
        videoView.start();
    }

    private void showCover(boolean show) {
        thumbSlot.setVisibility(show ? VISIBLE : GONE);
        playMark.setVisibility(show ? VISIBLE : GONE);
    }
}
