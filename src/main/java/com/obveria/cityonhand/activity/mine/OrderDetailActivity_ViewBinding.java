/*
 * Binds the views of OrderDetailActivity's layout to its fields and sends clicks on the ship and
 * contact buttons to its onViewClicked, then undoes that in unbind. All lookups run once in the
 * constructor. unbind clears target first and throws if it is called a second time.
 */
package com.obveria.cityonhand.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMTitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Holds the ship button so that unbind can remove its click listener.
   */
  private View view2131296462;

  /**
   * Holds the contact button, for the same reason.
   */
  private View view2131296455;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The lookup starts from the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.gmTitle = Utils.findRequiredViewAsType(source, R.id.gm_title, "field 'gmTitle'", GMTitleBar.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rlTitleHead = Utils.findRequiredViewAsType(source, R.id.rl_title_head, "field 'rlTitleHead'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.cvPic = Utils.findRequiredViewAsType(source, R.id.cv_pic, "field 'cvPic'", CardView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The line view and the buyer-name row are bound as plain View, so no cast or type check is
    // done for them.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onViewClicked'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
    view2131296462 = view;
    // Both buttons share one onViewClicked, which tells them apart by view id. Debouncing drops a
    // second click until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_contact, "field 'btContact' and method 'onViewClicked'");
    target.btContact = Utils.castView(view, R.id.bt_contact, "field 'btContact'", Button.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBuyerName = Utils.findRequiredView(source, R.id.rl_buyer_name, "field 'rlBuyerName'");
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvExpressage = Utils.findRequiredViewAsType(source, R.id.tv_expressage, "field 'tvExpressage'", TextView.class);
    target.tvLogisticsCode = Utils.findRequiredViewAsType(source, R.id.tv_logistics_code, "field 'tvLogisticsCode'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gmTitle = null;
    target.ivLocation = null;
    target.tvName = null;
    target.tvOrderStatus = null;
    target.tvShopName = null;
    target.rlTitleHead = null;
    target.ivPic = null;
    target.cvPic = null;
    target.tvContent = null;
    target.tvCount = null;
    target.tvMoney = null;
    target.vLine = null;
    target.tvTotalMoney = null;
    target.btSend = null;
    target.btContact = null;
    target.rlBuyerName = null;
    target.tvBuyerName = null;
    target.tvAddress = null;
    target.tvOrderCode = null;
    target.tvOrderTime = null;
    target.tvPayWay = null;
    target.tvPayTime = null;
    target.tvExpressage = null;
    target.tvLogisticsCode = null;

    // The listeners are removed here because they hold a reference to the activity through target.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
  }
}
