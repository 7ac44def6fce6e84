/*
 * Binds the widgets of a form screen to fields of LoveActivity and routes clicks on nine of them
 * to the activity's single onViewClicked handler, using the ButterKnife Unbinder contract. The
 * constructor runs once and fills every field by looking up each view id in the given root view; a
 * failed lookup or wrong widget type stops binding at that point. unbind reverses this: it nulls
 * the same fields and detaches the click listeners. Calling unbind again after that throws.
 */
package com.obveria.cityonhand.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Holds the activity being bound plus the views that got click listeners, because those listeners
 * have to be removed again in unbind.
 */
public class LoveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private LoveActivity target;

  /**
   * Each of these nine references is kept only so unbind can reach the view and clear its listener
   * without looking up its id again.
   */
  private View gmsThemeTypeClickView;
  private View gmsLoveClassifyClickView;
  private View rbAddPhotoClickView;
  private View rbAddVideoClickView;
  private View gmsInputClickView;
  private View gmsStudentClickView;
  private View gmsMarriageClickView;
  private View gmsHomeClickView;
  private View gmsCarClickView;

  /**
   * Searches the activity's whole window decor view for the ids, so it must run after the
   * activity's content view has been set, or the first lookup fails.
   */
  public LoveActivity_ViewBinding(LoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in this exact order and each required lookup fails right away on a missing
   * id or wrong type, so a layout change can leave earlier fields set and later ones null.
   */
  public LoveActivity_ViewBinding(final LoveActivity target, View source) {
    this.target = target;

    // Temporary reused for each clickable view: the same instance is cast into the field, saved
    // for unbind and given the listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", GMTitleBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvThemeType = Utils.findRequiredViewAsType(source, R.id.tv_theme_type, "field 'tvThemeType'", TextView.class);
    // Looked up as a plain View first, so the description names both the field and the handler
    // method when the id is missing.
    view = Utils.findRequiredView(source, R.id.gms_theme_type, "field 'gmsThemeType' and method 'onViewClicked'");
    target.gmsThemeType = Utils.castView(view, R.id.gms_theme_type, "field 'gmsThemeType'", GMSpnner.class);
    gmsThemeTypeClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so quick double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method, which has to tell the source apart, for example
        // by the clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.tvLoveClassify = Utils.findRequiredViewAsType(source, R.id.tv_love_classify, "field 'tvLoveClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_love_classify, "field 'gmsLoveClassify' and method 'onViewClicked'");
    target.gmsLoveClassify = Utils.castView(view, R.id.gms_love_classify, "field 'gmsLoveClassify'", GMSpnner.class);
    gmsLoveClassifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHomePhotoDetail = Utils.findRequiredViewAsType(source, R.id.tv_home_photo_detail, "field 'tvHomePhotoDetail'", TextView.class);
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_add_photo, "field 'rbAddPhoto' and method 'onViewClicked'");
    target.rbAddPhoto = Utils.castView(view, R.id.rb_add_photo, "field 'rbAddPhoto'", QMUIRoundButton.class);
    rbAddPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAddPhoto = Utils.findRequiredViewAsType(source, R.id.iv_add_photo, "field 'ivAddPhoto'", ImageView.class);
    target.tvHomeVideoDetail = Utils.findRequiredViewAsType(source, R.id.tv_home_video_detail, "field 'tvHomeVideoDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_add_video, "field 'rbAddVideo' and method 'onViewClicked'");
    target.rbAddVideo = Utils.castView(view, R.id.rb_add_video, "field 'rbAddVideo'", QMUIRoundButton.class);
    rbAddVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.delImg = Utils.findRequiredViewAsType(source, R.id.del_img, "field 'delImg'", ImageView.class);
    // Bound as a field only, with no listener here, unlike the other GMSpnner views that call
    // onViewClicked.
    target.gmsAge = Utils.findRequiredViewAsType(source, R.id.gms_age, "field 'gmsAge'", GMSpnner.class);
    target.etHigh = Utils.findRequiredViewAsType(source, R.id.et_high, "field 'etHigh'", EditText.class);
    target.tvEmbDanwei = Utils.findRequiredViewAsType(source, R.id.tv_emb_danwei, "field 'tvEmbDanwei'", TextView.class);
    target.etKg = Utils.findRequiredViewAsType(source, R.id.et_kg, "field 'etKg'", EditText.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_input, "field 'gmsInput' and method 'onViewClicked'");
    target.gmsInput = Utils.castView(view, R.id.gms_input, "field 'gmsInput'", GMSpnner.class);
    gmsInputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tvStudent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_student, "field 'gmsStudent' and method 'onViewClicked'");
    target.gmsStudent = Utils.castView(view, R.id.gms_student, "field 'gmsStudent'", GMSpnner.class);
    gmsStudentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'tvMarriage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_marriage, "field 'gmsMarriage' and method 'onViewClicked'");
    target.gmsMarriage = Utils.castView(view, R.id.gms_marriage, "field 'gmsMarriage'", GMSpnner.class);
    gmsMarriageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    // Also bound without a click listener here, so any handling of this button is set up outside
    // this binding.
    target.rbOk = Utils.findRequiredViewAsType(source, R.id.rb_ok, "field 'rbOk'", QMUIRoundButton.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_home, "field 'gmsHome' and method 'onViewClicked'");
    target.gmsHome = Utils.castView(view, R.id.gms_home, "field 'gmsHome'", GMSpnner.class);
    gmsHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gms_car, "field 'gmsCar' and method 'onViewClicked'");
    target.gmsCar = Utils.castView(view, R.id.gms_car, "field 'gmsCar'", GMSpnner.class);
    gmsCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is nulled, so the rest of the method can still clear the
    // activity's fields.
    LoveActivity target = this.target;
    // A second unbind, or one after the fields were already released, throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, the binding already counts as released.
    this.target = null;

    // Every field the constructor assigned is reset, so the activity no longer holds these views
    // after unbind.
    target.title = null;
    target.etTitle = null;
    target.tvThemeType = null;
    target.gmsThemeType = null;
    target.tvLoveClassify = null;
    target.gmsLoveClassify = null;
    target.tvHomePhotoDetail = null;
    target.recyclerPhoto = null;
    target.rbAddPhoto = null;
    target.ivAddPhoto = null;
    target.tvHomeVideoDetail = null;
    target.rbAddVideo = null;
    target.ivAddVideo = null;
    target.videoPlayer = null;
    target.delImg = null;
    target.gmsAge = null;
    target.etHigh = null;
    target.tvEmbDanwei = null;
    target.etKg = null;
    target.tvInput = null;
    target.gmsInput = null;
    target.tvStudent = null;
    target.gmsStudent = null;
    target.tvMarriage = null;
    target.gmsMarriage = null;
    target.etRemarks = null;
    target.rbOk = null;
    target.bg = null;
    target.tvHome = null;
    target.gmsHome = null;
    target.tvCar = null;
    target.gmsCar = null;

    // Each anonymous listener captured the activity, so clearing it stops the views from keeping
    // the activity reachable. This assumes the constructor finished, because a saved click view
    // left null would throw here.
    gmsThemeTypeClickView.setOnClickListener(null);
    gmsThemeTypeClickView = null;
    gmsLoveClassifyClickView.setOnClickListener(null);
    gmsLoveClassifyClickView = null;
    rbAddPhotoClickView.setOnClickListener(null);
    rbAddPhotoClickView = null;
    rbAddVideoClickView.setOnClickListener(null);
    rbAddVideoClickView = null;
    gmsInputClickView.setOnClickListener(null);
    gmsInputClickView = null;
    gmsStudentClickView.setOnClickListener(null);
    gmsStudentClickView = null;
    gmsMarriageClickView.setOnClickListener(null);
    gmsMarriageClickView = null;
    gmsHomeClickView.setOnClickListener(null);
    gmsHomeClickView = null;
    gmsCarClickView.setOnClickListener(null);
    // After this, all nine saved click views are null, along with the target, so the binding holds
    // no references to the view tree.
    gmsCarClickView = null;
  }
}
