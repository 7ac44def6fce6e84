/*
 * Connects OrderListFragment's two view fields to the views with ids rv_order_list and
 * srl_order_list in the given layout, and clears them again on unbind.
 */
package com.obveria.cityonhand.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obveria.cityonhand.R;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view is absent or is of another
        // type.
        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
        target.srlOrderList = Utils.findRequiredViewAsType(source, R.id.srl_order_list, "field 'srlOrderList'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderList = null;
        target.srlOrderList = null;
    }
}
