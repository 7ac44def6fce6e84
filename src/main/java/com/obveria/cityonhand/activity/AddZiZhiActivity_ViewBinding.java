/*
 * Connects AddZiZhiActivity to its layout through Butter Knife. The constructor finds each view by
 * id, stores it in the activity's fields, and gives five views a debouncing click listener that
 * forwards to the activity's single onViewClicked. The clickable views are also kept here so that
 * unbind can later detach their listeners. unbind clears every field the constructor set, and it
 * can succeed only once per binding.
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

public class AddZiZhiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Once it is null, any further unbind call fails.
   */
  private AddZiZhiActivity target;

  /**
   * These fields exist only so unbind can remove each view's listener. add_zizhi_goto_tv and
   * zizhi_xieyi_tv have no field on the activity, so these are their only references.
   */
  private View view938;

  private View view937;

  private View view388;

  private View view954;

  private View view906;

  public AddZiZhiActivity_ViewBinding(AddZiZhiActivity target) {
    // Searches from the window's decor view, so a view may sit anywhere in the activity's content.
    // This must run after setContentView, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddZiZhiActivity_ViewBinding(final AddZiZhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type. A mismatched layout therefore fails at bind time rather than
    // as a later null.
    target.windowHeadName = Utils.findRequiredViewAsType(source, R.id.window_head_name, "field 'windowHeadName'", TextView.class);
    target.addZizhiSpinner = Utils.findRequiredViewAsType(source, R.id.add_zizhi_spinner, "field 'addZizhiSpinner'", NiceSpinner.class);
    target.addZizhiNumEt = Utils.findRequiredViewAsType(source, R.id.add_zizhi_num_et, "field 'addZizhiNumEt'", EditText.class);
    target.addZizhiNameEt = Utils.findRequiredViewAsType(source, R.id.add_zizhi_name_et, "field 'addZizhiNameEt'", EditText.class);
    target.addZizhiZhengjian = Utils.findRequiredViewAsType(source, R.id.add_zizhi_zhengjian, "field 'addZizhiZhengjian'", TextView.class);
    // A view that is both a field and a click source is found once and then cast. The same
    // reference is also kept in view938 for unbind.
    view = Utils.findRequiredView(source, R.id.zhengjian_zheng_iv, "field 'zhengjianZhengIv' and method 'onViewClicked'");
    target.zhengjianZhengIv = Utils.castView(view, R.id.zhengjian_zheng_iv, "field 'zhengjianZhengIv'", ImageView.class);
    view938 = view;
    // Every listener passes the clicked view itself, so onViewClicked receives all five sources
    // and must tell them apart. The debouncing wrapper drops a click that arrives before the
    // previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengjian_fan_iv, "field 'zhengjianFanIv' and method 'onViewClicked'");
    target.zhengjianFanIv = Utils.castView(view, R.id.zhengjian_fan_iv, "field 'zhengjianFanIv'", ImageView.class);
    view937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addZizhiTongyi = Utils.findRequiredViewAsType(source, R.id.add_zizhi_tongyi, "field 'addZizhiTongyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.window_head_left_image, "field 'window_head_left_image' and method 'onViewClicked'");
    target.window_head_left_image = Utils.castView(view, R.id.window_head_left_image, "field 'window_head_left_image'", ImageView.class);
    view388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_zizhi_goto_tv, "method 'onViewClicked'");
    view954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhi_xieyi_tv, "method 'onViewClicked'");
    view906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddZiZhiActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.windowHeadName = null;
    target.addZizhiSpinner = null;
    target.addZizhiNumEt = null;
    target.addZizhiNameEt = null;
    target.addZizhiZhengjian = null;
    target.zhengjianZhengIv = null;
    target.zhengjianFanIv = null;
    target.addZizhiTongyi = null;
    target.window_head_left_image = null;

    // Removing the listeners lets each view drop its anonymous listener, and each of those
    // listeners holds the activity.
    view938.setOnClickListener(null);
    view938 = null;
    view937.setOnClickListener(null);
    view937 = null;
    view388.setOnClickListener(null);
    view388 = null;
    view954.setOnClickListener(null);
    view954 = null;
    view906.setOnClickListener(null);
    view906 = null;
  }
}
