/*
 * Plays the video at the "video_url" extra full-screen in landscape, with a cancelable progress
 * dialog that stays up until the player reports it is prepared. Tapping the surrounding layout
 * closes the screen, and pressing back dismisses the dialog and then closes it.
 */
package com.obveria.cityonhand.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.BaseActivity;

public class PlayVideoActivity extends BaseActivity {
    private VideoView videoView;
    /**
     * Shared by onCreate, the prepared callback and onKeyDown, so it must be assigned in onCreate
     * before either of the others can run.
     */
    private Dialog dialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The title feature and full-screen flags are set before setContentView, since requesting
        // a window feature after content is added throws.
        setContentView(R.layout.activity_play_video);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The caller must pass the URL as a string extra under the key "video_url".
        String url = bundle.getString("video_url");
        dialog = ProgressDialog.show(this, "视频加载中...", "请您稍候");
        dialog.setCancelable(true);

        videoView = (VideoView) findViewById(R.id.videoView);

        LinearLayout ll_vv = (LinearLayout) findViewById(R.id.ll_vv);

        videoView.setVideoURI(Uri.parse(url));
        // 创建一个播放控制条
        MediaController mc = new MediaController(this);

        // The controller view is set to GONE before it is attached to the VideoView.
        mc.setVisibility(View.GONE);

        videoView.setMediaController(mc);
        // Calling start before preparation finishes is allowed: VideoView records the request and
        // begins playback once the media is prepared.
        videoView.start();
        videoView.requestFocus();

        // Preparation completes asynchronously and reports on the main thread after onCreate
        // returns, so registering the listener after start still catches it.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                dialog.dismiss();
            }
        });

        ll_vv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The dialog is dismissed before finish so it does not outlive the activity's
                // window; returning true consumes the back key.
                dialog.dismiss();
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
