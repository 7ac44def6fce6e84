/*
 * Wires the views of FriendDetailActivity's layout into that activity's fields and routes clicks
 * on eight of them to its single onViewClicked handler, which therefore has to tell the sources
 * apart by view id. The two-argument constructor does every lookup against a given root view. The
 * one-argument form uses the activity's window decor view, so it must run after the content view
 * is set. unbind reverses the work by nulling the activity's fields and detaching the listeners,
 * and it may run only once per binding.
 */
package com.obveria.cityonhand.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMTitleBar;

public class FriendDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is held so unbind can clear its fields, and unbind sets it to null to
   * mark the binding as already cleared.
   */
  private FriendDetailActivity target;

  /**
   * Each ViewRef field keeps a clickable view so unbind can remove its listener, even when the
   * activity has no field for that view, as with the label-more icon.
   */
  private View rbVoiceViewRef;
  private View icVoiceViewRef;
  private View rbAddFansViewRef;
  private View clStoreViewRef;
  private View tvTalkViewRef;
  private View tvKefuViewRef;
  private View clRoomViewRef;
  private View lableMoreIvViewRef;

  public FriendDetailActivity_ViewBinding(FriendDetailActivity target) {
    // Binds against the decor view, which contains the content layout, so every required id must
    // already be inflated there or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public FriendDetailActivity_ViewBinding(final FriendDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class. The quoted text names the field in that error message and has no other use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", GMTitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // Views with click handlers are first found untyped, so the same View can be cast into the
    // field and also stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.rb_voice, "field 'rbVoice' and method 'onViewClicked'");
    target.rbVoice = Utils.castView(view, R.id.rb_voice, "field 'rbVoice'", QMUIRoundButton.class);
    rbVoiceViewRef = view;
    // The debouncing listener suppresses a repeat click that comes right after the previous one,
    // so a fast double tap calls onViewClicked once. Every listener in this class forwards to that
    // same method with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_voice, "field 'icVoice' and method 'onViewClicked'");
    target.icVoice = Utils.castView(view, R.id.ic_voice, "field 'icVoice'", ImageView.class);
    icVoiceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.tvZhubei = Utils.findRequiredViewAsType(source, R.id.tv_zhubei, "field 'tvZhubei'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_add_fans, "field 'rbAddFans' and method 'onViewClicked'");
    target.rbAddFans = Utils.castView(view, R.id.rb_add_fans, "field 'rbAddFans'", QMUIRoundButton.class);
    rbAddFansViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl1'", ConstraintLayout.class);
    target.talk = Utils.findRequiredViewAsType(source, R.id.talk, "field 'talk'", TextView.class);
    target.addBlack = Utils.findRequiredViewAsType(source, R.id.add_black, "field 'addBlack'", TextView.class);
    target.switchTalk = Utils.findRequiredViewAsType(source, R.id.switch_talk, "field 'switchTalk'", Switch.class);
    target.switchBlack = Utils.findRequiredViewAsType(source, R.id.switch_black, "field 'switchBlack'", Switch.class);
    target.cl2 = Utils.findRequiredViewAsType(source, R.id.cl_2, "field 'cl2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_store, "field 'cl_store' and method 'onViewClicked'");
    target.cl_store = Utils.castView(view, R.id.cl_store, "field 'cl_store'", ConstraintLayout.class);
    clStoreViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_talk, "field 'tvTalk' and method 'onViewClicked'");
    target.tvTalk = Utils.castView(view, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    tvTalkViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    tvKefuViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTalk = Utils.findRequiredViewAsType(source, R.id.iv_talk, "field 'ivTalk'", ImageView.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    target.cl3 = Utils.findRequiredViewAsType(source, R.id.cl_3, "field 'cl3'", ConstraintLayout.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_room, "field 'clRoom' and method 'onViewClicked'");
    target.clRoom = Utils.castView(view, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
    clRoomViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lableOneTv = Utils.findRequiredViewAsType(source, R.id.lable_one_tv, "field 'lableOneTv'", TextView.class);
    target.lableTwoTv = Utils.findRequiredViewAsType(source, R.id.lable_two_tv, "field 'lableTwoTv'", TextView.class);
    target.lableThreeTv = Utils.findRequiredViewAsType(source, R.id.lable_three_tv, "field 'lableThreeTv'", TextView.class);
    // The label-more icon has no field in the activity, only a click handler, so this view is kept
    // solely in lableMoreIvViewRef.
    view = Utils.findRequiredView(source, R.id.lable_more_iv, "method 'onViewClicked'");
    lableMoreIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendDetailActivity target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to views of the torn-down layout.
    target.titleBar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvId = null;
    target.rbVoice = null;
    target.icVoice = null;
    target.beizhu = null;
    target.tvZhubei = null;
    target.fans = null;
    target.tvFans = null;
    target.rbAddFans = null;
    target.iv4 = null;
    target.iv3 = null;
    target.iv2 = null;
    target.iv1 = null;
    target.cl1 = null;
    target.talk = null;
    target.addBlack = null;
    target.switchTalk = null;
    target.switchBlack = null;
    target.cl2 = null;
    target.cl_store = null;
    target.tvTalk = null;
    target.tvKefu = null;
    target.ivTalk = null;
    target.ivKefu = null;
    target.cl3 = null;
    target.llPic = null;
    target.clRoom = null;
    target.lableOneTv = null;
    target.lableTwoTv = null;
    target.lableThreeTv = null;

    // Removing the listeners releases the anonymous listeners that capture the activity. The refs
    // are non-null here because the constructor either set all eight or threw.
    rbVoiceViewRef.setOnClickListener(null);
    rbVoiceViewRef = null;
    icVoiceViewRef.setOnClickListener(null);
    icVoiceViewRef = null;
    rbAddFansViewRef.setOnClickListener(null);
    rbAddFansViewRef = null;
    clStoreViewRef.setOnClickListener(null);
    clStoreViewRef = null;
    tvTalkViewRef.setOnClickListener(null);
    tvTalkViewRef = null;
    tvKefuViewRef.setOnClickListener(null);
    tvKefuViewRef = null;
    clRoomViewRef.setOnClickListener(null);
    clRoomViewRef = null;
    lableMoreIvViewRef.setOnClickListener(null);
    lableMoreIvViewRef = null;
  }
}
