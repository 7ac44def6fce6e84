/*
 * Looks up the video player view for ForumSendVideoActivity's chatVideoIv under a root view and
 * clears it on unbind. A second unbind throws.
 */
package com.obveria.cityonhand.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binds the one annotated field, the video player; the other views are looked up in initView.
 */
public class ForumSendVideoActivity_ViewBinding implements Unbinder {
  private ForumSendVideoActivity target;

  public ForumSendVideoActivity_ViewBinding(ForumSendVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForumSendVideoActivity_ViewBinding(ForumSendVideoActivity target, View source) {
    this.target = target;

    // Throws when chat_video_iv is missing from the layout or is not a StandardGSYVideoPlayer.
    target.chatVideoIv = Utils.findRequiredViewAsType(source, R.id.chat_video_iv, "field 'chatVideoIv'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    ForumSendVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatVideoIv = null;
  }
}
