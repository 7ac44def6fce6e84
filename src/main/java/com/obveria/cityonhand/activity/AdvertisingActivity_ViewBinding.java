/*
 * Connects AdvertisingActivity to its layout through Butter Knife. The constructor finds nineteen
 * views by id and stores them in the activity's fields. It also attaches a debouncing click
 * listener to five views, and all five forward to the activity's single onViewClicked.
 * advertising_tupian_iv is the only view that is both a field and a click source. The four text
 * views advertising_goto_tv, suiji_chongzhi_tv, suiji_lunbo_tv and suiji_md_tv are held only in
 * private fields here. unbind nulls all nineteen fields, detaches the five listeners, and can
 * succeed only once.
 */
package com.obveria.cityonhand.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;

import org.angmarch.views.NiceSpinner;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Its null state is what rejects a repeated
   * unbind.
   */
  private AdvertisingActivity target;

  /**
   * Each of these holds a clickable view only so unbind can clear its listener afterwards.
   */
  private View view326;

  private View view887;

  private View view978;

  private View view924;

  private View view948;

  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // Looks up ids under the window's decor view, so the activity must already have its content
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException here, and the message names
    // the field. The three spinner fields require NiceSpinner, so a plain Spinner in the layout
    // would fail this check.
    target.windowHeadName = Utils.findRequiredViewAsType(source, R.id.window_head_name, "field 'windowHeadName'", TextView.class);
    target.advertisingXingShiNs = Utils.findRequiredViewAsType(source, R.id.advertising_xingshi_ns, "field 'advertisingXingShiNs'", NiceSpinner.class);
    target.advertisingPriceNs = Utils.findRequiredViewAsType(source, R.id.advertising_price_ns, "field 'advertisingPriceNs'", NiceSpinner.class);
    // advertising_tupian_iv is found once, cast to ImageView for the field, and also kept in
    // view326 for the listener cleanup.
    view = Utils.findRequiredView(source, R.id.advertising_tupian_iv, "field 'advertisingTupianIv' and method 'onViewClicked'");
    target.advertisingTupianIv = Utils.castView(view, R.id.advertising_tupian_iv, "field 'advertisingTupianIv'", ImageView.class);
    view326 = view;
    // The listener hands the clicked view to onViewClicked, so that one method receives clicks
    // from all five sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three LinearLayout fields are plain lookups with no listeners attached.
    target.advertisingSuijiLl = Utils.findRequiredViewAsType(source, R.id.advertising_suiji_ll, "field 'advertisingSuijiLl'", LinearLayout.class);
    target.advertisingLunbotuLl = Utils.findRequiredViewAsType(source, R.id.advertising_lunbotu_ll, "field 'advertisingLunbotuLl'", LinearLayout.class);
    target.advertisingMaiduanLl = Utils.findRequiredViewAsType(source, R.id.advertising_maiduan_ll, "field 'advertisingMaiduanLl'", LinearLayout.class);
    target.advertisingXingshismTv = Utils.findRequiredViewAsType(source, R.id.advertising_xingshism_tv, "field 'advertisingXingshismTv'", TextView.class);
    target.advertisingYueTv = Utils.findRequiredViewAsType(source, R.id.advertising_yue_tv, "field 'advertisingYueTv'", TextView.class);
    target.advertisingDanjiaTv = Utils.findRequiredViewAsType(source, R.id.advertising_danjia_tv, "field 'advertisingDanjiaTv'", TextView.class);
    target.advertisingMokuaiNs = Utils.findRequiredViewAsType(source, R.id.advertising_mokuai_ns, "field 'advertisingMokuaiNs'", NiceSpinner.class);
    target.advertisingLunboYueTv = Utils.findRequiredViewAsType(source, R.id.advertising_lunbo_yue_tv, "field 'advertisingLunboYueTv'", TextView.class);
    target.advertisingMaiduanYueTv = Utils.findRequiredViewAsType(source, R.id.advertising_maiduan_yue_tv, "field 'advertisingMaiduanYueTv'", TextView.class);
    target.advertisingLunboMoneyTv = Utils.findRequiredViewAsType(source, R.id.advertising_lunbo_money_tv, "field 'advertisingLunboMoneyTv'", TextView.class);
    target.advertisingBaoguangTv = Utils.findRequiredViewAsType(source, R.id.advertising_baoguang_tv, "field 'advertisingBaoguangTv'", TextView.class);
    // The four EditText fields are bound with no listener from this class.
    target.advertisingGgyusuanEt = Utils.findRequiredViewAsType(source, R.id.advertising_ggyusuan_et, "field 'advertisingGgyusuanEt'", EditText.class);
    target.advertisingLianjieEt = Utils.findRequiredViewAsType(source, R.id.advertising_lianjie_et, "field 'advertisingLianjieEt'", EditText.class);
    target.advertisingLunboDayEt = Utils.findRequiredViewAsType(source, R.id.advertising_lunbo_day_et, "field 'advertisingLunboDayEt'", EditText.class);
    target.advertisingMdEt = Utils.findRequiredViewAsType(source, R.id.advertising_md_et, "field 'advertisingMdEt'", EditText.class);
    // These four text views are bound only for clicks, so the activity never holds them.
    view = Utils.findRequiredView(source, R.id.advertising_goto_tv, "method 'onViewClicked'");
    view887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suiji_chongzhi_tv, "method 'onViewClicked'");
    view978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suiji_lunbo_tv, "method 'onViewClicked'");
    view924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suiji_md_tv, "method 'onViewClicked'");
    view948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertisingActivity target = this.target;
    // Clearing target first means a second call throws rather than running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, so each lookup above has a matching
    // clear here.
    target.windowHeadName = null;
    target.advertisingXingShiNs = null;
    target.advertisingPriceNs = null;
    target.advertisingTupianIv = null;
    target.advertisingSuijiLl = null;
    target.advertisingLunbotuLl = null;
    target.advertisingMaiduanLl = null;
    target.advertisingXingshismTv = null;
    target.advertisingYueTv = null;
    target.advertisingDanjiaTv = null;
    target.advertisingMokuaiNs = null;
    target.advertisingLunboYueTv = null;
    target.advertisingMaiduanYueTv = null;
    target.advertisingLunboMoneyTv = null;
    target.advertisingBaoguangTv = null;
    target.advertisingGgyusuanEt = null;
    target.advertisingLianjieEt = null;
    target.advertisingLunboDayEt = null;
    target.advertisingMdEt = null;

    // Each saved view loses its listener and is then forgotten, which breaks the view-to-activity
    // link that runs through the listener.
    view326.setOnClickListener(null);
    view326 = null;
    view887.setOnClickListener(null);
    view887 = null;
    view978.setOnClickListener(null);
    view978 = null;
    view924.setOnClickListener(null);
    view924 = null;
    view948.setOnClickListener(null);
    view948 = null;
  }
}
