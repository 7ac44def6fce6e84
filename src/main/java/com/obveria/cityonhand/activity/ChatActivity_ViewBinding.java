/*
 * Connects ChatActivity's view fields to views found under a root view. Clicks on the photo, send,
 * input-type, emoji and voice views all go to target.onViewClicked through
 * DebouncingOnClickListener, which filters out rapid repeat taps. Every lookup is required, so the
 * constructor must run after the activity's layout is set. unbind clears the fields and the
 * listeners and may run only once.
 */
package com.obveria.cityonhand.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMTitleBar;

/**
 * Binds ChatActivity's fields to the views of activity_chat and sends the clicks of its five
 * buttons to onViewClicked(View).
 */
public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; that null is how a repeated unbind is detected.
   */
  private ChatActivity target;
  /**
   * The five click-bound views are kept here, apart from target's fields, so unbind can still
   * remove their listeners after those fields are set to null.
   */
  private View ivChatPhotoView;
  private View ivChatSendView;
  private View ivInputTypeView;
  private View ivChatEmojiView;
  private View rbVoiceView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.chatTitle = Utils.findRequiredViewAsType(source, R.id.chat_title, "field 'chatTitle'", GMTitleBar.class);
    target.chatJilu = Utils.findRequiredViewAsType(source, R.id.chat_jilu, "field 'chatJilu'", RecyclerView.class);
    // A view that also takes a click is looked up once as a plain View. It is then cast for the
    // field and kept in ivChatPhotoView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_chat_photo, "field 'ivChatPhoto' and method 'onViewClicked'");
    target.ivChatPhoto = Utils.castView(view, R.id.iv_chat_photo, "field 'ivChatPhoto'", ImageView.class);
    ivChatPhotoView = view;
    // Each handler passes on the clicked View, so onViewClicked must tell the five views apart by
    // the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etChat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_chat_send, "field 'ivChatSend' and method 'onViewClicked'");
    target.ivChatSend = Utils.castView(view, R.id.iv_chat_send, "field 'ivChatSend'", ImageView.class);
    ivChatSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input_type, "field 'ivInputType' and method 'onViewClicked'");
    target.ivInputType = Utils.castView(view, R.id.iv_input_type, "field 'ivInputType'", ImageView.class);
    ivInputTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_emoji, "field 'ivChatEmoji' and method 'onViewClicked'");
    target.ivChatEmoji = Utils.castView(view, R.id.iv_chat_emoji, "field 'ivChatEmoji'", ImageView.class);
    ivChatEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_voice, "field 'rbVoice' and method 'onViewClicked'");
    target.rbVoice = Utils.castView(view, R.id.rb_voice, "field 'rbVoice'", QMUIRoundButton.class);
    rbVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on have no click binding and are only looked up and assigned.
    target.rvEmoji = Utils.findRequiredViewAsType(source, R.id.rv_emoji, "field 'rvEmoji'", RecyclerView.class);
    target.gVoicing = Utils.findRequiredViewAsType(source, R.id.g_voicing, "field 'gVoicing'", Group.class);
    target.gVoiceNo = Utils.findRequiredViewAsType(source, R.id.g_voice_no, "field 'gVoiceNo'", Group.class);
    target.ivVoiceDialog = Utils.findRequiredViewAsType(source, R.id.iv_voice_dialog, "field 'ivVoiceDialog'", ImageView.class);
    target.ivVoiceNoDialog = Utils.findRequiredViewAsType(source, R.id.iv_voice_no_dialog, "field 'ivVoiceNoDialog'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvDetailNo = Utils.findRequiredViewAsType(source, R.id.tv_detail_no, "field 'tvDetailNo'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatTitle = null;
    target.chatJilu = null;
    target.ivChatPhoto = null;
    target.etChat = null;
    target.ivChatSend = null;
    target.ivInputType = null;
    target.ivChatEmoji = null;
    target.rbVoice = null;
    target.rvEmoji = null;
    target.gVoicing = null;
    target.gVoiceNo = null;
    target.ivVoiceDialog = null;
    target.ivVoiceNoDialog = null;
    target.tvDetail = null;
    target.tvDetailNo = null;
    target.tvVoiceTime = null;

    // The anonymous listeners capture target. Removing them stops these views from keeping the
    // activity reachable.
    ivChatPhotoView.setOnClickListener(null);
    ivChatPhotoView = null;
    ivChatSendView.setOnClickListener(null);
    ivChatSendView = null;
    ivInputTypeView.setOnClickListener(null);
    ivInputTypeView = null;
    ivChatEmojiView.setOnClickListener(null);
    ivChatEmojiView = null;
    rbVoiceView.setOnClickListener(null);
    rbVoiceView = null;
  }
}
