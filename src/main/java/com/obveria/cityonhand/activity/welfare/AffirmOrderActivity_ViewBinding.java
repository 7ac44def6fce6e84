/*
 * Wires the activity's layout to its fields by id, and sends clicks on five views to onViewClicked
 * through debouncing listeners. The constructor does all lookups at once, and each required lookup
 * fails if its id is absent. unbind() clears every field and listener, so it must be called at
 * most once.
 */
package com.obveria.cityonhand.activity.welfare;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMTitleBar;

public class AffirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private AffirmOrderActivity target;

  /**
   * Kept so unbind can remove each click listener later.
   */
  private View btPayClick;
  private View clAddressClick;
  private View btSubtractClick;
  private View btAddClick;
  private View clPayWayClick;

  /**
   * With no root given, lookups run against the window's decor view.
   */
  public AffirmOrderActivity_ViewBinding(AffirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AffirmOrderActivity_ViewBinding(final AffirmOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, holding it while it is cast, stored and given a listener.
    View view;
    target.gmTitle = Utils.findRequiredViewAsType(source, R.id.gm_title, "field 'gmTitle'", GMTitleBar.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.cvPic = Utils.findRequiredViewAsType(source, R.id.cv_pic, "field 'cvPic'", CardView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.vContentLine = Utils.findRequiredView(source, R.id.v_content_line, "field 'vContentLine'");
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llEditNumber = Utils.findRequiredViewAsType(source, R.id.ll_edit_number, "field 'llEditNumber'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    btPayClick = view;
    // The debouncing listener drops quick repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotAddress = Utils.findRequiredViewAsType(source, R.id.tv_not_address, "field 'tvNotAddress'", TextView.class);
    // Stored as a plain View because the field's type is View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'clAddress' and method 'onViewClicked'");
    target.clAddress = view;
    clAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vCompanyLine = Utils.findRequiredView(source, R.id.v_company_line, "field 'vCompanyLine'");
    view = Utils.findRequiredView(source, R.id.bt_subtract, "field 'bt_subtract' and method 'onViewClicked'");
    target.bt_subtract = Utils.castView(view, R.id.bt_subtract, "field 'bt_subtract'", Button.class);
    btSubtractClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'onViewClicked'");
    target.bt_add = Utils.castView(view, R.id.bt_add, "field 'bt_add'", Button.class);
    btAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pay_way, "field 'cl_pay_way' and method 'onViewClicked'");
    target.cl_pay_way = view;
    clPayWayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AffirmOrderActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gmTitle = null;
    target.tvAddressName = null;
    target.tvDefault = null;
    target.tvUserName = null;
    target.tvCompanyName = null;
    target.ivPic = null;
    target.cvPic = null;
    target.tvContent = null;
    target.tvOrderTime = null;
    target.tvMoney = null;
    target.vContentLine = null;
    target.tvNum = null;
    target.llEditNumber = null;
    target.tvTotalMoney = null;
    target.tvPayWay = null;
    target.btPay = null;
    target.tvNotAddress = null;
    target.clAddress = null;
    target.vCompanyLine = null;
    target.bt_subtract = null;
    target.bt_add = null;
    target.cl_pay_way = null;

    // Removing the listeners drops the references that still point back to the activity.
    btPayClick.setOnClickListener(null);
    btPayClick = null;
    clAddressClick.setOnClickListener(null);
    clAddressClick = null;
    btSubtractClick.setOnClickListener(null);
    btSubtractClick = null;
    btAddClick.setOnClickListener(null);
    btAddClick = null;
    clPayWayClick.setOnClickListener(null);
    clPayWayClick = null;
  }
}
