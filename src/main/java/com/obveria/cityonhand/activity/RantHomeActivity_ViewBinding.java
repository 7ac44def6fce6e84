/*
 * Connects each field of a RantHomeActivity to its view in the layout and routes clicks on eleven
 * of those views to the activity's single onViewClicked(View) method. The constructor looks up
 * every view by id, casts it to the field's type and stores it on the activity. For clickable
 * views it also keeps the view in its own field so that a later unbind can remove the listener.
 * unbind reverses the work: it clears the activity's view fields and detaches every listener, and
 * it may be called only once.
 */
package com.obveria.cityonhand.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMSpnner;
import com.obveria.cityonhand.widget.GMTitleBar;

/**
 * Holds the bound activity until unbind runs; a null target marks bindings as already cleared.
 */
public class RantHomeActivity_ViewBinding implements Unbinder {
  private RantHomeActivity target;

  /**
   * The eleven *ClickView fields exist only so unbind can reach the exact views that got listeners
   * and set their listeners back to null.
   */
  private View gmsSourceTypeClickView;

  private View rbAddPhotoClickView;

  private View rbAddVideoClickView;

  private View gmsPayTypeClickView;

  private View gmsHomeTypeClickView;

  private View gmsOrientationClickView;

  private View gmsSourceClassifyClickView;

  private View rbOkClickView;

  private View ranthomeAddressClickView;

  private View delImgClickView;

  private View gmsZhuangxiuClickView;

  @UiThread
  public RantHomeActivity_ViewBinding(RantHomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RantHomeActivity_ViewBinding(final RantHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in the layout or the view is not of the
    // given class. The quoted description is used only in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", GMTitleBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvSourceType = Utils.findRequiredViewAsType(source, R.id.tv_source_type, "field 'tvSourceType'", TextView.class);
    // Clickable views are looked up and cast in two steps because the untyped view is needed
    // again, both to attach the listener and to be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.gms_source_type, "field 'gmsSourceType' and method 'onViewClicked'");
    target.gmsSourceType = Utils.castView(view, R.id.gms_source_type, "field 'gmsSourceType'", GMSpnner.class);
    gmsSourceTypeClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one. That gate is shared by every such listener, so a second tap on any bound view in the
    // same frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with itself as the argument, so the activity
        // must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvHomePhotoDetail = Utils.findRequiredViewAsType(source, R.id.tv_home_photo_detail, "field 'tvHomePhotoDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_add_photo, "field 'rbAddPhoto' and method 'onViewClicked'");
    target.rbAddPhoto = Utils.castView(view, R.id.rb_add_photo, "field 'rbAddPhoto'", QMUIRoundButton.class);
    rbAddPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    target.tvHomeVideoDetail = Utils.findRequiredViewAsType(source, R.id.tv_home_video_detail, "field 'tvHomeVideoDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_add_video, "field 'rbAddVideo' and method 'onViewClicked'");
    target.rbAddVideo = Utils.castView(view, R.id.rb_add_video, "field 'rbAddVideo'", QMUIRoundButton.class);
    rbAddVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etAddress is bound for reading and gets no click listener, unlike ranthomeAddress below.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRmb = Utils.findRequiredViewAsType(source, R.id.et_rmb, "field 'etRmb'", EditText.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_pay_type, "field 'gmsPayType' and method 'onViewClicked'");
    target.gmsPayType = Utils.castView(view, R.id.gms_pay_type, "field 'gmsPayType'", GMSpnner.class);
    gmsPayTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etM2 = Utils.findRequiredViewAsType(source, R.id.et_m2, "field 'etM2'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.tvHomeType = Utils.findRequiredViewAsType(source, R.id.tv_home_type, "field 'tvHomeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_home_type, "field 'gmsHomeType' and method 'onViewClicked'");
    target.gmsHomeType = Utils.castView(view, R.id.gms_home_type, "field 'gmsHomeType'", GMSpnner.class);
    gmsHomeTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_orientation, "field 'gmsOrientation' and method 'onViewClicked'");
    target.gmsOrientation = Utils.castView(view, R.id.gms_orientation, "field 'gmsOrientation'", GMSpnner.class);
    gmsOrientationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTab1 = Utils.findRequiredViewAsType(source, R.id.et_tab1, "field 'etTab1'", EditText.class);
    target.etTab2 = Utils.findRequiredViewAsType(source, R.id.et_tab2, "field 'etTab2'", EditText.class);
    target.etTab3 = Utils.findRequiredViewAsType(source, R.id.et_tab3, "field 'etTab3'", EditText.class);
    target.etTab4 = Utils.findRequiredViewAsType(source, R.id.et_tab4, "field 'etTab4'", EditText.class);
    target.recyclerConfig = Utils.findRequiredViewAsType(source, R.id.recycler_config, "field 'recyclerConfig'", RecyclerView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.ivAddPhoto = Utils.findRequiredViewAsType(source, R.id.iv_add_photo, "field 'ivAddPhoto'", ImageView.class);
    target.ivAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gms_source_classify, "field 'gmsSourceClassify' and method 'onViewClicked'");
    target.gmsSourceClassify = Utils.castView(view, R.id.gms_source_classify, "field 'gmsSourceClassify'", GMSpnner.class);
    gmsSourceClassifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSourceClassify = Utils.findRequiredViewAsType(source, R.id.tv_source_classify, "field 'tvSourceClassify'", TextView.class);
    // The layout's video_player must be a StandardGSYVideoPlayer, or the cast in this lookup
    // fails.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.tvEmbDanwei = Utils.findRequiredViewAsType(source, R.id.tv_emb_danwei, "field 'tvEmbDanwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_ok, "field 'rbOk' and method 'onViewClicked'");
    target.rbOk = Utils.castView(view, R.id.rb_ok, "field 'rbOk'", QMUIRoundButton.class);
    rbOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ranthome_address, "field 'ranthomeAddress' and method 'onViewClicked'");
    // A TextView works as a click target here. Its listener is stored and removed the same way as
    // the button and spinner listeners.
    target.ranthomeAddress = Utils.castView(view, R.id.ranthome_address, "field 'ranthomeAddress'", TextView.class);
    ranthomeAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_img, "field 'delImg' and method 'onViewClicked'");
    // delImg is an ImageView that both holds a field and takes clicks, so it also gets a stored
    // click view.
    target.delImg = Utils.castView(view, R.id.del_img, "field 'delImg'", ImageView.class);
    delImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.tvZhuangxiu = Utils.findRequiredViewAsType(source, R.id.tv_zhuangxiu, "field 'tvZhuangxiu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_zhuangxiu, "field 'gmsZhuangxiu' and method 'onViewClicked'");
    // The last clickable binding. Together with the ten before it, this gives one stored view per
    // *ClickView field.
    target.gmsZhuangxiu = Utils.castView(view, R.id.gms_zhuangxiu, "field 'gmsZhuangxiu'", GMSpnner.class);
    gmsZhuangxiuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RantHomeActivity target = this.target;
    // A second call reaches this check with a null target and throws. Clearing this.target on the
    // next line is what makes the check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirty-nine view fields stops the activity from holding references to views
    // after unbinding.
    target.title = null;
    target.etTitle = null;
    target.tvSourceType = null;
    target.gmsSourceType = null;
    target.tvHomePhotoDetail = null;
    target.rbAddPhoto = null;
    target.recyclerPhoto = null;
    target.tvHomeVideoDetail = null;
    target.rbAddVideo = null;
    target.etAddress = null;
    target.etRmb = null;
    target.tvPayType = null;
    target.gmsPayType = null;
    target.etM2 = null;
    target.etHeight = null;
    target.tvHomeType = null;
    target.gmsHomeType = null;
    target.tvOrientation = null;
    target.gmsOrientation = null;
    target.etTab1 = null;
    target.etTab2 = null;
    target.etTab3 = null;
    target.etTab4 = null;
    target.recyclerConfig = null;
    target.etRemarks = null;
    target.bg = null;
    target.ivAddPhoto = null;
    target.ivAddVideo = null;
    target.gmsSourceClassify = null;
    target.tvSourceClassify = null;
    target.videoPlayer = null;
    target.tvEmbDanwei = null;
    target.rbOk = null;
    target.etPhone = null;
    target.ranthomeAddress = null;
    target.delImg = null;
    target.etAge = null;
    target.tvZhuangxiu = null;
    target.gmsZhuangxiu = null;

    // Each listener is an anonymous class that captures the activity. Setting it to null breaks
    // that link, and then the view reference itself is dropped.
    gmsSourceTypeClickView.setOnClickListener(null);
    gmsSourceTypeClickView = null;
    rbAddPhotoClickView.setOnClickListener(null);
    rbAddPhotoClickView = null;
    rbAddVideoClickView.setOnClickListener(null);
    rbAddVideoClickView = null;
    gmsPayTypeClickView.setOnClickListener(null);
    gmsPayTypeClickView = null;
    gmsHomeTypeClickView.setOnClickListener(null);
    gmsHomeTypeClickView = null;
    gmsOrientationClickView.setOnClickListener(null);
    gmsOrientationClickView = null;
    gmsSourceClassifyClickView.setOnClickListener(null);
    gmsSourceClassifyClickView = null;
    rbOkClickView.setOnClickListener(null);
    rbOkClickView = null;
    ranthomeAddressClickView.setOnClickListener(null);
    ranthomeAddressClickView = null;
    delImgClickView.setOnClickListener(null);
    delImgClickView = null;
    gmsZhuangxiuClickView.setOnClickListener(null);
    gmsZhuangxiuClickView = null;
  }
}
