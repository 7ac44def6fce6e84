/*
 * Assigns MyOrderManageActivity's title bar, order list and refresh layout fields from their view
 * ids, and sets them to null on unbind. The single-argument constructor searches the activity's
 * decor view, so the content view must already be set.
 */
package com.obveria.cityonhand.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.widget.GMTitleBar;

public class MyOrderManageActivity_ViewBinding implements Unbinder {
  private MyOrderManageActivity target;

  @UiThread
  public MyOrderManageActivity_ViewBinding(MyOrderManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderManageActivity_ViewBinding(MyOrderManageActivity target, View source) {
    this.target = target;

    target.gbTitle = Utils.findRequiredViewAsType(source, R.id.gb_title, "field 'gbTitle'", GMTitleBar.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    // The id srl_order_List has a capital L. It must match the layout exactly, or this lookup
    // throws.
    target.srlOrderList = Utils.findRequiredViewAsType(source, R.id.srl_order_List, "field 'srlOrderList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderManageActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gbTitle = null;
    target.rvOrderList = null;
    target.srlOrderList = null;
  }
}
