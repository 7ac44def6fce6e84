/*
 * Binds views from an OrderShipmentsActivity layout into the activity's fields, and sends clicks
 * on the shipment-address row and the send button to the activity's onViewClicked. The constructor
 * finds every required view in the given root and fails at once if one is missing or has the wrong
 * type. It keeps the two clickable views so that unbind can later remove their listeners. unbind
 * may run only once: it clears every bound field on the activity and drops the reference to it.
 */
package com.obveria.cityonhand.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveria.cityonhand.R;

public class OrderShipmentsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OrderShipmentsActivity target;

  /**
   * Holds the shipment-address row so unbind can remove the click listener set on it.
   */
  private View view7f09026e;

  /**
   * Holds the send button's view so unbind can remove its listener as well.
   */
  private View view7f0900ce;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public OrderShipmentsActivity_ViewBinding(OrderShipmentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderShipmentsActivity_ViewBinding(final OrderShipmentsActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.cvPic = Utils.findRequiredViewAsType(source, R.id.cv_pic, "field 'cvPic'", CardView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvTotalMoneyTxt = Utils.findRequiredViewAsType(source, R.id.tv_total_money_txt, "field 'tvTotalMoneyTxt'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvBuyerAddress = Utils.findRequiredViewAsType(source, R.id.tv_buyer_address, "field 'tvBuyerAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvShipmentsAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipments_address, "field 'tvShipmentsAddress'", TextView.class);
    // The row stays a plain View. The lookup message names both the field and the click method, so
    // a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_shipments_address, "field 'llShipmentsAddress' and method 'onViewClicked'");
    target.llShipmentsAddress = view;
    view7f09026e = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.et_logistics_company, "field 'etLogisticsCompany'", EditText.class);
    target.etFreightCode = Utils.findRequiredViewAsType(source, R.id.et_freight_code, "field 'etFreightCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onViewClicked'");
    // castView checks that the found view is a Button before assigning it. The uncast view is the
    // one that gets the listener.
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderShipmentsActivity target = this.target;
    // A second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderCode = null;
    target.tvOrderTime = null;
    target.ivPic = null;
    target.cvPic = null;
    target.tvMoney = null;
    target.tvCount = null;
    target.vLine = null;
    target.tvTotalMoneyTxt = null;
    target.tvTotalMoney = null;
    target.tvBuyerAddress = null;
    target.tvContent = null;
    target.tvShipmentsAddress = null;
    target.llShipmentsAddress = null;
    target.etLogisticsCompany = null;
    target.etFreightCode = null;
    target.btSend = null;

    // Listeners are removed so these views stop holding the anonymous listeners, which reference
    // the activity.
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
