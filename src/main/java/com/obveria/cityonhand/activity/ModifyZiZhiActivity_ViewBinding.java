/*
 * Wires ModifyZiZhiActivity's fields and click handling to views looked up by id in a root view,
 * and undoes all of it in unbind. The constructor fills eleven view fields on the activity and
 * attaches a debounced click listener to five views, each of which forwards the click to the
 * activity's single onViewClicked method. The listener-bearing views are also kept in this
 * object's own fields so that unbind can detach their listeners. unbind may be called once per
 * binding; the target field being null marks a binding that has already been cleared.
 */
package com.obveria.cityonhand.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;

import org.angmarch.views.NiceSpinner;

public class ModifyZiZhiActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null here to detect a second unbind.
   */
  private ModifyZiZhiActivity target;

  /**
   * These five fields exist only so unbind can remove listeners; two of them (goto and xieyi) have
   * no matching field on the activity at all.
   */
  private View zhengjianZhengIvView;

  private View zhengjianFanIvView;

  private View windowHeadLeftImageView;

  private View addZizhiGotoTvView;

  private View zizhiXieyiTvView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * window.
   */
  public ModifyZiZhiActivity_ViewBinding(ModifyZiZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyZiZhiActivity_ViewBinding(final ModifyZiZhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // description names the field in that error message.
    target.windowHeadName = Utils.findRequiredViewAsType(source, R.id.window_head_name, "field 'windowHeadName'", TextView.class);
    target.addZizhiSpinner = Utils.findRequiredViewAsType(source, R.id.add_zizhi_spinner, "field 'addZizhiSpinner'", NiceSpinner.class);
    target.addZizhiNumEt = Utils.findRequiredViewAsType(source, R.id.add_zizhi_num_et, "field 'addZizhiNumEt'", EditText.class);
    target.addZizhiNameEt = Utils.findRequiredViewAsType(source, R.id.add_zizhi_name_et, "field 'addZizhiNameEt'", EditText.class);
    target.addZizhiZhengjian = Utils.findRequiredViewAsType(source, R.id.add_zizhi_zhengjian, "field 'addZizhiZhengjian'", TextView.class);
    // Found and cast in two steps because the same view is needed both for the activity field and
    // for the click listener below.
    view = Utils.findRequiredView(source, R.id.zhengjian_zheng_iv, "field 'zhengjianZhengIv' and method 'onViewClicked'");
    target.zhengjianZhengIv = Utils.castView(view, R.id.zhengjian_zheng_iv, "field 'zhengjianZhengIv'", ImageView.class);
    zhengjianZhengIvView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so a double tap triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, so onViewClicked must tell them apart
        // by the view it is given (for example by id).
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengjian_fan_iv, "field 'zhengjianFanIv' and method 'onViewClicked'");
    target.zhengjianFanIv = Utils.castView(view, R.id.zhengjian_fan_iv, "field 'zhengjianFanIv'", ImageView.class);
    zhengjianFanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addZizhiTongyi = Utils.findRequiredViewAsType(source, R.id.add_zizhi_tongyi, "field 'addZizhiTongyi'", CheckBox.class);
    target.addZizhiName = Utils.findRequiredViewAsType(source, R.id.add_zizhi_name, "field 'addZizhiName'", TextView.class);
    target.addZizhiNum = Utils.findRequiredViewAsType(source, R.id.add_zizhi_num, "field 'addZizhiNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.window_head_left_image, "field 'window_head_left_image' and method 'onViewClicked'");
    target.window_head_left_image = Utils.castView(view, R.id.window_head_left_image, "field 'window_head_left_image'", ImageView.class);
    windowHeadLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.add_zizhi_goto_tv, "method 'onViewClicked'");
    addZizhiGotoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhi_xieyi_tv, "method 'onViewClicked'");
    zizhiXieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyZiZhiActivity target = this.target;
    // A second call fails here instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer points at views after unbinding.
    target.windowHeadName = null;
    target.addZizhiSpinner = null;
    target.addZizhiNumEt = null;
    target.addZizhiNameEt = null;
    target.addZizhiZhengjian = null;
    target.zhengjianZhengIv = null;
    target.zhengjianFanIv = null;
    target.addZizhiTongyi = null;
    target.addZizhiName = null;
    target.addZizhiNum = null;
    target.window_head_left_image = null;

    // Each listener is removed before the reference is dropped, so these views can no longer call
    // back into the released target.
    zhengjianZhengIvView.setOnClickListener(null);
    zhengjianZhengIvView = null;
    zhengjianFanIvView.setOnClickListener(null);
    zhengjianFanIvView = null;
    windowHeadLeftImageView.setOnClickListener(null);
    windowHeadLeftImageView = null;
    addZizhiGotoTvView.setOnClickListener(null);
    addZizhiGotoTvView = null;
    zizhiXieyiTvView.setOnClickListener(null);
    zizhiXieyiTvView = null;
  }
}
